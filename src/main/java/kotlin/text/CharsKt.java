/*
 * Static facade for Char helpers. Every method passes its arguments unchanged to either
 * CharsKt__CharKt or CharsKt__CharJVMKt and returns that result. Extending CharsKt__CharKt also
 * makes that class's inherited members reachable through CharsKt.
 */
package kotlin.text;

import java.util.Locale;

// File facade for kotlin/text/CharsKt__CharKt, kotlin/text/CharsKt__CharJVMKt
public final class CharsKt extends CharsKt__CharKt {
    /**
     * The private constructor keeps the facade from being instantiated.
     */
    private CharsKt() {
    }

    public static int checkRadix(int radix) {
        return CharsKt__CharJVMKt.checkRadix(radix);
    }

    public static int digitToInt(char c) {
        return CharsKt__CharKt.digitToInt(c);
    }

    public static boolean equals(char c, char c1, boolean z) {
        return CharsKt__CharKt.equals(c, c1, z);
    }

    public static boolean isSurrogate(char c) {
        return CharsKt__CharKt.isSurrogate(c);
    }

    public static boolean isWhitespace(char c) {
        return CharsKt__CharJVMKt.isWhitespace(c);
    }

    public static String lowercase(char c, Locale locale) {
        return CharsKt__CharJVMKt.lowercase(c, locale);
    }

    /**
     * Without a locale this goes to CharsKt__CharKt; the overload with a Locale goes to the JVM
     * part.
     */
    public static String titlecase(char c) {
        return CharsKt__CharKt.titlecase(c);
    }

    public static String titlecase(char c, Locale locale) {
        return CharsKt__CharJVMKt.titlecase(c, locale);
    }

    public static String uppercase(char c, Locale locale) {
        return CharsKt__CharJVMKt.uppercase(c, locale);
    }
}
