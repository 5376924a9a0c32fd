package unnamed;

import java.util.List;

/** Marker of Typed Lists */
public interface TypedList extends List {}
