package unnamed;

/** The top of the watermark's bitmap as WatermarkDrawer last placed it. */
public final class WatermarkLayout {
    public static int layoutTop;

    private WatermarkLayout() {
    }
}
