package unnamed;

/**
 * One of the decoders the project's strings are hidden behind. Nothing is decoded here: a string comes back as it
 * was given.
 */
public final class StringUnscrambler {
    private StringUnscrambler() {
    }

    public static String unscramble(String value, String key) {
        return value;
    }
}
