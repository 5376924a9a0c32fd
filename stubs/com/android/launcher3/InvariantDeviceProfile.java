package com.android.launcher3;

/**
 * Stand-in for the launcher's InvariantDeviceProfile (the launcher host is not part of this app): only its grid option,
 * a named grid of rows, columns and hotseat icons.
 */
public class InvariantDeviceProfile {
    public static final class GridOption {
        public final String name;
        public final int numRows;
        public final int numColumns;
        public final int numHotseatIcons;

        public GridOption(String name, int numRows, int numColumns, int numHotseatIcons) {
            this.name = name;
            this.numRows = numRows;
            this.numColumns = numColumns;
            this.numHotseatIcons = numHotseatIcons;
        }
    }
}
