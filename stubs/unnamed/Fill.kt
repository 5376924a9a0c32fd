package unnamed

/** Stand-in for the rendering SDK's fill of a shape (not served by any registry): a colour, gradient and the like. */
interface Fill
