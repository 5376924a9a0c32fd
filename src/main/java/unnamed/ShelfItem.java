package unnamed;

import com.beltalor.master.launcher.R;

/**
 * A tool the app offers from its shelves (the finish screen suggests them): the task it runs, its icon, title, text
 * and button. ActivityLauncher starts each one.
 */
public class ShelfItem {
    public static final Suggestion MAIN_SHELF_OPTIMIZE = new Suggestion(Navigator.CPU_COOLER,
            R.drawable.shelf_cpu, R.string.shelf_cpu_title, R.string.shelf_cpu_text, R.string.shelf_cpu_button);
    public static final Suggestion MAIN_SHELF_BATTERY = new Suggestion(Navigator.BATTERY_SAVER,
            R.drawable.shelf_battery, R.string.shelf_battery_title, R.string.shelf_battery_text, R.string.shelf_battery_button);
    public static final Suggestion MAIN_SHELF_ACCELERATE = new Suggestion(Navigator.PHONE_BOOST,
            R.drawable.shelf_boost, R.string.shelf_boost_title, R.string.shelf_boost_text, R.string.shelf_boost_button);
    public static final Suggestion MAIN_SHELF_CPU_COOLER = new Suggestion(Navigator.JUNK_CLEAN,
            R.drawable.shelf_junk, R.string.shelf_junk_title, R.string.shelf_junk_text, R.string.shelf_junk_button);
    public static final Suggestion MAIN_SHELF_USAGE = new Suggestion(Navigator.LARGE_FILE,
            R.drawable.shelf_large_file, R.string.shelf_large_file_title, R.string.shelf_large_file_text, R.string.shelf_large_file_button);

    public final Navigator task;
    public final int iconRes;
    public final int titleRes;
    public final int textRes;
    public final int buttonRes;

    protected ShelfItem(Navigator task, int iconRes, int titleRes, int textRes, int buttonRes) {
        this.task = task;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.textRes = textRes;
        this.buttonRes = buttonRes;
    }
}
