/*
 * Runs the face table's SQL through Room. Three statement adapters, built once in the constructor,
 * serve insert, delete and update, and each call runs inside its own transaction. getAll and
 * findBySign take a pooled query, map every row through readAll, and release the cursor and the
 * query in finally blocks. bindId and bindAll hold the column order that the insert and update
 * statements share, so a column added to one SQL string must be bound in both.
 */
package dao;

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

import app.face.FaceItem;

/**
 * Implementation of FaceDao over the `face` table, in the shape Room generates for Java.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FaceDao_Impl implements FaceDao {
  private final RoomDatabase __db;

  // With INSERT OR REPLACE, inserting a row whose id already exists replaces that row instead of
  // failing.
  private final EntityInsertionAdapter<FaceItem> __insertionAdapterOfFaceItem;

  private final EntityDeletionOrUpdateAdapter<FaceItem> __deletionAdapterOfFaceItem;

  private final EntityDeletionOrUpdateAdapter<FaceItem> __updateAdapterOfFaceItem;

  public FaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFaceItem = new EntityInsertionAdapter<FaceItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `face` (`id`,`time_add`,`face_path`,`src_face_path`,`img_sign`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceItem value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfFaceItem = new EntityDeletionOrUpdateAdapter<FaceItem>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on id alone. An item with a null id binds NULL, and id = NULL is
        // never true in SQL, so nothing is deleted.
        return "DELETE FROM `face` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceItem value) {
        bindId(stmt, 1, value);
      }
    };
    this.__updateAdapterOfFaceItem = new EntityDeletionOrUpdateAdapter<FaceItem>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 to 5 take the new values and slot 6 takes the id of the row to change, so id is
        // rewritten to its own value.
        return "UPDATE OR ABORT `face` SET `id` = ?,`time_add` = ?,`face_path` = ?,`src_face_path` = ?,`img_sign` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FaceItem value) {
        bindAll(stmt, value);
        bindId(stmt, 6, value);
      }
    };
  }

  private static void bindId(SupportSQLiteStatement stmt, int index, FaceItem value) {
    // The id is a boxed Long that may be null, and a null binds SQL NULL instead of being unboxed
    // and throwing.
    if (value.getId() == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value.getId());
    }
  }

  private static void bindAll(SupportSQLiteStatement stmt, FaceItem value) {
    bindId(stmt, 1, value);
    // Slots 2 to 5 follow the column list of both SQL strings: time_add, face_path, src_face_path,
    // img_sign.
    stmt.bindLong(2, value.getLive());
    stmt.bindString(3, value.getFaceImg());
    stmt.bindString(4, value.getOriginalImg());
    stmt.bindString(5, value.getFaceSign());
  }

  @Override
  public void insert(final FaceItem face) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally commits only if setTransactionSuccessful was reached. If the
    // adapter throws, the write is rolled back and the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFaceItem.insert(face);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FaceItem face) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFaceItem.handle(face);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FaceItem face) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFaceItem.handle(face);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FaceItem> getAll() {
    final String _sql = "SELECT * FROM face ORDER BY time_add DESC";
    // A pooled statement with no bind arguments; release in the finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static List<FaceItem> readAll(final Cursor _cursor) {
    // Columns are found by name once before the loop, so their order in SELECT * does not matter;
    // a missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "time_add");
    final int _cursorIndexOfFaceImg = CursorUtil.getColumnIndexOrThrow(_cursor, "face_path");
    final int _cursorIndexOfOriginalImg = CursorUtil.getColumnIndexOrThrow(_cursor, "src_face_path");
    final int _cursorIndexOfFaceSign = CursorUtil.getColumnIndexOrThrow(_cursor, "img_sign");
    final List<FaceItem> _result = new ArrayList<FaceItem>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // isNull is checked first because getLong would read a NULL id as 0.
      final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
      _result.add(new FaceItem(_tmpId, _cursor.getLong(_cursorIndexOfLive), _cursor.getString(_cursorIndexOfFaceImg),
          _cursor.getString(_cursorIndexOfOriginalImg), _cursor.getString(_cursorIndexOfFaceSign)));
    }
    return _result;
  }

  @Override
  public FaceItem findBySign(final String sign) {
    final String _sql = "SELECT * FROM face WHERE img_sign = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, sign);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FaceItem> _result = readAll(_cursor);
      // LIMIT 1 leaves at most one row, so the result is that row, or null when no face has the
      // sign.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because every column binds and reads as a plain long or string, so no converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
