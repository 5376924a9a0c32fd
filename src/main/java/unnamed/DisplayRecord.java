package unnamed;

import com.sdk.user.model.AdDisplay;

/** One ad display as the app reads it from the user-model SDK. */
public final class DisplayRecord {
    private final AdDisplay display;

    public DisplayRecord(AdDisplay display) {
        this.display = display;
    }

    public String getAdUnitId() {
        return display.getId();
    }

    public String getNetworkName() {
        return display.getNetworkName();
    }

    public String getAdFormat() {
        return display.getType();
    }

    public double getRevenue() {
        return display.getRevenue();
    }
}
