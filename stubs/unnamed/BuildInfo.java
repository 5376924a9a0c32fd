package unnamed;

/** Stand-in for the media player's utilities (not served by any registry): integer division rounded up. */
public final class BuildInfo {
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
