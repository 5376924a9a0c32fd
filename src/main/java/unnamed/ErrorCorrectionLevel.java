/*
 * Four error-correction levels, each paired with a two-bit code; FOR_BITS is indexed by that code,
 * e.g. bits 3 gives FOR_BITS[3] = Q.
 */
package unnamed;

public enum ErrorCorrectionLevel {
    L(1),
    M(0),
    Q(3),
    H(2);
    public static final ErrorCorrectionLevel[] FOR_BITS = {M, L, H, Q};
    public final int bits;

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }
}
