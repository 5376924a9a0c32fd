/*
 * Holds string keys computed by StringDecoder2 when the class loads, plus one shared instance
 * carrying two flags. The static helpers look up key values in ConfigStore, with null as the
 * default. They report whether a value is present, or whether the keyS value contains keyF.
 */
package unnamed;

import android.text.TextUtils;

public abstract class RemoteConfig {

    /**
     * Each key is computed once, during class initialization.
     */
    public static final String keyA = StringDecoder2.decode("", "");
    public static final String keyB = StringDecoder2.decode("", "");
    public static final String keyC = StringDecoder2.decode("", "");
    public static final String keyD = StringDecoder2.decode("", "");
    public static final String keyE = StringDecoder2.decode("", "");
    public static final String keyF = StringDecoder2.decode("", "");
    public static final String keyG = StringDecoder2.decode("", "");
    public static final String keyH = StringDecoder2.decode("", "");
    public static final String keyI = StringDecoder2.decode("", "");
    public static final String keyJ = StringDecoder2.decode("", "");
    public static final String keyK = StringDecoder2.decode("", "");
    public static final String keyL = StringDecoder2.decode("", "");
    public static final String keyM = StringDecoder2.decode("", "");
    public static final String keyN = StringDecoder2.decode("", "");
    public static final String keyO = StringDecoder2.decode("", "");
    public static final String keyP = StringDecoder2.decode("", "");
    public static final String keyQ = StringDecoder2.decode("", "");
    public static final String keyR = StringDecoder2.decode("", "");
    public static final String keyS = StringDecoder2.decode("", "");
    public static final String keyT = StringDecoder2.decode("", "");
    public static final String keyU = StringDecoder2.decode("", "");
    public static final String keyV = StringDecoder2.decode("", "");

    /**
     * An empty anonymous subclass, since the class is abstract; getInstance always returns this
     * object.
     */
    private static final RemoteConfig instance = new RemoteConfig() {
    };

    public boolean adEnabled = true;
    public boolean analyticsFlag;

    public static RemoteConfig getInstance() {
        return instance;
    }

    /**
     * Returns the value stored in ConfigStore under input, or null if there is none; this method
     * does nothing else to it.
     */
    public static String decryptValue(String input) {
        return ConfigStore.getString(input, null);
    }

    /*
     * 判断 keyS 对应的值是否包含 keyF
     * */
    public static boolean hasMatchingFlag() {
        String code = decryptValue(keyS);
        // Only the stored value is upper-cased, so the match ignores its case but depends on the
        // case of keyF.
        boolean hit = !TextUtils.isEmpty(code) && code.toUpperCase().contains(keyF);
        return hit;
    }

    /*
     * 是否有主key
     * */
    public static boolean hasPrimaryKey() {
        String primaryKey = decryptValue(keyO);
        // A value counts as present only if it is non-null and non-empty.
        return !TextUtils.isEmpty(primaryKey);
    }

    /*
     * 是否有第二key
     * */
    public static boolean hasSecondaryKey() {
        String secondaryKey = decryptValue(keyQ);
        // Same test as hasPrimaryKey, applied to keyQ.
        return !TextUtils.isEmpty(secondaryKey);
    }
}
