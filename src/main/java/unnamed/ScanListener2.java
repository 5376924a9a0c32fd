package unnamed;

import java.util.List;

/**
 * Progress of a running-app scan (MemoryScanner, ScanLauncher).
 */
public interface ScanListener2 {
    void onStart();

    void onProgress(AppInfo info);

    void onFinished(List results);
}
