package unnamed;

/** One entry of the More tab's feature grid: its id, icon and title. */
public class FeatureItem {
    public final int id;
    public final int iconRes;
    public final int titleRes;

    public FeatureItem(int id, int iconRes, int titleRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
