package unnamed;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The packages of the leftover data (table a). Inserts take lists of ResidualPkgRecord. */
@Dao
public interface TableADao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<?> records);

    @Query("SELECT * FROM `a` WHERE `q` IN (:names)")
    Cursor queryWhereIn(List<String> names);
}
