/*
 * Output stream that writes each object in DER form. Both sub-stream getters return this same
 * stream, and writeObject converts the object to its DER primitive before encoding it here.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class DerOutputStream extends EncodingOutputStream {
    @Override // unnamed.EncodingOutputStream
    public EncodingOutputStream getDerSubStream() {
        return this;
    }

    @Override // unnamed.EncodingOutputStream
    public EncodingOutputStream getDlSubStream() {
        return this;
    }

    public DerOutputStream(final OutputStream out) {
        super(out);
    }

    @Override // unnamed.EncodingOutputStream
    public void writeObject(Encodable object) throws IOException {
        if (object == null) {
            throw new IOException("null object detected");
        }
        object.toPrimitive().toDerPrimitive().encodeTo(this);
    }
}
