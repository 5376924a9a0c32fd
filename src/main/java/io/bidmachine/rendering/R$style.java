/*
 * A single style identifier held in a public static int field.
 */
package io.bidmachine.rendering;

public final class R$style {

    public static int styleFirst = 2132017472;
}
