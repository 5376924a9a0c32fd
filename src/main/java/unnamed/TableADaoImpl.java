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

/** Room's implementation of TableADao, written out as its annotation processor would. */
public final class TableADaoImpl implements TableADao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResidualPkgRecord> __insertionAdapterOfResidualPkgRecord;

  public TableADaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResidualPkgRecord = new EntityInsertionAdapter<ResidualPkgRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `a` (`n`,`q`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ResidualPkgRecord entity) {
        statement.bindLong(1, entity.id);
        if (entity.pkgName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.pkgName);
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
      __insertionAdapterOfResidualPkgRecord.insert((List<ResidualPkgRecord>) records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Cursor queryWhereIn(final List<String> names) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `a` WHERE `q` IN (");
    final int _inputSize = names.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : names) {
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
