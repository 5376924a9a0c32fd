/*
 * Final class declared as a billing library PurchasesUpdatedListener and defining no members of
 * its own.
 */
package unnamed;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {



}
