package unnamed;

/** The package list of the leftover data (table a): a package's id and its name. */
public class ResidualPkgRecord {
    /** column `n` */
    public long id;
    /** column `q` */
    public String pkgName;
}
