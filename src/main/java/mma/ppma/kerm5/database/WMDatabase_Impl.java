/*
 * Supplies the Room machinery for WMDatabase: an open helper whose delegate creates, drops and
 * validates the dannie table, an invalidation tracker on that table, a bulk clear, and a lazily
 * created WMDao_Impl. On first open createAllTables builds the schema and stores the identity
 * hash. On later opens RoomOpenHelper checks that stored hash, and onValidateSchema compares the
 * table's actual columns with the expected ones.
 */
package mma.ppma.kerm5.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WMDatabase_Impl extends WMDatabase {
  private volatile WMDao _wMDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an AUTOINCREMENT primary key, which is why WMDao_Impl binds id 0 as NULL on
        // insert; title is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dannie` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 keeps a single identity row, replaced on each create. The stored
        // hash must equal the identity hash passed to RoomOpenHelper below, because Room compares
        // the two on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ff989fdc974c1b8321152904a0a7a1d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room drops tables for a destructive migration; registered callbacks are
        // notified only after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `dannie`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that the invalidation tracker and the user callbacks both work
        // on the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDannie = new HashMap<String, TableInfo.Column>(2);
        // Expected shape: id is INTEGER NOT NULL at primary-key position 1; title is nullable TEXT
        // at position 0, so it is not part of the key. There are no foreign keys or indices.
        _columnsDannie.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDannie.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDannie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDannie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDannie = new TableInfo("dannie", _columnsDannie, _foreignKeysDannie, _indicesDannie);
        final TableInfo _existingDannie = TableInfo.read(_db, "dannie");
        // Any difference, such as a title column declared NOT NULL in the file, fails validation
        // with a message showing both shapes.
        if (! _infoDannie.equals(_existingDannie)) {
          return new RoomOpenHelper.ValidationResult(false, "dannie(mma.ppma.kerm5.database.WMEntity).\n"
                  + " Expected:\n" + _infoDannie + "\n"
                  + " Found:\n" + _existingDannie);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2ff989fdc974c1b8321152904a0a7a1d", "9c498d8e1b4e670531a45b2ebdfecada");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only dannie is observed, since there are no FTS shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dannie");
  }

  @Override
  public void clearAllTables() {
    // clearAllTables refuses the main thread even though the builder allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `dannie`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run after the transaction ends. VACUUM is skipped while an
      // outer transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WMDao.class, WMDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WMDao wmDAO() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the recheck
    // inside synchronized keeps one WMDao_Impl per database.
    if (_wMDao != null) {
      return _wMDao;
    } else {
      synchronized(this) {
        if(_wMDao == null) {
          _wMDao = new WMDao_Impl(this);
        }
        return _wMDao;
      }
    }
  }
}
