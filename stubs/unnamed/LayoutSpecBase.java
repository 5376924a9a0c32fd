/*
 * Stand-in for ZXing's Data Matrix symbol description that LayoutSpec extends under a new name (the real SymbolInfo
 * names its members otherwise): the symbol's sizes as LayoutSpec passes them, and the two members it overrides.
 */
package unnamed;

public abstract class LayoutSpecBase {
    public final boolean rectangular;
    public final int dataCapacity;
    public final int errorCodewords;
    public final int matrixWidth;
    public final int matrixHeight;
    public final int dataRegions;
    public final int rsBlockData;
    public final int rsBlockError;

    protected LayoutSpecBase(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth,
                             int matrixHeight, int dataRegions, int rsBlockData, int rsBlockError) {
        this.rectangular = rectangular;
        this.dataCapacity = dataCapacity;
        this.errorCodewords = errorCodewords;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataRegions = dataRegions;
        this.rsBlockData = rsBlockData;
        this.rsBlockError = rsBlockError;
    }

    public abstract int glyphCodeFor(int layoutCode);

    public abstract int getGroupSize();
}
