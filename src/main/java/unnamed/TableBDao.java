package unnamed;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The leftover folders (table b). Inserts take lists of ResidualRecord. */
@Dao
public interface TableBDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<?> records);

    @Query("SELECT * FROM `b` WHERE `p` IN (:paths)")
    Cursor queryWhereIn(List<String> paths);
}
