package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** Room's implementation of TableCDao, written out as its annotation processor would. */
public final class TableCDaoImpl implements TableCDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdRecord> __insertionAdapterOfAdRecord;

  public TableCDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdRecord = new EntityInsertionAdapter<AdRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `c` (`b`,`c`,`d`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AdRecord entity) {
        if (entity.title == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.title);
        }
        if (entity.url == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.url);
        }
        statement.bindLong(3, entity.endTime);
      }
    };
  }

  @Override
  @SuppressWarnings("unchecked")
  public void insertAll(final List<?> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdRecord.insert((List<AdRecord>) records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Cursor queryAllCursor() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `b`, `c` FROM `c`", 0);
    return __db.query(_statement, null);
  }

  @NonNull
  public static List<Class<?>> getConverters() {
    return Collections.emptyList();
  }
}
