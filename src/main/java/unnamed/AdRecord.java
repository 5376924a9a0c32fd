/*
 * Plain mutable holder for one ad's title, display name, time span and URL.
 */
package unnamed;

public class AdRecord {
    public String title;
    public String displayName;
    public long startTime;
    public long endTime;
    public String url;
}
