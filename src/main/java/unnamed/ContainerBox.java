/*
 * Parses a little-endian run of typed, sized chunks into a tree. List chunks recurse, known leaf
 * types become chunk objects, and unknown types are skipped. The buffer limit is narrowed to each
 * child's end while it is parsed and restored afterwards. A track-info chunk sets the track type
 * handed to the leaf parsers of the siblings after it.
 */
package unnamed;

import java.util.Iterator;

public final class ContainerBox implements Chunk {


  public final int type;
  public final ItemList<Chunk> children;

  public ContainerBox(int type, ItemList<Chunk> children) {
    this.type = type;
    this.children = children;
  }


  /**
   * Returns the first child whose class is exactly the given class, so subclasses don't match.
   * Returns null if none matches.
   */
  public <T extends Chunk> T getChild(Class<T> type) {
    Iterator<Chunk> childIterator = children.itemIterator();
    while (childIterator.hasNext()) {
      Chunk child = childIterator.next();
      if (child.getClass() == type) {
        return (T) child;
      }
    }
    return null;
  }

  @Override
  public int getType() {
    return type;
  }

  // Parsing.

  public static Chunk parseLeafBox(int boxType, int trackType, ParsableByteArray boxData) {
    // An unrecognized type returns null, and parseContainerBox then drops that child.
    switch (boxType) {
      case 1852994675:
        return StreamNameChunk.parse(boxData);
      case 1718776947:
        return StreamFormatChunk.parse(trackType, boxData);
      case 1752331379:
        return TrackInfo.parse(boxData);
      case 1751742049:
        return MainHeaderChunk.parse(boxData);
      default:
        return null;
    }
  }

  public static ContainerBox parseContainerBox(int atomType, ParsableByteArray atom) {
    ItemList.Builder<Chunk> children = new ItemList.Builder<>();
    int initialLimit = atom.limit();
    // Track type passed to leaf parsers until a track-info child is seen; it starts at -2.
    int trackTypeForMetadata = -2;

    // Loops only while more than 8 bytes remain, so a tail of 8 bytes or fewer is ignored.
    while (atom.bytesLeft() > 8) {
      int childType = atom.readLittleEndianInt();
      int childAtomSize = atom.readLittleEndianInt();
      // Example: a header read from position 16 ends at 24, and a size of 40 puts the child's end
      // at 64.
      int childAtomEnd = atom.getPosition() + childAtomSize;
      atom.setLimit(childAtomEnd);

      Chunk child = null;
      if (childType == 1414744396) {
        // Nested list: its own type comes first.
        child = parseContainerBox(atom.readLittleEndianInt(), atom);
      } else {
        child = parseLeafBox(childType, trackTypeForMetadata, atom);
      }

      if (child != null) {
        if (child.getType() == 1752331379) {
          trackTypeForMetadata = ((TrackInfo) child).getTrackType();
        }
        children.add(child);
      }

      // Jumping to the child's end skips any bytes its parser left unread. Restoring the limit
      // lets the next header be read past it.
      atom.setPosition(childAtomEnd);
      atom.setLimit(initialLimit);
    }

    return new ContainerBox(atomType, children.build());
  }

}
