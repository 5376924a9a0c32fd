package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The suggestion endpoint of a search provider's base URL. */
interface SearchService {
    @GET("complete/search")
    suspend fun getSuggestions(
        @Query("client") client: String = "firefox",
        @Query("q") query: String,
    ): Response<ResponseBody>
}
