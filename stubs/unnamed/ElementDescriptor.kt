package unnamed

/** Stand-in for the rendering SDK's element description (not served by any registry); anchors find elements by id. */
class ElementDescriptor(val id: String)
