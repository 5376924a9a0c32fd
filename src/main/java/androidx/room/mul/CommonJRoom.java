package androidx.room.mul;

import androidx.room.Database;

import unnamed.AdRecord;
import unnamed.AppPathNodeRecord;
import unnamed.AppPathRecord;
import unnamed.AppPkgRecord;
import unnamed.JunkDatabase;
import unnamed.ResidualPkgRecord;
import unnamed.ResidualRecord;
import unnamed.TableADao;
import unnamed.TableBDao;
import unnamed.TableCDao;
import unnamed.TableDDao;
import unnamed.TableEDao;
import unnamed.TableFDao;

/**
 * The junk database as Room builds it (CommonJRoom_Impl): six tables, a to f, one DAO each. The junk managers reach
 * the DAOs under the names of JunkDatabase.
 */
@Database(entities = {ResidualPkgRecord.class, ResidualRecord.class, AdRecord.class, AppPathRecord.class,
        AppPkgRecord.class, AppPathNodeRecord.class}, version = 1, exportSchema = false)
public abstract class CommonJRoom extends JunkDatabase {
    public abstract TableADao TbaD();

    public abstract TableBDao TbbD();

    public abstract TableCDao TbcD();

    public abstract TableDDao TbdD();

    public abstract TableEDao TbeD();

    public abstract TableFDao TbfD();

    @Override
    public TableADao getPkgDao() {
        return TbaD();
    }

    @Override
    public TableBDao getBeanDao() {
        return TbbD();
    }

    @Override
    public TableCDao adTargetDao() {
        return TbcD();
    }

    @Override
    public TableDDao appPathBeanDao() {
        return TbdD();
    }

    @Override
    public TableEDao appPkgDao() {
        return TbeD();
    }

    @Override
    public TableFDao appPathNodeDao() {
        return TbfD();
    }
}
