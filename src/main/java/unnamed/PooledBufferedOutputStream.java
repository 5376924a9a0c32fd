package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Identical to {@link java.io.BufferedOutputStream} but backed by a {@link BufferPool}.
 */
public final class PooledBufferedOutputStream extends OutputStream {
  public final OutputStream out;
  public ArrayPool pool;
  public byte[] buffer;
  public int count;

  public PooledBufferedOutputStream(OutputStream out, ArrayPool pool) {
    this(out, pool, 64 * 1024 /* 64kb 预留用来临时存储数据 */);
  }

  /**
   * Creates a new {@code PooledBufferedOutputStream} with the specified buffer size, and saves its argument,
   * the output stream {@code out}, for later use.
   *
   * @param out        The underlying output stream.
   * @param pool       The {@link BufferPool} to retrieve the buffer from.
   * @param bufferSize The buffer size.
   */
  public PooledBufferedOutputStream(OutputStream out, ArrayPool pool, int bufferSize) {
    this.out = out;
    this.pool = pool;
    buffer = pool.get(bufferSize, byte[].class);
  }

  /**
   * Writes the specified byte to this stream.
   */
  @Override
  public void write(int oneByte) throws IOException {
    buffer[count++] = (byte) oneByte;
    flushIfFull();
  }

  /**
   * Write the specified byte[] to the stream.
   */
  @Override
  public void write(byte[] b) throws IOException {
    write(b, 0, b.length);
  }

  /**
   * Write {@code length} number of bytes from the specified byte[] starting at {@code offset} to
   * this stream.
   */
  @Override
  public void write(byte[] b, int offset, int length) throws IOException {
    int copied = 0;
    do {
      int p1 = length - copied;
      int p2 = offset + copied;
      int currentCount = count;
      if (currentCount == 0 && p1 >= buffer.length) {
        out.write(b, p2, p1);
        return;
      }
      int bytesCopied = Math.min(p1, buffer.length - currentCount);
      System.arraycopy(b, p2, buffer, count, bytesCopied);
      count += bytesCopied;
      copied += bytesCopied;
      flushIfFull();
    } while (copied < length);
  }

  /**
   * Closes this stream by flushing any data that could be in the buffer, closing the underlying
   * stream, and then freeing any resources associated with it.
   */
  @Override
  public void close() throws IOException {
    try {
      flush();
    } finally {
      out.close();
    }
    release();
  }

  /**
   * Ensures buffered bytes are written to the underlying stream.
   *
   * @throws IOException If an IO error occurs.
   */
  public final void flushBuffer() throws IOException {
    if (count > 0) {
      out.write(buffer, 0, count);
      count = 0;
    }
  }

  /**
   * Ensures buffered bytes are written to the underlying stream, and then flushes this stream.
   */
  @Override
  public void flush() throws IOException {
    flushBuffer();
    out.flush();
  }

  public final void flushIfFull() throws IOException {
    if (count == buffer.length) {
      flushBuffer();
    }
  }

  public final void release() {
    if (buffer != null) {
      pool.put(buffer);
      buffer = null;
    }
  }
}
