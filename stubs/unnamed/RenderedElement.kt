package unnamed

import android.view.View

/** Stand-in for the rendering SDK's rendered element (not served by any registry): what it was made from, its view. */
class RenderedElement(val descriptor: ElementDescriptor, val view: View)
