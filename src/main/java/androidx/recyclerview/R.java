package androidx.recyclerview;

public final class R {

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131168044;
        public static int fastscroll_margin = 2131168046;
        public static int fastscroll_minimum_range = 2131168047;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131168237;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131168238;
        public static int item_touch_helper_swipe_escape_velocity = 2131168239;

        private dimen() {
        }
    }

    public static final class styleable {
        public static int[] RecyclerView = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969523, 2130970020, 2130970126, 2130970144};
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131362860;

        private id() {
        }
    }

    public static final class attr {
        public static int fastScrollEnabled = 2130969251;
        public static int fastScrollHorizontalThumbDrawable = 2130969252;
        public static int fastScrollHorizontalTrackDrawable = 2130969253;
        public static int fastScrollVerticalThumbDrawable = 2130969254;
        public static int fastScrollVerticalTrackDrawable = 2130969255;
        public static int layoutManager = 2130969523;
        public static int recyclerViewStyle = 2130970007;
        public static int reverseLayout = 2130970020;
        public static int spanCount = 2130970126;
        public static int stackFromEnd = 2130970144;

        private attr() {
        }
    }

    private R() {
    }
}
