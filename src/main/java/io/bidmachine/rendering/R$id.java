/*
 * Seven view identifiers held as public static ints with consecutive values.
 */
package io.bidmachine.rendering;

public final class R$id {

    /**
     * These are not final, so callers read the current values at run time rather than copying them
     * in when compiled.
     */
    public static int idFirst = 2131362090;

    public static int idSecond = 2131362091;

    public static int idThird = 2131362092;

    public static int idFourth = 2131362093;

    public static int idFifth = 2131362094;

    public static int idSixth = 2131362095;

    public static int idSeventh = 2131362096;
}
