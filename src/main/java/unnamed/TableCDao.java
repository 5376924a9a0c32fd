package unnamed;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The ad folders (table c). Inserts take lists of AdRecord. */
@Dao
public interface TableCDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<?> records);

    @Query("SELECT `b`, `c` FROM `c`")
    Cursor queryAllCursor();
}
