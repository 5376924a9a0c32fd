/*
 * Describes an HTTP request that is also a coroutine scope, exposing its attributes, URL, method
 * and owning client call.
 */
package unnamed;

import io.ktor.client.call.HttpClientCall;
import io.ktor.http.HttpMessage;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import io.ktor.util.Attributes;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface HttpRequestData extends HttpMessage, CoroutineScope {

    Attributes getAttributes();

    Url getUrl();

    HttpMethod getMethod();

    HttpClientCall getCall();

    abstract class Defaults {
        /**
         * Lets implementations run in the coroutine context of their call, so the request's
         * coroutine work shares that call's lifetime.
         */
        public static CoroutineContext contextOf(HttpRequestData request) {
            return request.getCall().getCoroutineContext();
        }
    }

    @Override
    CoroutineContext getCoroutineContext();
}
