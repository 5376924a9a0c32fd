package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A tool the finish screen suggests next. */
public class Suggestion extends ShelfItem {

    Suggestion(Navigator task, int iconRes, int titleRes, int textRes, int buttonRes) {
        super(task, iconRes, titleRes, textRes, buttonRes);
    }

    /** Every tool but the one whose task just finished. */
    public static List<Suggestion> listFor(Navigator finished) {
        List<Suggestion> list = new ArrayList<>();
        for (Suggestion item : new Suggestion[]{MAIN_SHELF_CPU_COOLER, MAIN_SHELF_ACCELERATE, MAIN_SHELF_OPTIMIZE,
                MAIN_SHELF_BATTERY, MAIN_SHELF_USAGE}) {
            if (item.task != finished) {
                list.add(item);
            }
        }
        return list;
    }
}
