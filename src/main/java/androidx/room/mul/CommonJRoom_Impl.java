/*
 * Defines the SQLite schema of six tables (a to f) for a Room database, checks an opened file
 * against that schema, and hands out one lazily built DAO per table. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, validates and opens the tables, and the platform
 * helper built from it later drives those callbacks. The table names passed to the
 * InvalidationTracker and deleted by clearAllTables must stay in step with the CREATE statements
 * and the validation block. The six DAO getters share this object as their lock and each caches
 * its DAO in a volatile field.
 */
package androidx.room.mul;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TableADao;
import unnamed.TableADaoImpl;
import unnamed.TableBDao;
import unnamed.TableBDaoImpl;
import unnamed.TableCDao;
import unnamed.TableCDaoImpl;
import unnamed.TableDDao;
import unnamed.TableDDaoImpl;
import unnamed.TableEDao;
import unnamed.TableEDaoImpl;
import unnamed.TableFDao;
import unnamed.TableFDaoImpl;

/**
 * Concrete database class whose abstract DAO getters and Room hooks are filled in here; its schema
 * version is 1, as passed to the delegate constructor.
 */
public final class CommonJRoom_Impl extends CommonJRoom {
  /**
   * Cached DAO for table a, null until TbaD first runs; volatile so a thread taking the unlocked
   * fast path sees a fully built instance. The five fields below follow the same rule for their
   * tables.
   */
  private volatile TableADao _tableADao;

  private volatile TableBDao _tableBDao;

  private volatile TableCDao _tableCDao;

  private volatile TableDDao _tableDDao;

  private volatile TableEDao _tableEDao;

  private volatile TableFDao _tableFDao;

  /**
   * Builds the open helper from the caller's configuration; the returned helper owns the callback,
   * so schema work happens only when a database is first fetched from it.
   */
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The two hex strings after the delegate are the identity hashes RoomOpenHelper compares with
    // the row stored in room_master_table; the first must equal the value inserted in
    // createAllTables or opening an existing file fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already holds some tables without
        // failing; in table a the column n is the primary key but not auto-incremented, so callers
        // supply its values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `a` (`n` INTEGER NOT NULL, `q` TEXT, PRIMARY KEY(`n`))");
        // Tables b to e use AUTOINCREMENT ids, so SQLite never reuses a deleted id for them; f,
        // like a, takes caller-supplied keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `b` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p` TEXT, `c` TEXT, `u` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `c` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `b` TEXT, `c` TEXT, `d` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `d` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `b` INTEGER NOT NULL, `c` INTEGER NOT NULL, `d` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `e` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `a` INTEGER NOT NULL, `b` INTEGER NOT NULL, `c` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `f` (`id` INTEGER NOT NULL, `a` TEXT, PRIMARY KEY(`id`))");
        // Fixed row id 42 with INSERT OR REPLACE keeps exactly one identity row, overwriting any
        // earlier hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f2e284a6d9716f307ad2fd9d2fab9ab')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Drops every table that createAllTables makes, but not room_master_table, so a rebuilt
        // schema rewrites the identity row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `a`");
        _db.execSQL("DROP TABLE IF EXISTS `b`");
        _db.execSQL("DROP TABLE IF EXISTS `c`");
        _db.execSQL("DROP TABLE IF EXISTS `d`");
        _db.execSQL("DROP TABLE IF EXISTS `e`");
        _db.execSQL("DROP TABLE IF EXISTS `f`");
        // Registered callbacks are told of the destructive migration only after all six tables are
        // gone; with no callbacks registered the field is null and the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // Runs after the tables have been created, so each callback sees the full schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised, since tracking needs the live
        // database; callbacks then run last, once both are ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes the full-text sync triggers before migrating so they cannot fire on tables being
        // rewritten; the empty onPostMigrate adds nothing afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Compares each expected table with what the file really holds, in order a to f, and stops
      // at the first mismatch, so the failure text names only one table.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null flag and primary-key position (0
        // means not in the key); for a, n is INTEGER NOT NULL at key position 1 and q is nullable
        // TEXT, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsA = new HashMap<String, TableInfo.Column>(2);
        _columnsA.put("n", new TableInfo.Column("n", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsA.put("q", new TableInfo.Column("q", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean a table that has gained an index or foreign key in
        // the file will no longer compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysA = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesA = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoA = new TableInfo("a", _columnsA, _foreignKeysA, _indicesA);
        // Reads the live column, key and index layout of a from the file; a missing table yields a
        // TableInfo that cannot equal the expected one.
        final TableInfo _existingA = TableInfo.read(_db, "a");
        if (!_infoA.equals(_existingA)) {
          // The message puts the expected layout beside the found one, so a maintainer can read
          // which column differs.
          return new RoomOpenHelper.ValidationResult(false, "a(com.fast.utils.Tba).\n"
                  + " Expected:\n" + _infoA + "\n"
                  + " Found:\n" + _existingA);
        }
        final HashMap<String, TableInfo.Column> _columnsB = new HashMap<String, TableInfo.Column>(4);
        _columnsB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsB.put("p", new TableInfo.Column("p", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsB.put("c", new TableInfo.Column("c", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsB.put("u", new TableInfo.Column("u", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoB = new TableInfo("b", _columnsB, _foreignKeysB, _indicesB);
        final TableInfo _existingB = TableInfo.read(_db, "b");
        if (!_infoB.equals(_existingB)) {
          return new RoomOpenHelper.ValidationResult(false, "b(com.fast.utils.Tbb).\n"
                  + " Expected:\n" + _infoB + "\n"
                  + " Found:\n" + _existingB);
        }
        final HashMap<String, TableInfo.Column> _columnsC = new HashMap<String, TableInfo.Column>(4);
        _columnsC.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsC.put("b", new TableInfo.Column("b", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsC.put("c", new TableInfo.Column("c", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In c the column d is INTEGER NOT NULL, matching the schema, so a nullable d in the file
        // would fail this check.
        _columnsC.put("d", new TableInfo.Column("d", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysC = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesC = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoC = new TableInfo("c", _columnsC, _foreignKeysC, _indicesC);
        final TableInfo _existingC = TableInfo.read(_db, "c");
        if (!_infoC.equals(_existingC)) {
          return new RoomOpenHelper.ValidationResult(false, "c(com.fast.utils.Tbc).\n"
                  + " Expected:\n" + _infoC + "\n"
                  + " Found:\n" + _existingC);
        }
        final HashMap<String, TableInfo.Column> _columnsD = new HashMap<String, TableInfo.Column>(4);
        _columnsD.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD.put("b", new TableInfo.Column("b", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD.put("c", new TableInfo.Column("c", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsD.put("d", new TableInfo.Column("d", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoD = new TableInfo("d", _columnsD, _foreignKeysD, _indicesD);
        final TableInfo _existingD = TableInfo.read(_db, "d");
        if (!_infoD.equals(_existingD)) {
          return new RoomOpenHelper.ValidationResult(false, "d(com.fast.utils.Tbd).\n"
                  + " Expected:\n" + _infoD + "\n"
                  + " Found:\n" + _existingD);
        }
        final HashMap<String, TableInfo.Column> _columnsE = new HashMap<String, TableInfo.Column>(4);
        _columnsE.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsE.put("a", new TableInfo.Column("a", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsE.put("b", new TableInfo.Column("b", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsE.put("c", new TableInfo.Column("c", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoE = new TableInfo("e", _columnsE, _foreignKeysE, _indicesE);
        final TableInfo _existingE = TableInfo.read(_db, "e");
        if (!_infoE.equals(_existingE)) {
          return new RoomOpenHelper.ValidationResult(false, "e(com.fast.utils.Tbe).\n"
                  + " Expected:\n" + _infoE + "\n"
                  + " Found:\n" + _existingE);
        }
        // Table f mirrors a: an INTEGER key at position 1 plus one nullable TEXT column.
        final HashMap<String, TableInfo.Column> _columnsF = new HashMap<String, TableInfo.Column>(2);
        _columnsF.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsF.put("a", new TableInfo.Column("a", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysF = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesF = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoF = new TableInfo("f", _columnsF, _foreignKeysF, _indicesF);
        final TableInfo _existingF = TableInfo.read(_db, "f");
        if (!_infoF.equals(_existingF)) {
          return new RoomOpenHelper.ValidationResult(false, "f(com.fast.utils.Tbf).\n"
                  + " Expected:\n" + _infoF + "\n"
                  + " Found:\n" + _existingF);
        }
        // Reached only when all six tables match; the null message is unused on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2f2e284a6d9716f307ad2fd9d2fab9ab", "fc7a8d09c8b67460a39a4bc6eed928a6");
    // The database file name comes from the caller's configuration, and the callback built above
    // is what drives create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory picks the concrete SQLite helper; this method does not open the database itself.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so the tracker only watches the six named tables directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The name list must match the created tables, or writes to an unlisted table will not notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "a","b","c","d","e","f");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes, checkpoint and VACUUM below are blocking disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `a`");
      _db.execSQL("DELETE FROM `b`");
      _db.execSQL("DELETE FROM `c`");
      _db.execSQL("DELETE FROM `d`");
      _db.execSQL("DELETE FROM `e`");
      _db.execSQL("DELETE FROM `f`");
      // Marked successful only after the last delete; if any statement throws, endTransaction
      // rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so VACUUM works on the main file; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so the base
    // class can check that the needed converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TableADao.class, TableADaoImpl.getConverters());
    _typeConvertersMap.put(TableBDao.class, TableBDaoImpl.getConverters());
    _typeConvertersMap.put(TableCDao.class, TableCDaoImpl.getConverters());
    _typeConvertersMap.put(TableDDao.class, TableDDaoImpl.getConverters());
    _typeConvertersMap.put(TableEDao.class, TableEDaoImpl.getConverters());
    _typeConvertersMap.put(TableFDao.class, TableFDaoImpl.getConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist for this version, so the supplied spec map is ignored and an empty
    // list is returned.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the unlocked read serves the common case, and the re-check under
   * the lock makes concurrent first callers share the one instance. The five getters below follow
   * the same pattern.
   */
  @Override
  public TableADao TbaD() {
    if (_tableADao != null) {
      return _tableADao;
    } else {
      synchronized(this) {
        // A second thread may have created the DAO while this one waited for the lock, so the
        // field is tested again before building.
        if(_tableADao == null) {
          _tableADao = new TableADaoImpl(this);
        }
        return _tableADao;
      }
    }
  }

  @Override
  public TableBDao TbbD() {
    if (_tableBDao != null) {
      return _tableBDao;
    } else {
      // All six getters lock on this same object, so creating one DAO briefly blocks first-time
      // creation of the others.
      synchronized(this) {
        if(_tableBDao == null) {
          _tableBDao = new TableBDaoImpl(this);
        }
        return _tableBDao;
      }
    }
  }

  @Override
  public TableCDao TbcD() {
    if (_tableCDao != null) {
      return _tableCDao;
    } else {
      synchronized(this) {
        if(_tableCDao == null) {
          _tableCDao = new TableCDaoImpl(this);
        }
        return _tableCDao;
      }
    }
  }

  @Override
  public TableDDao TbdD() {
    if (_tableDDao != null) {
      return _tableDDao;
    } else {
      synchronized(this) {
        if(_tableDDao == null) {
          _tableDDao = new TableDDaoImpl(this);
        }
        return _tableDDao;
      }
    }
  }

  @Override
  public TableEDao TbeD() {
    if (_tableEDao != null) {
      return _tableEDao;
    } else {
      synchronized(this) {
        if(_tableEDao == null) {
          _tableEDao = new TableEDaoImpl(this);
        }
        return _tableEDao;
      }
    }
  }

  @Override
  public TableFDao TbfD() {
    if (_tableFDao != null) {
      return _tableFDao;
    } else {
      synchronized(this) {
        if(_tableFDao == null) {
          _tableFDao = new TableFDaoImpl(this);
        }
        return _tableFDao;
      }
    }
  }
}
