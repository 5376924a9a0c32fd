/*
 * Fixed configuration handed to the base class, with a glyph code chosen by threshold: layout
 * codes up to 8 give 156, larger ones 155.
 */
package unnamed;

public final class LayoutSpec extends LayoutSpecBase {
    public LayoutSpec() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int glyphCodeFor(int layoutCode) {
        return (layoutCode <= 8 ? 156 : 155);
    }

    @Override
    public int getGroupSize() {
        return 10;
    }
}
