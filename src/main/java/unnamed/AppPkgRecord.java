package unnamed;

/** An app the cache data knows (table e): the hash of its package name, how many cache paths it has and their ids. */
public class AppPkgRecord {
    /** column `a` */
    public long id;
    /** column `b` */
    public long updateTime;
    /** column `c` */
    public String packageName;
}
