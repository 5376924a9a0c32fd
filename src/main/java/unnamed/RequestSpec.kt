/*
 * A TrackerSession whose builder is a TypedParams.Builder. This lets buildRequest narrow the base
 * result to that type.
 */
package unnamed

class RequestSpec(
    key: String,
    adType: AdType2
) : TrackerSession(
    key,
    adType
) {
    override fun newBuilder(): RequestData2.Builder {
        return TypedParams.Builder()
    }

    override fun buildRequest(): TypedParams.Builder {
        // The cast holds only because newBuilder returns a TypedParams.Builder.
        return super.buildRequest() as TypedParams.Builder
    }
}
