package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.torvaza.aps.apps.AndroidAppProcess;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the apps a boost can stop and reports them to the request's listener, on the caller's
 * thread.
 */
public class ScanLauncher {

    /**
     * The apps with running processes besides this one, as ActivityManager and /proc report them;
     * where they report none (they show only the caller's own on recent systems), the installed
     * apps that are not stopped. System apps are left out, and so is an app whose memory falls
     * outside the request's bounds.
     */
    public static void start(Context context, ScanRequest request) {
        ScanListener2 listener = request.listener;
        if (listener != null) {
            listener.onStart();
        }
        PackageManager pm = context.getPackageManager();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Map<String, List<Integer>> running = new LinkedHashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                String[] packages = process.pkgList != null ? process.pkgList
                        : new String[]{process.processName.split(":")[0]};
                for (String pkg : packages) {
                    running.computeIfAbsent(pkg, k -> new ArrayList<>()).add(process.pid);
                }
            }
        }
        for (AndroidAppProcess process : AndroidAppProcess.getRunningAppProcesses()) {
            List<Integer> pids = running.computeIfAbsent(process.getPackageName(), k -> new ArrayList<>());
            if (!pids.contains(process.pid)) {
                pids.add(process.pid);
            }
        }
        running.remove(context.getPackageName());
        if (running.isEmpty()) {
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                if ((info.flags & ApplicationInfo.FLAG_STOPPED) == 0
                        && !context.getPackageName().equals(info.packageName)) {
                    running.put(info.packageName, new ArrayList<>());
                }
            }
        }
        List<AppInfo> apps = new ArrayList<>();
        for (Map.Entry<String, List<Integer>> entry : running.entrySet()) {
            ApplicationInfo info;
            try {
                info = pm.getApplicationInfo(entry.getKey(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            long size = memoryOf(am, entry.getValue());
            if ((request.minSize > 0 && size < request.minSize)
                    || (request.maxSize > 0 && size > request.maxSize)) {
                continue;
            }
            AppInfo app = new AppInfo(info.packageName, String.valueOf(pm.getApplicationLabel(info)),
                    pm.getApplicationIcon(info), size);
            apps.add(app);
            if (listener != null) {
                listener.onProgress(app);
            }
        }
        if (listener != null) {
            listener.onFinished(apps);
        }
    }

    // Bytes held by the given processes (their proportional set size)
    public static long memoryOf(ActivityManager am, List<Integer> pids) {
        if (pids.isEmpty()) {
            return 0;
        }
        int[] ids = new int[pids.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = pids.get(i);
        }
        long size = 0;
        try {
            Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(ids);
            if (infos != null) {
                for (Debug.MemoryInfo info : infos) {
                    if (info != null) {
                        size += info.getTotalPss() * 1024L;
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return size;
    }
}
