package unnamed

/** A colour the user can pick (ColorHolder wraps a fixed one). */
interface ColorOption
