/*
 * Holds a set of string constants decoded once at class initialization, a shared instance, an
 * empty name list, and a debug flag that is always false.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StringConstants {

    /**
     * Each constant is computed by StringDecoder3.decode when the class is first initialized, in
     * declaration order; if a decode throws, class initialization fails with an
     * ExceptionInInitializerError and the class cannot be used.
     */
    public static final String constantB = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantC = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantD = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantE = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantF = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantG = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantH = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantI = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantJ = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantK = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantL = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantM = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantN = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantO = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantP = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantQ = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantR = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantS = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantT = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantU = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantV = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantW = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantX = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantY = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantZ = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantAA = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantAB = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantAC = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantAD = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantAE = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantAF = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantAG = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantAH = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantAI = StringDecoder3.decode(new byte[0], new byte[0]);

    public static final String constantAJ = StringDecoder3.decode(new byte[0], new byte[0]);

    /**
     * Static initializers run in text order, so every constant above is set before this instance
     * exists.
     */
    public static final StringConstants instance = new StringConstants();

    public static final List<String> names;

    static {
        List<String> l;
        // Listing no elements gives an empty read-only list.
        l = CollectionsKt.listOf(new String[]{});
        names = l;
    }

    /**
     * Every call returns the same shared static list.
     */
    public final List<String> getNames() {
        return names;
    }

    /**
     * The flag is a constant, so any debug branch that depends on it never runs.
     */
    public final boolean isDebug() {
        return false;
    }
}
