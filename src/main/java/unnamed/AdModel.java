package unnamed;

/**
 * A row of the boost list: an app and whether the boost stops it.
 */
public class AdModel {
    public AppInfo app;
    public boolean checked = true;

    public AdModel(AppInfo app) {
        this.app = app;
    }
}
