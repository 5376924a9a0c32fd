package unnamed

import com.network.NetworkException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * The app's HTTP client for its reports: posts a form to a URL on a background thread and hands back the body of a
 * 2xx answer, or the failure: a [NetworkException] for another status or an empty body, else the I/O error itself.
 */
object ReportClient {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "ReportClient").apply { isDaemon = true } }

    @JvmStatic
    fun post(
        flag: String,
        url: String,
        headers: Map<String, String>,
        form: Map<String, String>,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        executor.execute {
            runCatching { send(url, headers, form) }.fold(onSuccess, onError)
            AppLogger.debug(flag, url)
        }
    }

    private fun send(url: String, headers: Map<String, String>, form: Map<String, String>): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            headers.forEach { (key, value) -> if (key.isNotEmpty()) connection.setRequestProperty(key, value) }
            val body = form.entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
            }
            connection.outputStream.use { it.write(body.toByteArray()) }
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val answer = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            if (code !in 200..299 || answer.isBlank()) {
                throw NetworkException(code, code.toString(), connection.responseMessage, answer)
            }
            return answer
        } finally {
            connection.disconnect()
        }
    }
}
