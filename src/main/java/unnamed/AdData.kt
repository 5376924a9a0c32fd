/*
 * Mutable holder for one ad's fields. Its nested classes hold creative details, event URLs and app
 * info. Strings start empty and nullable fields start null.
 */
package unnamed

import org.json.JSONArray

class AdData {
    var type = ""
    var url = ""
    var title = ""
    var subtitle = ""
    var description = ""
    var timestamp: Long = 0
    var items: JSONArray? = null
    var details: CreativeInfo? = null

    /**
     * Inner, so each instance is created through an AdData instance and keeps a reference to it.
     */
    inner class CreativeInfo {
        var name = ""
        var entries: JSONArray? = null
        var nodes: List<*>? = null
        var tracking: EventUrls? = null
        var duration = 0
    }

    inner class EventUrls {
        var viewUrl = ""
        var clickUrl = ""
        var closeUrl = ""
        var impressionUrl = ""
    }

    inner class AppInfo {
        var sourceUrl = ""
        var title = ""
        var author = ""
        var publisher = ""
        var date = ""
        var comment = ""
        var extra = ""
    }
}
