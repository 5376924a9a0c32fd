package unnamed

/** One row of the recent-suggestion provider, column name to value. */
data class SearchSuggestion(val row: Map<String, String>)
