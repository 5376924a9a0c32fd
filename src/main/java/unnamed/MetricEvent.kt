package unnamed

/** An ad's paid impression as the app reports it: where it showed, which network served it, and its price. */
data class MetricEvent(
    val name: String,
    val placement: String,
    val service: String,
    val provider: AdType2,
    val type: Double,
    val unit: Double,
    val extra: String,
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "name" to name, "placement" to placement, "service" to service, "format" to provider.key,
        "revenue" to type, "value" to unit, "extra" to extra
    )
}
