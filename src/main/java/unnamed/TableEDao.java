package unnamed;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The apps of the cache data (table e). Inserts take lists of AppPkgRecord. */
@Dao
public interface TableEDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<?> records);

    @Query("SELECT `a`, `b`, `c` FROM `e` WHERE `a` = :pkgId")
    Cursor queryWhereInCursor(Long pkgId);
}
