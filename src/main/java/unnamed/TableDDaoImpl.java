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

/** Room's implementation of TableDDao, written out as its annotation processor would. */
public final class TableDDaoImpl implements TableDDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppPathRecord> __insertionAdapterOfAppPathRecord;

  public TableDDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppPathRecord = new EntityInsertionAdapter<AppPathRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `d` (`b`,`c`,`d`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AppPathRecord entity) {
        statement.bindLong(1, entity.parentId);
        statement.bindLong(2, entity.appId);
        if (entity.path == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.path);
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
      __insertionAdapterOfAppPathRecord.insert((List<AppPathRecord>) records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Cursor queryWhereInCursor(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `b`, `d` FROM `d` WHERE `c` IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.query(_statement, null);
  }

  @NonNull
  public static List<Class<?>> getConverters() {
    return Collections.emptyList();
  }
}
