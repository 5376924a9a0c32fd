package unnamed;

/**
 * What ScanLauncher looks for: apps whose memory lies within [minSize, maxSize] when those are set.
 */
public class ScanRequest {
    public long minSize = -1;
    public long maxSize = -1;
    public ScanListener2 listener;
}
