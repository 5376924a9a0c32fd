/* Stand-in for Play Billing's result type (billing is not on Maven Central); billing is not rebuilt. */
package com.android.billingclient.api;

public final class BillingResult {
}
