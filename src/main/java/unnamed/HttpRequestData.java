package unnamed;

import io.ktor.http.Url;

import kotlin.coroutines.CoroutineContext;

public interface HttpRequestData extends HttpMessagePart, CoroutineScope {

    RequestAttributes getAttributes();

    Url getUrl();

    RequestMethod getMethod();

    RequestData getCall();

    abstract class Defaults {
        public static CoroutineContext contextOf(HttpRequestData request) {
            return request.getCall().getCoroutineContext();
        }
    }

    @Override
    CoroutineContext getCoroutineContext();
}
