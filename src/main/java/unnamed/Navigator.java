package unnamed;

import com.beltalor.master.launcher.R;

/**
 * The task a finish screen reports on: its id, the prefix its events carry, its title, description and tip texts,
 * and the figure the tip shows (the size cleaned, the apps stopped, ...). One instance per task, so the screens
 * compare them with ==.
 */
public final class Navigator {
    public static final Navigator JUNK_CLEAN = new Navigator(1, "junk",
            R.string.finish_junk_title, R.string.finish_junk_desc, R.string.finish_junk_tip);
    public static final Navigator PHONE_BOOST = new Navigator(2, "boost",
            R.string.finish_boost_title, R.string.finish_boost_desc, R.string.finish_boost_tip);
    public static final Navigator CPU_COOLER = new Navigator(3, "cpu",
            R.string.finish_cpu_title, R.string.finish_cpu_desc, R.string.finish_cpu_tip);
    public static final Navigator BATTERY_SAVER = new Navigator(4, "battery",
            R.string.finish_battery_title, R.string.finish_battery_desc, R.string.finish_battery_tip);
    public static final Navigator ANTIVIRUS = new Navigator(5, "antivirus",
            R.string.finish_antivirus_title, R.string.finish_antivirus_desc, R.string.finish_antivirus_tip);
    public static final Navigator NOTIFICATION_CLEAN = new Navigator(6, "notification",
            R.string.finish_notification_title, R.string.finish_notification_desc, R.string.finish_notification_tip);
    public static final Navigator LARGE_FILE = new Navigator(7, "large_file",
            R.string.finish_large_file_title, R.string.finish_large_file_desc, R.string.finish_large_file_tip);
    /** The junk clean, as the junk screens name it. */
    public static final Navigator DEFAULT = JUNK_CLEAN;
    /** The phone boost, as the boost screens name it. */
    public static final Navigator INSTANCE = PHONE_BOOST;

    public final int id;
    public final String prefix;
    public final int titleRes;
    public final int descRes;
    public final int tipRes;
    public String tipArg;

    private Navigator(int id, String prefix, int titleRes, int descRes, int tipRes) {
        this.id = id;
        this.prefix = prefix;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.tipRes = tipRes;
    }

    /** Sets the figure the tip shows and hands back this task. */
    public Navigator format(String arg) {
        tipArg = arg;
        return this;
    }

    public Navigator create(String arg) {
        return format(arg);
    }

    public Navigator route(String arg) {
        return format(arg);
    }
}
