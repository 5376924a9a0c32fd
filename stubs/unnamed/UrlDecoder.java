package unnamed;

import java.util.Locale;

/** Stand-in for the media player's ASCII text helper (not served by any registry): lower case, locale-free. */
public final class UrlDecoder {
    public static String toLowerCase(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}
