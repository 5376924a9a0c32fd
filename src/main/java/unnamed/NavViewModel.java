package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.tencent.mmkv.MMKV;

/** Holds the task a screen works towards (the finish screens read it back) and how the screen was entered. */
public class NavViewModel extends ViewModel {
    public Navigator navigator;
    public int entryType;

    public void init(Context context, Navigator navigator) {
        this.navigator = navigator;
    }

    public void attach(Context context, Navigator navigator) {
        init(context, navigator);
    }

    public void prepare(Context context, Navigator navigator) {
        init(context, navigator);
    }

    public void preload(Context context, Navigator navigator) {
        init(context, navigator);
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    /** How often the home screen's more menu has popped up (HomeFragment counts it up). */
    public int getMenuShowCount() {
        return MMKV.defaultMMKV().getInt(StringDecoder.decode("", ""), 0);
    }
}
