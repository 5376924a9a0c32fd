package unnamed;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The cache paths of apps (table d). Inserts take lists of AppPathRecord. */
@Dao
public interface TableDDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<?> records);

    @Query("SELECT `b`, `d` FROM `d` WHERE `c` IN (:ids)")
    Cursor queryWhereInCursor(List<Long> ids);
}
