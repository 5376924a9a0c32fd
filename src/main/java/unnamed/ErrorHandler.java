package unnamed;

public interface ErrorHandler {
    void onMessage(AdResult adResult, String message);

    abstract class Defaults {
        // Fills in the default message when bit 2 of the mask marks it as omitted.
        public static void onMessageDefault(ErrorHandler error, AdResult result, String message, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            if ((i & 2) != 0) {
                message = "";
            }
            error.onMessage(result, message);
        }
    }
}
