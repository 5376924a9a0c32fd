package unnamed;

/** A folder that an app leaves behind (table b): its path relative to the storage root, what it is, and the ids of the packages it belongs to (comma separated). */
public class ResidualRecord {
    /** column `p` */
    public String path;
    /** column `c` */
    public String name;
    /** column `u` */
    public String pkgName;
}
