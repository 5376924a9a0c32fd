package unnamed;

/**
 * Stand-in for the app's billing manager (Play Billing is not rebuilt here): nothing is bought, so the user is not
 * premium and no purchase is pending.
 */
public final class BillingManager {
    private static final BillingManager INSTANCE = new BillingManager();

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    public boolean isPremium() {
        return false;
    }

    public boolean isPurchasePending() {
        return false;
    }
}
