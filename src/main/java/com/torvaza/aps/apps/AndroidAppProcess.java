package com.torvaza.aps.apps;

import android.os.Process;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * An app process read from /proc/[pid]: its name (cmdline) and the app uid its cpuacct cgroup names
 * ("cpuacct:/uid_10057/pid_1234"). A process of no app uid is not an Android app process.
 */
public class AndroidAppProcess {
    public final int pid;
    public final String name;
    public final int uid;

    public AndroidAppProcess(int pid) throws IOException, AndroidAppProcess$NotAndroidAppProcessException {
        this.pid = pid;
        this.name = read("/proc/" + pid + "/cmdline").replace('\0', ' ').trim();
        int appUid = -1;
        for (String line : read("/proc/" + pid + "/cgroup").split("\n")) {
            int at = line.indexOf("cpuacct:/uid_");
            if (at >= 0) {
                String rest = line.substring(at + "cpuacct:/uid_".length());
                int end = rest.indexOf('/');
                try {
                    appUid = Integer.parseInt(end < 0 ? rest.trim() : rest.substring(0, end));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if (appUid < Process.FIRST_APPLICATION_UID || name.isEmpty() || name.contains("/")) {
            throw new AndroidAppProcess$NotAndroidAppProcessException();
        }
        this.uid = appUid;
    }

    /** The package: the process name up to a ":" of a private process. */
    public String getPackageName() {
        return name.split(":")[0];
    }

    /** Every app process /proc shows (on recent systems only the caller's own). */
    public static List<AndroidAppProcess> getRunningAppProcesses() {
        List<AndroidAppProcess> processes = new ArrayList<>();
        File[] entries = new File("/proc").listFiles();
        if (entries == null) {
            return processes;
        }
        for (File entry : entries) {
            int pid;
            try {
                pid = Integer.parseInt(entry.getName());
            } catch (NumberFormatException e) {
                continue;
            }
            try {
                processes.add(new AndroidAppProcess(pid));
            } catch (IOException | AndroidAppProcess$NotAndroidAppProcessException ignored) {
            }
        }
        return processes;
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
