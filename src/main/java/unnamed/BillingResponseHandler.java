/*
 * Purchases-query listener for Play Billing that holds an owner object and a Function1 callback,
 * both fixed at construction; its response method does nothing with the result or the purchase
 * list.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BillingResponseHandler implements PurchasesResponseListener {
    public BillingResponseHandler(com.inmobi.media.mh owner, Function1 callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
    }

    public final com.inmobi.media.mh owner;
    public final Function1 callback;
}
