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

/** Room's implementation of TableBDao, written out as its annotation processor would. */
public final class TableBDaoImpl implements TableBDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResidualRecord> __insertionAdapterOfResidualRecord;

  public TableBDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResidualRecord = new EntityInsertionAdapter<ResidualRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `b` (`p`,`c`,`u`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ResidualRecord entity) {
        if (entity.path == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.path);
        }
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.pkgName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.pkgName);
        }
      }
    };
  }

  @Override
  @SuppressWarnings("unchecked")
  public void insert(final List<?> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResidualRecord.insert((List<ResidualRecord>) records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Cursor queryWhereIn(final List<String> paths) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `b` WHERE `p` IN (");
    final int _inputSize = paths.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : paths) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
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
