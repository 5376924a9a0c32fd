package unnamed;

/**
 * The project's strings are hidden behind this decoder. Nothing is decoded here: a string comes back as it was
 * given, and hidden bytes come back as an empty string.
 */
public final class StringDecoder {
    /** The same decoding as an object, for the callers that hold a decoder. */
    public static final StringCodec decoder = StringCodec.INSTANCE;

    private StringDecoder() {
    }

    public static String decode(String value, String key) {
        return value;
    }

    public static String decode(byte[] value, byte[] key) {
        return "";
    }

    public static String de(byte[] value, byte[] key) {
        return "";
    }
}
