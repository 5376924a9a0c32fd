/*
 * Declares a final class with no members, so there is nothing in it to read.
 */
package com.lorrotra;

public final class R$anim {
}
