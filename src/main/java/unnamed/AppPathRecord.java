package unnamed;

/** A cache path of an app (table d): its path type, its id and the path as ids of its folder names. */
public class AppPathRecord {
    /** column `b` */
    public long parentId;
    /** column `c` */
    public long appId;
    /** column `d` */
    public String path;
}
