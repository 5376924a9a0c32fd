/*
 * ViewModel that gathers scan progress items into apps and turns them into icon records with
 * drawable, label and package name.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.beltalor.master.launcher.module.common.FragmentAnimBoost;

import java.util.ArrayList;
import java.util.List;

public class ProcessViewModel extends ViewModel {
    public List<AppInfo> apps = new ArrayList();

    /**
     * Static accessor through which the anonymous listener reaches apps.
     */
    public static List getApps(ProcessViewModel viewModel) {
        return viewModel.apps;
    }

    public void startScan(Context context) {
        // A new scanner on every call; apps is never cleared, so repeated scans keep appending to
        // the same list.
        MemoryScanner memoryScanner = new MemoryScanner(context);
        memoryScanner.startScan(new ScanListener2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(AppInfo scanInfo) {
                // Items arrive one at a time on the thread the scanner delivers on, which
                // MemoryScanner.subscribe sets to the main thread.
                getApps(ProcessViewModel.this).add(scanInfo);
            }

            @Override
            public void onFinished(List scanInfos) {

            }
        });
    }

    public List<FragmentAnimBoost.IconInfo> buildAppInfos() {
        List<FragmentAnimBoost.IconInfo> appInfos = new ArrayList();
        // A null or empty apps list gives back an empty list, never null.
        if (apps != null && apps.size() > 0) {
            for (AppInfo appInfo : apps) {
                FragmentAnimBoost.IconInfo iconInfo = new FragmentAnimBoost.IconInfo();
                iconInfo.drawable = appInfo.getDrawable();
                iconInfo.label = appInfo.getLabel();
                iconInfo.packageName = appInfo.getPackageName();
                appInfos.add(iconInfo);
            }
        }
        return appInfos;
    }

}
