/*
 * Loads recent search suggestions from a content provider and reports them to a RecentCallback.
 * One suspend call checks the input, signals loading, queries on the IO dispatcher, turns each row
 * into a SearchSuggestion, and returns the newest matches up to the limit.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RecentKeywordLoader {

    /**
     * Reports through the callback in one of three ways: an immediate empty result, onLoading
     * followed by onResult, or onError.
     */
    @JvmStatic
    suspend fun loadRecentKeywords(context: Context, query: String, limit: Int, callback: RecentCallback) {
        try {
            // isBlank already covers the empty case. A blank query or a limit of zero or less
            // returns an empty list without calling onLoading.
            if (query.isEmpty() || query.isBlank() || limit <= 0) {
                callback.onResult(emptyList())
                return
            }

            // Runs in the caller's context; the result below is delivered from within the IO
            // context instead.
            callback.onLoading()
            withContext(Dispatchers.IO) {
                val contentResolver = context.contentResolver
                val suggestionUri = Uri.parse("content://launcher.search.TorritorRecentSuggestionProvider.example/suggestions")
                // Recent queries whose text holds what was typed (display1 is the recent-suggestions table's text)
                val cursor: Cursor? = contentResolver.query(suggestionUri, null, "display1 LIKE ?", arrayOf("%$query%"), null)
                val suggestions = mutableListOf<SearchSuggestion>()

                // A null cursor adds no rows, so the result is an empty list; use closes the
                // cursor when the loop ends.
                cursor?.use {
                    val columnCount = it.columnCount
                    while (it.moveToNext()) {
                        val row = mutableMapOf<String, String>()
                        // Every column is read as a string, with null turned into an empty string;
                        // a repeated column name keeps the last value.
                        repeat(columnCount) { i ->
                            val columnName = it.getColumnName(i)
                            val columnValue = it.getString(i) ?: ""
                            row[columnName] = columnValue
                        }
                        // For example, with five matching rows and a limit of 2, the last two rows
                        // are returned, newest first.
                        suggestions.add(SearchSuggestion(row))
                    }
                }
                // Newest entries come last from the provider, so reverse before limiting.
                callback.onResult(suggestions.asReversed().take(limit))
            }
        } catch (e: Exception) {
            // Any Exception ends here, including one thrown by a callback itself, so onError can
            // follow an onResult that threw.
            Log.e("Exception", "Error during recent keyword retrieval: ${e.message}")
            callback.onError("Error during recent keyword retrieval: ${e.message}")
        }
    }
}
