/*
 * Mutable per-element state: two optional ids, a status starting at -1, a closed flag, a title and
 * a message.
 */
package unnamed

open class AdElementState(
    var primaryId: String? = null,
    var secondaryId: String? = null
) {
    var status: Int = -1

    var isClosed: Boolean = false

    var title: String = ""

    var message: String = ""
}
