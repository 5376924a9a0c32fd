package unnamed

/** What a listener learns of an ad: its unit id and its value (revenue per show, in units and in thousandths). */
class AdInfo(val unitId: String, val seconds: Double = 0.0, val millis: Double = 0.0) {
    val id: String get() = unitId
    val adId: String get() = unitId

    fun id(): String = unitId
    fun adId(): String = unitId
    fun getName(): String = unitId
    fun getAdUnitId(): String = unitId

    override fun toString(): String = "AdInfo($unitId)"
}
