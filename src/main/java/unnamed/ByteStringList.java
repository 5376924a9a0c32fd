package unnamed;

import com.explorestack.protobuf.ByteString;

import java.util.List;

/** An interface extending {@link List} with a {@link ByteString} specialization. */
public interface ByteStringList extends TypedList {
  void add(ByteString element);

  ByteString getByteString(int index);

  /** Returns the backing elements as {@code List<Object>}. */
  List getUnderlyingElements();

  /** Returns the unmodifiable version of this list. */
  ByteStringList getUnmodifiableView();

  /** Gets the underlying raw element at the given index. */
  Object getRaw(int index);
}
