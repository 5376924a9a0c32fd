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

/** Room's implementation of TableEDao, written out as its annotation processor would. */
public final class TableEDaoImpl implements TableEDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppPkgRecord> __insertionAdapterOfAppPkgRecord;

  public TableEDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppPkgRecord = new EntityInsertionAdapter<AppPkgRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `e` (`a`,`b`,`c`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AppPkgRecord entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.updateTime);
        if (entity.packageName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.packageName);
        }
      }
    };
  }

  @Override
  @SuppressWarnings("unchecked")
  public void insertAll(final List<?> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppPkgRecord.insert((List<AppPkgRecord>) records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Cursor queryWhereInCursor(final Long pkgId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `a`, `b`, `c` FROM `e` WHERE `a` = ?", 1);
    if (pkgId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, pkgId);
    }
    return __db.query(_statement, null);
  }

  @NonNull
  public static List<Class<?>> getConverters() {
    return Collections.emptyList();
  }
}
