package unnamed;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.mul.CommonJRoom;

import com.android.mcore.MCore;

/** The junk database (one per process, in the file "junk_db"), under the DAO names the junk managers use. */
public abstract class JunkDatabase extends RoomDatabase {
    private static volatile JunkDatabase instance;

    public static JunkDatabase getInstance() {
        if (instance == null) {
            synchronized (JunkDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(MCore.mApplicationContext(), CommonJRoom.class, "junk_db").build();
                }
            }
        }
        return instance;
    }

    public abstract TableADao getPkgDao();

    public abstract TableBDao getBeanDao();

    public abstract TableCDao adTargetDao();

    public abstract TableDDao appPathBeanDao();

    public abstract TableEDao appPkgDao();

    public abstract TableFDao appPathNodeDao();
}
