package app.ads;

import unnamed.EventLogger;

/** Counts the reminder popups shown and clicked in this process and reports each with its running count. */
public class SessionTracker {
    public static final SessionTracker instance = new SessionTracker();

    private int shown;
    private int clicked;

    public void onPromoShown() {
        shown++;
        EventLogger.getInstance().event("promo_show").withCode(shown).send();
    }

    public void onPromoClicked() {
        clicked++;
        EventLogger.getInstance().event("promo_click").withCode(clicked).send();
    }
}
