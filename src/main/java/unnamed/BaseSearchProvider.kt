package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * A web search provider: its name and icon, the address of a search, and suggestions fetched from its base URL
 * through Retrofit (over the given client, or a default one).
 */
abstract class BaseSearchProvider(private val client: OkHttpClient?) {
    abstract val name: Int
    abstract val icon: Int

    abstract fun buildSearchUrl(query: String): String

    abstract fun getBaseUrl(): String

    abstract suspend fun fetchSuggestions(query: String, limit: Int): List<String>

    protected fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(getBaseUrl())
        .client(client ?: OkHttpClient())
        .build()
}
