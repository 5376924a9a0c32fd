/*
 * Pooled InputStream wrapper that passes reads and stream control to a wrapped stream and
 * remembers the last IOException thrown by a read or skip. obtain takes an instance from a shared
 * queue, or makes one, and attaches the stream. release detaches the stream, clears the exception
 * and puts the instance back in the queue. After release the instance holds no stream, so it must
 * be obtained again before use.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class RecyclableInputStream extends InputStream {
    /**
     * Shared by all instances; obtain and release lock on it around every poll and offer.
     */
    public static final Queue<RecyclableInputStream> POOL = Util.createQueue(0);
    /**
     * Kept after the exception is rethrown, so a caller can check later whether a read failed;
     * only release clears it.
     */
    public IOException exception;
    public InputStream wrapped;

    @Override
    public int read() throws IOException {
        try {
            return wrapped.read();
        } catch (IOException ioException) {
            // Recorded before rethrowing, so the failure stays visible through getException.
            exception = ioException;
            throw ioException;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return wrapped.read(buffer);
        } catch (IOException ioException) {
            exception = ioException;
            throw ioException;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException ioException) {
            exception = ioException;
            throw ioException;
        }
    }

    public static RecyclableInputStream obtain(InputStream stream) {
        RecyclableInputStream result;
        synchronized (POOL) {
            // poll returns null when the pool is empty, and then a new instance is made.
            result = POOL.poll();
        }
        if (result == null) {
            result = new RecyclableInputStream();
        }
        result.setInputStream(stream);
        return result;
    }

    @Override
    public int available() throws IOException {
        // Only read and skip record failures; available, close, mark and reset pass exceptions on
        // without recording them.
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        // Closes the wrapped stream but does not return this object to the pool; that takes
        // release.
        wrapped.close();
    }

    public IOException getException() {
        return exception;
    }

    public void setInputStream(InputStream toWrap) {
        this.wrapped = toWrap;
    }

    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    public void release() {
        // Clearing both fields before pooling stops a recycled instance from reporting an earlier
        // stream's error or keeping that stream alive; the stream is not closed here.
        exception = null;
        wrapped = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException ioException) {
            exception = ioException;
            throw ioException;
        }
    }

}
