package unnamed;

import com.tencent.mmkv.MMKV;

/** A named key-value store (one MMKV id per name). */
public final class Preferences2 {
    private final MMKV store;

    private Preferences2(MMKV store) {
        this.store = store;
    }

    public static Preferences2 getInstance(String name) {
        return open(name);
    }

    public int getInt(String key, int defValue) {
        return store.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        store.encode(key, value);
    }

    public static Preferences2 open(String name) {
        return new Preferences2(MMKV.mmkvWithID(name));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return store.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        store.encode(key, value);
    }

    /** Writes the value; with {@code commit} it is written through at once. */
    public void putBoolean(String key, boolean value, boolean commit) {
        store.encode(key, value);
        if (commit) {
            store.commit();
        }
    }
}
