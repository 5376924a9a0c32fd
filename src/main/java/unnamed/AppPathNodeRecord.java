package unnamed;

/** A folder name of the cache paths (table f): its id and the hash of the name. */
public class AppPathNodeRecord {
    /** column `id` */
    public long id;
    /** column `a` */
    public String name;
}
