/*
 * Declares a final class with no members, so nothing in it can be referenced.
 */
package com.lorrotra;

public final class R$attr {
}
