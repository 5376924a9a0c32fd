/*
 * Supplies Google as a search provider: name and icon resources, a search URL for a query, and
 * query suggestions. fetchSuggestions runs on the IO dispatcher and builds a service through
 * retrofit(). It calls getSuggestions, pulls a JSON array out of the response body and copies at
 * most limit entries. Every failure path returns an empty list, never an exception: an HTTP error,
 * a null body or any thrown error.
 */
package unnamed

import android.util.Log
import com.android.launcher3.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

object GoogleSearchProvider :
    BaseSearchProvider(null) {
    private val baseUrl = "https://www.google.com/"
    private val iconRes = R.drawable.ic_super_g_color
    private val nameRes = R.string.search_provider_google

    /**
     * A fresh service is built on each fetchSuggestions call.
     */
    private fun createService(): SearchService {
        val build = retrofit()
        return (build.create<SearchService>(SearchService::class.java))
    }

    override val name: Int
        get() = this.nameRes

    override val icon: Int
        get() = this.iconRes

    /**
     * Form encoding turns spaces into plus signs, so "a b" becomes q=a+b.
     */
    override fun buildSearchUrl(query: String): String =
        "https://google.com/search?q=" + java.net.URLEncoder.encode(query, "UTF-8")

    override fun getBaseUrl(): String {
        return this.baseUrl
    }

    override suspend fun fetchSuggestions(query: String, limit: Int): List<String> {
        return withContext(Dispatchers.IO) {
            // A blank query or a limit of zero or less returns before any network call.
            if (query.isBlank() || limit <= 0) {
                return@withContext emptyList()
            }
            try {
                val response = createService().getSuggestions(query = query)
                if (response.isSuccessful) {
                    val body = response.body()?.string() ?: return@withContext emptyList()
                    // the response wraps a JSON array whose second element holds the suggestions
                    val json = Regex("").find(body)?.groupValues?.get(1)
                    val jsonArray = JSONArray(json).getJSONArray(1)
                    val suggestions = ArrayList<String>()
                    // With 8 suggestions and a limit of 5, indices 0 to 4 are copied; with 3
                    // suggestions and a limit of 5, all 3 are copied.
                    for (index in 0 until jsonArray.length().coerceAtMost(limit)) {
                        suggestions.add(jsonArray.getString(index))
                    }
                    suggestions
                } else {
                    // A non-success response logs its status code.
                    Log.w(
                        "GoogleSearchProvider",
                        "Failed to retrieve suggestions: " + response.code()
                    )
                    emptyList()
                }
            } catch (e: Exception) {
                Log.e(
                    "GoogleSearchProvider",
                    "Error during suggestion retrieval: " + e.message
                )
                emptyList()
            }
        }
    }

    /**
     * Any GoogleSearchProvider counts as equal, matching the fixed hashCode and toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GoogleSearchProvider) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -2079730601

    override fun toString(): String = "google"
}
