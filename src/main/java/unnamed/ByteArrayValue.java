/*
 * Wraps raw bytes as a non-constructed primitive written under tag 12, with equality and hashing
 * based on the array contents rather than the array reference.
 */
package unnamed;

import java.io.IOException;

/**
 * A primitive value holding raw bytes, encoded with tag 12.
 */
public class ByteArrayValue extends Primitive {
    public final byte[] data;

    public ByteArrayValue(byte[] data) {
        this.data = data;
    }

    @Override
    public boolean primitiveEquals(Primitive primitive) {
        // Any other primitive type, or null, compares unequal.
        if (primitive instanceof ByteArrayValue) {
            return ByteArrays.areEqual(this.data, ((ByteArrayValue)primitive).data);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ByteArrays.contentHashCode(this.data);
    }

    @Override
    public void encode(EncodingOutputStream encodingOutputStream) throws IOException {
        // The tag, length and bytes are written by the output stream.
        encodingOutputStream.writeEncoded(12, this.data);
    }

    @Override
    public int encodedLength() {
        // One tag byte, plus the bytes LengthEncoding needs for the length, plus the content
        // itself.
        return LengthEncoding.sizeOf(this.data.length) + 1 + this.data.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    public String getEncodedString() {
        return ByteStrings.toText(this.data);
    }

    @Override
    public String toString() {
        return this.getEncodedString();
    }
}
