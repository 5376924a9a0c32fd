/*
 * A single layout identifier held in a public static int field.
 */
package io.bidmachine.rendering;

public final class R$layout {

    public static int layoutFirst = 2131558682;
}
