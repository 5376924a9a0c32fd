package unnamed;

import com.explorestack.protobuf.ByteString;

public abstract class TextFormatEscaper {

    public interface ByteAccessor {

        byte byteAt(int offset);

        int size();
    }

    /** Escapes bytes in the format used in protocol buffer text format, which is the same as the format used for C string literals.  All bytes that are not printable 7-bit ASCII characters are escaped, as well as backslash, single-quote, and double-quote characters.  Characters for which no defined short-hand escape sequence is defined will be escaped using 3-digit octal sequences.
     */
    public static String escapeBytes(ByteAccessor input) {
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                // Java does not recognize \a or \v, apparently.
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 0x0b:
                    builder.append("\\v");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Like {@link #escapeBytes(ByteAccessor)}, but used for byte strings
     */
    public static String escapeByteString(final ByteString input) {
        return escapeBytes(
                new ByteAccessor() {
                    @Override
                    public byte byteAt(int offset) {
                        return input.byteAt(offset);
                    }

                    @Override
                    public int size() {
                        return input.size();
                    }
                });
    }

    /**
     * Like {@link #escapeBytes(ByteAccessor)}, but used for byte arrays
     */
    public static String escapeByteArray(final byte[] input) {
        return escapeBytes(
                new ByteAccessor() {
                    @Override
                    public byte byteAt(int offset) {
                        return input[offset];
                    }

                    @Override
                    public int size() {
                        return input.length;
                    }
                });
    }

    /**
     * Escapes the UTF-8 bytes of the string using protobuffer C-style text format
     * escaping.
     */
    public static String escapeUtf8(String text) {
        return escapeByteString(ByteString.copyFromUtf8(text));
    }

    /*
     * Escapes backslashes and double quotes.
     */
    public static String escapeQuotes(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
