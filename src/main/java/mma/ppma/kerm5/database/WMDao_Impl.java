/*
 * Implements WMDao with prepared SQL. Writes go through an insertion or deletion adapter inside a
 * transaction of their own. Reads acquire a pooled query, walk a cursor and copy the id and title
 * columns into new WMEntity objects. Every call runs synchronously on the calling thread, and each
 * read closes its cursor and releases its query in a finally block.
 */
package mma.ppma.kerm5.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WMDao_Impl implements WMDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WMEntity> __insertionAdapterOfWMEntity;

  private final EntityDeletionOrUpdateAdapter<WMEntity> __deletionAdapterOfWMEntity;

  public WMDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWMEntity = new EntityInsertionAdapter<WMEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the AUTOINCREMENT key. A
        // fresh WMEntity has id 0, so inserting it on an empty table gets id 1. INSERT OR ABORT
        // throws if a given nonzero id already exists.
        return "INSERT OR ABORT INTO `dannie` (`id`,`title`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WMEntity value) {
        stmt.bindLong(1, value.id);
        // title is nullable, so a null is bound as SQL NULL rather than as a string.
        if (value.wmTitle == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.wmTitle);
        }
      }
    };
    this.__deletionAdapterOfWMEntity = new EntityDeletionOrUpdateAdapter<WMEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the title of the passed object plays no part, and an id
        // with no row deletes nothing.
        return "DELETE FROM `dannie` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WMEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void putEntity(WMEntity obj) {
    // endTransaction in finally rolls the write back when the adapter throws before
    // setTransactionSuccessful is reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWMEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntity(WMEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWMEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WMEntity> getDatas() {
    final String _sql = "SELECT * FROM dannie";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWmTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // Sizing the list by getCount() lets it fill without regrowing; an empty table gives an
      // empty list, not null.
      final List<WMEntity> _result = new ArrayList<WMEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WMEntity _item;
        _item = new WMEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfWmTitle)) {
          _item.wmTitle = null;
        } else {
          _item.wmTitle = _cursor.getString(_cursorIndexOfWmTitle);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WMEntity getWMEntity(String wmTitle) {
    final String _sql = "SELECT * FROM dannie WHERE title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds SQL NULL, and in SQL title = NULL matches no row, so that call always
    // returns null.
    if (wmTitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wmTitle);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWmTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final WMEntity _result;
      // title has no unique constraint and the query has no ORDER BY, so with duplicate titles
      // only the first row the cursor yields is mapped.
      if (_cursor.moveToFirst()) {
        _result = new WMEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfWmTitle)) {
          _result.wmTitle = null;
        } else {
          _result.wmTitle = _cursor.getString(_cursorIndexOfWmTitle);
        }
      } else {
        // No matching row yields null rather than an exception; callers test for null to decide
        // whether a title is stored.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The DAO uses no type converters; WMDatabase_Impl registers this empty list under WMDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
