package unnamed;

import java.util.List;

public class ScanForwarder implements ScanListener2 {
    public final MemoryScanner memoryScanner;
    public final Emitter emitter;

    public ScanForwarder(MemoryScanner memoryScanner, Emitter emitter) {
        this.memoryScanner = memoryScanner;
        this.emitter = emitter;
    }

    @Override
    public void onProgress(AppInfo info) {
        emitter.emit(memoryScanner.new ScanEvent(info, 2));
    }

    @Override
    public void onFinished(List results) {
        emitter.emit(memoryScanner.new ScanEvent(results, 3));
    }

    @Override
    public void onStart() {
        emitter.emit(memoryScanner.new ScanEvent(1));
    }
}
