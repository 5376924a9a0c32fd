package com.android.launcher3;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the launcher's InvariantDeviceProfile (the launcher host is not part of this app): the grid options
 * of res/xml/device_profiles.xml (a named grid of rows, columns, hotseat icons, folder size and all-apps columns) and
 * the sizes a grid gives the workspace, folders and all-apps.
 */
public class InvariantDeviceProfile {
    public int numAllAppsColumns;
    public int numDatabaseAllAppsColumns;
    public int numFolderRows;
    public int numFolderColumns;
    public float[] iconSize = {1f, 1f, 1f, 1f};
    public float[] allAppsIconSize = {1f, 1f, 1f, 1f};

    public static List<GridOption> parseAllGridOptions(Context context) {
        List<GridOption> options = new ArrayList<>();
        try (XmlResourceParser parser = context.getResources().getXml(R.xml.device_profiles)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "grid-option".equals(parser.getName())) {
                    options.add(new GridOption(parser.getAttributeValue(null, "name"), intAttribute(parser, "numRows"),
                            intAttribute(parser, "numColumns"), intAttribute(parser, "numHotseatIcons"),
                            intAttribute(parser, "numFolderRows"), intAttribute(parser, "numFolderColumns"),
                            intAttribute(parser, "numAllAppsColumns")));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Can't read the grid options", e);
        }
        return options;
    }

    private static int intAttribute(XmlResourceParser parser, String name) {
        return parser.getAttributeIntValue(null, name, 0);
    }

    public static final class GridOption {
        public final String name;
        public final int numRows;
        public final int numColumns;
        public final int numHotseatIcons;
        public final int numFolderRows;
        public final int numFolderColumns;
        public final int numAllAppsColumns;

        public GridOption(String name, int numRows, int numColumns, int numHotseatIcons, int numFolderRows,
                int numFolderColumns, int numAllAppsColumns) {
            this.name = name;
            this.numRows = numRows;
            this.numColumns = numColumns;
            this.numHotseatIcons = numHotseatIcons;
            this.numFolderRows = numFolderRows;
            this.numFolderColumns = numFolderColumns;
            this.numAllAppsColumns = numAllAppsColumns;
        }
    }
}
