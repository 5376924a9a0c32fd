/*
 * Holds a header parameter whose name and value compare case-insensitively; escapeValue defaults
 * to false and is ignored by equality.
 */
package unnamed

data class HeaderValueParam(
    val name: String,
    val value: String,
    val escapeValue: Boolean
) {
    constructor(name: String, value: String) : this(name, value, false)

    override fun equals(obj: Any?): Boolean {
        if (obj is HeaderValueParam) {
            return obj.name.equals(this.name, ignoreCase = true) && obj.value.equals(
                this.value,
                ignoreCase = true
            )
        }
        return false
    }

    override fun hashCode(): Int {
        val lowerCase = this.name.lowercase()
        // Lowercasing keeps equal params hashing alike; a name hash h and value hash v give 32h +
        // v.
        return lowerCase.hashCode() + (lowerCase.hashCode() * 31) + this.value.lowercase()
            .hashCode()
    }
}
