package unnamed

/** Stand-in for the rendering SDK's anchor (not served by any registry): the element a view hangs on, and which side. */
class Anchor(val targetId: String?, val side: AnchorSide)
