/* Stand-in for Play Billing's purchase (not on Maven Central); billing is not rebuilt, nothing is ever bought. */
package com.android.billingclient.api;

public final class Purchase {
}
