package unnamed;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The folder names of the cache paths (table f). Inserts take lists of AppPathNodeRecord. */
@Dao
public interface TableFDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<?> records);

    @Query("SELECT * FROM `f` WHERE `id` IN (:ids)")
    Cursor queryWhereInCursor(List<Long> ids);
}
