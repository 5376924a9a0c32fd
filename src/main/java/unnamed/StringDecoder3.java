package unnamed;

/** A kin of {@link StringDecoder}: decodes nothing; a string comes back as given, hidden bytes as "". */
public final class StringDecoder3 {
    /** The same decoding as an object, for the callers that hold a decoder. */
    public static final StringCodec decoder = StringCodec.INSTANCE;
    public static final StringCodec byteDecoder = StringCodec.INSTANCE;

    private StringDecoder3() {
    }

    public static String decode(String value, String key) {
        return value;
    }

    public static String decode(byte[] value, byte[] key) {
        return "";
    }

    public static String decodeString(byte[] value, byte[] key) {
        return "";
    }
}
