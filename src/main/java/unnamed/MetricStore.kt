package unnamed

/** Counts of the ads shown per format and the running average of their prices ([PrefsMetricCache]). */
interface MetricStore {
    fun submitEvent(request: AdRequest)

    fun getCount(type: AdType2): Int

    fun getCountValue(type: AdType2): Int

    fun getAverage(type: AdType2): Double

    fun submitSample(resp: AdRequest)
}
