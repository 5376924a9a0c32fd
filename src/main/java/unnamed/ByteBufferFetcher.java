package unnamed;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import okio.Buffer;

public final class ByteBufferFetcher implements DataFetcher {

    public final RequestOptions options;
    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer, RequestOptions options) {
        this.buffer = buffer;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation continuation) {
        try {
            Buffer okioBuffer = new Buffer();
            try {
                okioBuffer.write(buffer);
            } finally {
                buffer.position(0);
            }

            return new FetchResult(
                    ImageSourceFactory.create(okioBuffer, options.getContext()),
                    null,
                    DataOrigin.MEMORY
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions of the calls above without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A factory that produces {@link ByteBufferFetcher} instances for {@link java.nio.ByteBuffer} data.
     */
    public static final class Factory implements DataFetcher.Factory {
        @Override
        public DataFetcher create(Object data, RequestOptions options, Hasher hasher) {
            return createFromBuffer((ByteBuffer) data, options, hasher);
        }

        public DataFetcher createFromBuffer(ByteBuffer data, RequestOptions options, Hasher imageLoader) {
            return new ByteBufferFetcher(data, options);
        }
    }
}
