/*
 * Okio sink wrapper that never throws IOException from write, flush or close. Each such failure
 * sets the failed flag and is handed to the callback. Once failed, writes discard their bytes,
 * while flush and close still reach the delegate.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ExceptionCatchingSink extends ForwardingSink {
  public final Function1<IOException, Unit> onError;
  public boolean failed = false;

  public ExceptionCatchingSink(Sink delegate, Function1<IOException, Unit> onError) {
    super(delegate);
    this.onError = onError;
  }

  @Override
  public void write(Buffer source, long byteCount) throws EOFException {
    // After a failure, incoming data is consumed and discarded.
    if (failed) {
      // Okio's skip still throws EOFException if the buffer holds fewer than byteCount bytes.
      source.skip(byteCount);
      return;
    }
    try {
      super.write(source, byteCount);
    } catch (IOException e) {
      failed = true;
      // The callback runs on every failure, so it can fire more than once, for example for a
      // failed flush and then a failed close.
      onError.invoke(e);
    }
  }

  @Override
  public void flush() {
    try {
      super.flush();
    } catch (IOException e) {
      failed = true;
      onError.invoke(e);
    }
  }

  @Override
  public void close() {
    try {
      super.close();
    } catch (IOException e) {
      failed = true;
      onError.invoke(e);
    }
  }
}
