package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An app the boost can stop: its package, name, icon and the memory its processes hold.
 */
public class AppInfo {
    public String packageName;
    public String label;
    public Drawable drawable;
    // bytes
    public long size;

    public AppInfo(String packageName, String label, Drawable drawable, long size) {
        this.packageName = packageName;
        this.label = label;
        this.drawable = drawable;
        this.size = size;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "AppInfo{" + packageName + ", " + size + '}';
    }
}
