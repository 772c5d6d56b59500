package com.lorlabex.yingpai.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;

import dao.FaceDao;
import dao.FaceDao_Impl;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

  // Written only inside faceDao's synchronized block; volatile so that the unlocked first check
  // sees a fully constructed instance.
  public volatile FaceDao faceDaoInstance;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version this delegate reports to RoomOpenHelper.
    final RoomOpenHelper _schemaHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is a nullable INTEGER primary key; the other four columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `face` (`id` INTEGER, `time_add` INTEGER NOT NULL, `face_path` TEXT NOT NULL, `src_face_path` TEXT NOT NULL, `img_sign` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Together with the next index, this makes a second row with an existing face_path or
        // img_sign fail; validation below expects exactly these two unique indexes.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_face_face_path` ON `face` (`face_path`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_face_img_sign` ON `face` (`img_sign`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same string passed as the first hash argument to
        // RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e598fc97a2bf5322204881fcbeec8416')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only face is dropped; room_master_table stays in place.
        db.execSQL("DROP TABLE IF EXISTS `face`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Hands the opened database to the RoomDatabase base class before the invalidation tracker
        // is initialized on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Expected shape: id has primary-key position 1 and the other columns 0, every column
        // comes from the entity, and none has a default value.
        final HashMap<String, TableInfo.Column> _columnsFace = new HashMap<String, TableInfo.Column>(5);
        _columnsFace.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("time_add", new TableInfo.Column("time_add", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("face_path", new TableInfo.Column("face_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("src_face_path", new TableInfo.Column("src_face_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFace.put("img_sign", new TableInfo.Column("img_sign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFace = new HashSet<TableInfo.Index>(2);
        _indicesFace.add(new TableInfo.Index("index_face_face_path", true, Arrays.asList("face_path"), Arrays.asList("ASC")));
        _indicesFace.add(new TableInfo.Index("index_face_img_sign", true, Arrays.asList("img_sign"), Arrays.asList("ASC")));
        final TableInfo _infoFace = new TableInfo("face", _columnsFace, _foreignKeysFace, _indicesFace);

        // columns of the existing table
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        // Each row of table_info describes one existing column, and its name, type, notnull, pk
        // and dflt_value fields rebuild a Column for comparison.
        final Cursor _columnsCursor = db.query("PRAGMA table_info(`face`)");
        try {
          // When the cursor has no result columns, the index lookups are skipped and the map stays
          // empty, so the comparison below fails.
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnsCursor.getColumnIndex("name");
            final int _typeIndex = _columnsCursor.getColumnIndex("type");
            final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnsCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
            while (_columnsCursor.moveToNext()) {
              final String _name = _columnsCursor.getString(_nameIndex);
              final String _type = _columnsCursor.getString(_typeIndex);
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
              final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, TableInfo.CREATED_FROM_DATABASE));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        // foreign keys of the existing table
        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeysCursor = db.query("PRAGMA foreign_key_list(`face`)");
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          // Reads every row up front, sorted by key id and then by seq, so the loop below can
          // group rows by id.
          final List<ForeignKeyWithSequence> _ordered = readForeignKeyFieldMappings(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeysCursor.moveToPosition(_position);
            // A multi-column key spans several rows with the same id. Only its seq 0 row creates
            // the ForeignKey, which collects the from and to columns of all rows with that id.
            // Example: rows (id 0, seq 0, a to x) and (id 0, seq 1, b to y) yield one key with
            // columns [a, b] referencing [x, y].
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeysCursor.getInt(_idIndex);
              final ArrayList<String> _myColumns = new ArrayList<String>();
              final ArrayList<String> _refColumns = new ArrayList<String>();
              for (ForeignKeyWithSequence _key : _ordered) {
                if (_key.a == _id) {
                  _myColumns.add(_key.c);
                  _refColumns.add(_key.d);
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex),
                  _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                  _myColumns, _refColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        // indices of the existing table; null when they can't be read
        HashSet<TableInfo.Index> _existingIndices = null;
        final Cursor _indicesCursor = db.query("PRAGMA index_list(`face`)");
        try {
          final int _nameIndex = _indicesCursor.getColumnIndex("name");
          final int _originIndex = _indicesCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          // If any of the three result columns is missing, the set stays null.
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            _existingIndices = new HashSet<TableInfo.Index>();
            while (_indicesCursor.moveToNext()) {
              // Only indexes with origin "c", the ones made by CREATE INDEX, are compared;
              // SQLite's automatic indexes for UNIQUE or PRIMARY KEY constraints are skipped.
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              final TableInfo.Index _index = readIndex(db, _indicesCursor.getString(_nameIndex),
                  _indicesCursor.getInt(_uniqueIndex) == 1);
              // A single unreadable index discards the whole set and leaves it null.
              if (_index == null) {
                _existingIndices = null;
                break;
              }
              _existingIndices.add(_index);
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final TableInfo _existingFace = new TableInfo("face", _existingColumns, _existingForeignKeys, _existingIndices);
        if (!_infoFace.equals(_existingFace)) {
          // The message names the table and the entity class and prints both TableInfo values, so
          // a mismatch shows exactly what differs.
          return new RoomOpenHelper.ValidationResult(false, "face(com.lorlabex.yingpai.db.Face).\n"
                  + " Expected:\n" + _infoFace + "\n"
                  + " Found:\n" + _existingFace);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e598fc97a2bf5322204881fcbeec8416", "b2e906893c615714f7881ff2368b0dee");
    final Context _context = config.context;
    final String _name = config.name;
    // This check runs after the schema helper is built but before the factory is called; a null
    // context throws IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Passing the schema helper as the callback routes table creation, opening and validation
    // through the delegate above.
    return config.sqliteOpenHelperFactory.create(Configuration.builder(_context).name(_name).callback(_schemaHelper).build());
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _daoDependencies = new HashMap<Class<?>, List<Class<?>>>();
    // FaceDao needs no type converters, so its list is empty.
    _daoDependencies.put(FaceDao.class, Collections.emptyList());
    return _daoDependencies;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // face is the only table the tracker watches; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "face");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public void clearAllTables() {
    // The false flag tells performClear the schema has no foreign keys to handle while it clears
    // face.
    performClear(false, "face");
  }

  /** One row of PRAGMA foreign_key_list: key id, column sequence, from column (c), to column (d). */
  static final class ForeignKeyWithSequence implements Comparable<ForeignKeyWithSequence> {
    /**
     * Holds the key id; b holds the column's sequence number within that key.
     */
    final int a;
    final int b;
    final String c;
    final String d;

    ForeignKeyWithSequence(int id, int sequence, String from, String to) {
      this.a = id;
      this.b = sequence;
      this.c = from;
      this.d = to;
    }

    /**
     * Orders by key id first, then by seq. Example: (0, 1) sorts after (0, 0) and before (1, 0).
     */
    @Override
    public int compareTo(ForeignKeyWithSequence other) {
      final int idCmp = a - other.a;
      return idCmp == 0 ? b - other.b : idCmp;
    }
  }

  /** Reads every row of a PRAGMA foreign_key_list cursor, ordered by key id, then sequence. */
  static List<ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
    final int idColumnIndex = cursor.getColumnIndex("id");
    final int seqColumnIndex = cursor.getColumnIndex("seq");
    final int fromColumnIndex = cursor.getColumnIndex("from");
    final int toColumnIndex = cursor.getColumnIndex("to");
    final List<ForeignKeyWithSequence> result = new ArrayList<ForeignKeyWithSequence>();
    // Rewinds before reading, because the caller's cursor may be at any position; the caller later
    // moves to each row explicitly.
    cursor.moveToPosition(-1);
    while (cursor.moveToNext()) {
      result.add(new ForeignKeyWithSequence(cursor.getInt(idColumnIndex), cursor.getInt(seqColumnIndex),
          cursor.getString(fromColumnIndex), cursor.getString(toColumnIndex)));
    }
    // Sorting makes each key's rows contiguous and puts them in seq order, so the caller's id
    // filter collects column pairs in key-column order.
    Collections.sort(result);
    return result;
  }

  /** Reads one index with PRAGMA index_xinfo; null when it has no readable columns. */
  static TableInfo.Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
    // index_xinfo lists the index's key columns and also auxiliary columns, and the loop below
    // filters out the auxiliary ones.
    final Cursor cursor = db.query("PRAGMA index_xinfo(`" + name + "`)");
    try {
      final int seqnoColumnIndex = cursor.getColumnIndex("seqno");
      final int cidColumnIndex = cursor.getColumnIndex("cid");
      final int nameColumnIndex = cursor.getColumnIndex("name");
      final int descColumnIndex = cursor.getColumnIndex("desc");
      // If any result column is missing, null is returned, and the caller then drops the whole
      // index set.
      if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
        return null;
      }
      // TreeMaps keyed by seqno yield columns and orders in key order even when rows arrive out of
      // order. Example: seqno 1 "b" and seqno 0 "a" give [a, b].
      final java.util.TreeMap<Integer, String> columnsMap = new java.util.TreeMap<Integer, String>();
      final java.util.TreeMap<Integer, String> ordersMap = new java.util.TreeMap<Integer, String>();
      while (cursor.moveToNext()) {
        final int cid = cursor.getInt(cidColumnIndex);
        if (cid < 0) {
          // Auxiliary column of the index, not one of its keys.
          continue;
        }
        final int seq = cursor.getInt(seqnoColumnIndex);
        columnsMap.put(seq, cursor.getString(nameColumnIndex));
        // A nonzero desc value marks a descending key column; zero gives ASC.
        ordersMap.put(seq, cursor.getInt(descColumnIndex) > 0 ? "DESC" : "ASC");
      }
      return new TableInfo.Index(name, unique, new ArrayList<String>(columnsMap.values()),
          new ArrayList<String>(ordersMap.values()));
    } finally {
      cursor.close();
    }
  }

  @Override
  public FaceDao faceDao() {
    // The fast path skips locking once an instance exists, and the second check inside the lock
    // keeps two threads from each creating one.
    if (faceDaoInstance != null) {
      return faceDaoInstance;
    } else {
      synchronized(this) {
        if(faceDaoInstance == null) {
          faceDaoInstance = new FaceDao_Impl(this);
        }
        return faceDaoInstance;
      }
    }
  }
}
