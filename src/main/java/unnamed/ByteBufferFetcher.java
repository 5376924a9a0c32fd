/*
 * Wraps an in-memory ByteBuffer as an image source for the Coil image loader. The nested Factory
 * casts the loader's data object to a ByteBuffer and builds one fetcher per request. fetch copies
 * the buffer's bytes into an okio Buffer, puts the ByteBuffer's position back to 0, and returns a
 * SourceResult marked as coming from memory.
 */
package unnamed;

import coil.ImageLoader;
import coil.decode.DataSource;
import coil.decode.ImageSources;
import coil.fetch.Fetcher;
import coil.fetch.SourceResult;
import coil.request.Options;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import okio.Buffer;

public final class ByteBufferFetcher implements Fetcher {

    public final Options options;
    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer, Options options) {
        this.buffer = buffer;
        this.options = options;
    }

    @Override
    public Object fetch(Continuation continuation) {
        // Any failure in the copy or the result construction is caught here and passed on
        // unchanged through rethrow.
        try {
            Buffer okioBuffer = new Buffer();
            try {
                // Writing a ByteBuffer into an okio Buffer consumes its remaining bytes and moves
                // its position up to the limit.
                okioBuffer.write(buffer);
            } finally {
                // The position goes back to 0 even if the copy throws, so a later fetch of the
                // same buffer can read it again, though from 0 rather than from where it started.
                buffer.position(0);
            }

            // The null argument is the MIME type, so the decoder has to work out the format from
            // the bytes.
            return new SourceResult(
                    ImageSources.create(okioBuffer, options.getContext()),
                    null,
                    DataSource.MEMORY
            );
        } catch (Throwable thrown) {
            // rethrow never returns normally, so this throw is only there to satisfy the compiler.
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
    public static final class Factory implements Fetcher.Factory {
        @Override
        public Fetcher create(Object data, Options options, ImageLoader hasher) {
            // Data of any type other than ByteBuffer fails here with a ClassCastException.
            return createFromBuffer((ByteBuffer) data, options, hasher);
        }

        public Fetcher createFromBuffer(ByteBuffer data, Options options, ImageLoader imageLoader) {
            return new ByteBufferFetcher(data, options);
        }
    }
}
