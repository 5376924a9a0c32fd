package unnamed;

/** A kin of {@link StringDecoder} under an obfuscated name: decodes nothing; hidden bytes come back as "". */
public final class nr2 {
    private nr2() {
    }

    public static String a(byte[] value, byte[] key) {
        return "";
    }
}
