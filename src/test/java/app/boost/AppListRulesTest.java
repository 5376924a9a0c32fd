package app.boost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppInfo;
import unnamed.ScanLauncher;
import unnamed.ScanListener2;
import unnamed.ScanRequest;

/** Which apps the boost lists (ScanLauncher): running ones, else installed ones not stopped. */
@RunWith(RobolectricTestRunner.class)
public class AppListRulesTest {

    static void install(String pkg, int flags) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = "App " + pkg;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    static ActivityManager.RunningAppProcessInfo process(String name, int pid) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(name, pid, null);
        process.pkgList = new String[]{name.split(":")[0]};
        return process;
    }

    static List<String> scan() {
        List<String> names = new ArrayList<>();
        ScanRequest request = new ScanRequest();
        request.listener = new ScanListener2() {
            public void onStart() {}
            public void onProgress(AppInfo info) { names.add(info.getPackageName()); }
            public void onFinished(List results) { assertEquals(names.size(), results.size()); }
        };
        ScanLauncher.start(RuntimeEnvironment.getApplication(), request);
        return names;
    }

    @Test
    public void listsRunningAppsButNotItselfNorSystemApps() {
        Application app = RuntimeEnvironment.getApplication();
        install("com.example.a", 0);
        install("com.example.b", 0);
        install("com.example.idle", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(process(app.getPackageName(), 1), process("com.example.a", 2),
                process("com.example.a:remote", 3), process("com.example.b", 4), process("com.example.system", 5)));

        assertEquals(Arrays.asList("com.example.a", "com.example.b"), scan());
    }

    @Test
    public void withoutOtherProcessesListsInstalledAppsNotStopped() {
        Application app = RuntimeEnvironment.getApplication();
        install("com.example.a", 0);
        install("com.example.stopped", ApplicationInfo.FLAG_STOPPED);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(process(app.getPackageName(), 1)));

        assertEquals(Arrays.asList("com.example.a"), scan());
    }
}
