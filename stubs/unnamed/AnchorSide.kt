package unnamed

/** Stand-in for the rendering SDK's side of an anchor (not served by any registry). */
enum class AnchorSide { Left, Right, Top, Bottom }
