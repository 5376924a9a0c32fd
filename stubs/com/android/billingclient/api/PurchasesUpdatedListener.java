/* Stand-in for Play Billing's purchase update callback (not on Maven Central); the code implements it with no member. */
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
}
