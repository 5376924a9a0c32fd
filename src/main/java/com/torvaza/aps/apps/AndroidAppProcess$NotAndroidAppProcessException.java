/*
 * Checked exception with no fields or constructors of its own, so it carries no message or cause
 * and is identified only by its type.
 */
package com.torvaza.aps.apps;

public final class AndroidAppProcess$NotAndroidAppProcessException extends Exception {
}
