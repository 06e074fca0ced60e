/*
 * Supplies the Room database behind DoxigateDatabase. It provides an open helper that creates,
 * validates and opens the single DoxigateFolder table, an invalidation tracker that watches that
 * table, a wipe of all rows, and a folder DAO that is created lazily and shared by all callers.
 * Room calls createOpenHelper and createInvalidationTracker while it builds the database. The
 * delegate's callbacks then run as SQLite creates, migrates or opens the file. The hash written
 * into room_master_table is the same one passed to RoomOpenHelper below, which compares it with
 * the stored value on open.
 */
package com.selveza.gobmobile.doxigate.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.selveza.gobmobile.doxigate.database.dao.DoxigateFolderDao;
import com.selveza.gobmobile.doxigate.database.dao.DoxigateFolderDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Written by hand in the form Room 2.2.5 generates for DoxigateDatabase, because the build runs no
 * annotation processor. Room.databaseBuilder finds it by its name. The table matches the columns
 * DoxigateFolderDao_Impl reads and writes (the field type is stored in the column json).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DoxigateDatabase_Impl extends DoxigateDatabase {
  // Volatile, so the unlocked first check in folderDao sees a fully built DAO when another thread
  // has published it.
  private volatile DoxigateFolderDao _doxigateFolderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version and must equal the version in
    // DoxigateDatabase's annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the autoincrementing primary key. documentId is the only other NOT NULL column,
        // and all remaining columns are nullable TEXT, matching what onValidateSchema expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DoxigateFolder` (`childId` TEXT, `message` TEXT, `parentId` TEXT, `documentId` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `json` TEXT, `id` TEXT, `name` TEXT, `meta` TEXT, `children` TEXT, `status` TEXT, `permissions` TEXT, `created` TEXT, `createdBy` TEXT, `lastChanged` TEXT)");
        // This is Room's own bookkeeping table: row 42 holds the identity hash checked when the
        // file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7276cd4e26f92c8dce8dc888919a010')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration. Registered callbacks are told only after the table has
        // been dropped.
        _db.execSQL("DROP TABLE IF EXISTS `DoxigateFolder`");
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
        // Room keeps the opened database and starts change tracking before any registered callback
        // sees it.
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
        // Drops Room's full-text sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This is the expected schema: notNull is true only for documentId and uid, and uid alone
        // has primary key position 1. Any change to the CREATE statement above must be mirrored
        // here.
        final HashMap<String, TableInfo.Column> _columnsDoxigateFolder = new HashMap<String, TableInfo.Column>(15);
        _columnsDoxigateFolder.put("childId", new TableInfo.Column("childId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("documentId", new TableInfo.Column("documentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDoxigateFolder.put("lastChanged", new TableInfo.Column("lastChanged", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoxigateFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDoxigateFolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoxigateFolder = new TableInfo("DoxigateFolder", _columnsDoxigateFolder, _foreignKeysDoxigateFolder, _indicesDoxigateFolder);
        // The table is read as it exists in the file. Any difference in columns, foreign keys or
        // indices fails validation, and the message holds both descriptions.
        final TableInfo _existingDoxigateFolder = TableInfo.read(_db, "DoxigateFolder");
        if (! _infoDoxigateFolder.equals(_existingDoxigateFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "DoxigateFolder(com.selveza.gobmobile.doxigate.gson.DoxigateFolder).\n"
                  + " Expected:\n" + _infoDoxigateFolder + "\n"
                  + " Found:\n" + _existingDoxigateFolder);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d7276cd4e26f92c8dce8dc888919a010", "d7276cd4e26f92c8dce8dc888919a010");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only DoxigateFolder is observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DoxigateFolder");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless allowMainThreadQueries is set, which
    // DoxigateDatabase does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DoxigateFolder`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves the write-ahead log into the main file before VACUUM shrinks it.
      // VACUUM cannot run inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DoxigateFolderDao folderDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // synchronized block builds the DAO at most once.
    if (_doxigateFolderDao != null) {
      return _doxigateFolderDao;
    } else {
      synchronized(this) {
        if(_doxigateFolderDao == null) {
          _doxigateFolderDao = new DoxigateFolderDao_Impl(this);
        }
        return _doxigateFolderDao;
      }
    }
  }
}
