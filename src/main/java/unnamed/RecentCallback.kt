package unnamed

/** Receives the recent search keywords that RecentKeywordLoader reads. */
interface RecentCallback {
    fun onLoading()

    fun onResult(suggestions: List<SearchSuggestion>)

    fun onError(message: String)
}
