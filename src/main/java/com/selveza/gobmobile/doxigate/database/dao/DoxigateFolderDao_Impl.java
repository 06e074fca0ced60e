/*
 * Stores and reads DoxigateFolder rows in the SQLite table doxigateFolder through Room, using one
 * RoomDatabase shared by every statement in the class. The constructor prepares an insert adapter,
 * an update adapter and three reusable delete statements, and each write method wraps its
 * statement in its own transaction. Reads either run once on the calling thread and return a list,
 * or return LiveData whose query runs again whenever the doxigateFolder table is invalidated. The
 * list fields meta, children and permissions are turned into strings by three converters on the
 * way in and parsed back on the way out. The entity field type travels through the column named
 * json.
 */
package com.selveza.gobmobile.doxigate.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selveza.gobmobile.doxigate.database.typeconventer.DoxigateFolderConverter;
import com.selveza.gobmobile.doxigate.database.typeconventer.MetaTypeConverter;
import com.selveza.gobmobile.doxigate.database.typeconventer.StringTypeConverter;
import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract queries of DoxigateFolderDao against the database passed to the
 * constructor. Its only state is a set of final references built once. Every bind method and every
 * read loop depends on the same fifteen-column order and on the same pairing of column json with
 * field type, so a change to one must be copied into all of them.
 */
@SuppressWarnings("unchecked")
public final class DoxigateFolderDao_Impl extends DoxigateFolderDao {
  /**
   * Source of transactions, of the invalidation tracker behind the LiveData reads, and of the
   * connection every statement below executes on.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and its binder, so the compiled statement can be reused across calls to
   * insert.
   */
  private final EntityInsertionAdapter<DoxigateFolder> __insertionAdapterOfDoxigateFolder;

  /**
   * Rewrites every column of the row whose uid matches the entity's uid.
   */
  private final EntityDeletionOrUpdateAdapter<DoxigateFolder> __updateAdapterOfDoxigateFolder;

  /**
   * Shared statements are compiled once and handed out by acquire, and every method here returns
   * them with release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDocumentInFolder;

  public DoxigateFolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order below must follow the column list in createQuery: parameter n fills the n-th
    // listed column.
    this.__insertionAdapterOfDoxigateFolder = new EntityInsertionAdapter<DoxigateFolder>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception rather than
        // replace the existing row. The fifth parameter is uid wrapped in nullif, so a uid of 0 is
        // written as NULL and any other value is written unchanged; for example, uid 0 becomes
        // NULL and uid 7 stays 7.
        return "INSERT OR ABORT INTO `DoxigateFolder` (`childId`,`message`,`parentId`,`documentId`,`uid`,`json`,`id`,`name`,`meta`,`children`,`status`,`permissions`,`created`,`createdBy`,`lastChanged`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoxigateFolder value) {
        // Each nullable string is checked first because bindString on the Android statement does
        // not accept null, so a null field must be bound as SQL NULL through bindNull.
        if (value.childId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.childId);
        }
        if (value.message == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.message);
        }
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.parentId);
        }
        // documentId and uid are primitives and are bound with no null check; uid goes into the
        // nullif slot of the SQL, so an unset uid of 0 is never stored as 0.
        stmt.bindLong(4, value.documentId);
        stmt.bindLong(5, value.uid);
        // The field type is written to column json at position 6; every read maps column json back
        // into type, so the two names always refer to the same value.
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.type);
        }
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.name);
        }
        // meta is serialized to one string by MetaTypeConverter; if the converter returns null,
        // the column is stored as NULL.
        final String _tmp = MetaTypeConverter.someObjectListToString(value.meta);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // children, another list, is flattened to text by DoxigateFolderConverter before binding,
        // with the same null rule.
        final String _tmp_1 = DoxigateFolderConverter.someObjectListToString(value.children);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.status == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.status);
        }
        // permissions is flattened to text by StringTypeConverter; a null result becomes a NULL
        // column.
        final String _tmp_2 = StringTypeConverter.someObjectListToString(value.permissions);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.created == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.created);
        }
        if (value.createdBy == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.createdBy);
        }
        if (value.lastChanged == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.lastChanged);
        }
      }
    };
    // Used by update; the row to change is chosen only by uid, and every other column is
    // overwritten from the entity.
    this.__updateAdapterOfDoxigateFolder = new EntityDeletionOrUpdateAdapter<DoxigateFolder>(__db) {
      @Override
      public String createQuery() {
        // All fifteen columns are set, including uid itself, and the WHERE clause uses a sixteenth
        // parameter. If no row has that uid, nothing changes and no error is raised. OR ABORT
        // turns a constraint conflict into an exception.
        return "UPDATE OR ABORT `DoxigateFolder` SET `childId` = ?,`message` = ?,`parentId` = ?,`documentId` = ?,`uid` = ?,`json` = ?,`id` = ?,`name` = ?,`meta` = ?,`children` = ?,`status` = ?,`permissions` = ?,`created` = ?,`createdBy` = ?,`lastChanged` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoxigateFolder value) {
        if (value.childId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.childId);
        }
        if (value.message == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.message);
        }
        if (value.parentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.parentId);
        }
        stmt.bindLong(4, value.documentId);
        // uid is bound both as the new value and, below, as the WHERE key; because both come from
        // the same field, this statement can never move a row to a different uid.
        stmt.bindLong(5, value.uid);
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.type);
        }
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.name);
        }
        final String _tmp = MetaTypeConverter.someObjectListToString(value.meta);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1 = DoxigateFolderConverter.someObjectListToString(value.children);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.status == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.status);
        }
        final String _tmp_2 = StringTypeConverter.someObjectListToString(value.permissions);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.created == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.created);
        }
        if (value.createdBy == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.createdBy);
        }
        if (value.lastChanged == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.lastChanged);
        }
        // Parameter 16 is the WHERE key and selects the single row to overwrite.
        stmt.bindLong(16, value.uid);
      }
    };
    // Removes every row whose id equals the bound value.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doxigateFolder WHERE id = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so each run empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doxigateFolder";
        return _query;
      }
    };
    // Removes every row whose parentId equals the bound value.
    this.__preparedStmtOfDeleteDocumentInFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doxigateFolder WHERE parentId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(DoxigateFolder folder) {
    // Room throws here if a blocking call is made while a suspending transaction holds the
    // database.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is
    // skipped and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the entity, executes the insert and
      // releases the statement.
      __insertionAdapterOfDoxigateFolder.insert(folder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DoxigateFolder folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE; the count of changed rows is discarded, so an update
      // that matches no uid passes silently.
      __updateAdapterOfDoxigateFolder.handle(folder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's version of this method inside one transaction, so all of its steps
   * commit together or roll back together.
   */
  @Override
  public void insertAndDeleteInTransaction(DoxigateFolder newDoxigateFolder,
      DoxigateFolder oldDoxigateFolder) {
    // This method has no assertNotSuspendingTransaction call before it opens the transaction.
    // Writes the base method makes on this database while the transaction is open join it, so if
    // any of them fails, none of them is kept.
    __db.beginTransaction();
    try {
      super.insertAndDeleteInTransaction(newDoxigateFolder, oldDoxigateFolder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins; it is released only after
    // endTransaction in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and because `id = NULL` is never true in SQL, the call then deletes
    // nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in the finally block, so it is returned to the shared holder
      // even when executeUpdateDelete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears every row; any LiveData returned by this class is invalidated and re-runs its
      // query, so it will emit an empty result.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteDocumentInFolder(String parentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocumentInFolder.acquire();
    int _argIndex = 1;
    // A null parentId matches nothing, so rows whose parentId is NULL are never removed by this
    // method even though getTransactions lists them.
    if (parentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDocumentInFolder.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DoxigateFolder>> get(String parentId) {
    // Exact match on parentId; a null argument binds NULL, so the LiveData always delivers an
    // empty list.
    final String _sql = "SELECT * FROM doxigateFolder WHERE parentId = ?";
    // RoomSQLiteQuery.acquire gives a query object with one argument slot, which is filled before
    // the LiveData is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // The LiveData watches only the doxigateFolder table. Each time Room marks that table changed
    // while the LiveData is active, call runs again with the same bound statement and posts a
    // fresh list. false means call is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"doxigateFolder"}, false, new Callable<List<DoxigateFolder>>() {
      @Override
      public List<DoxigateFolder> call() throws Exception {
        // The third argument false asks DBUtil not to copy the cursor into memory; null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run; getColumnIndexOrThrow throws if
          // the result set lacks a column, for instance if the table was created without
          // lastChanged.
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          // Column json is read into the type field, matching how both bind methods write it.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
          // The list is sized to the row count up front, so adding every row never makes it grow.
          final List<DoxigateFolder> _result = new ArrayList<DoxigateFolder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DoxigateFolder _item;
            _item = new DoxigateFolder();
            _item.childId = _cursor.getString(_cursorIndexOfChildId);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            _item.parentId = _cursor.getString(_cursorIndexOfParentId);
            _item.documentId = _cursor.getLong(_cursorIndexOfDocumentId);
            // uid is read with getInt, although both bind methods write it with bindLong.
            _item.uid = _cursor.getInt(_cursorIndexOfUid);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.id = _cursor.getString(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            // Each converter receives the raw column text, which is null when the column holds
            // NULL, and rebuilds the list field from it.
            _item.meta = MetaTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfMeta));
            _item.children = DoxigateFolderConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfChildren));
            _item.status = _cursor.getString(_cursorIndexOfStatus);
            _item.permissions = StringTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfPermissions));
            _item.created = _cursor.getString(_cursorIndexOfCreated);
            _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _item.lastChanged = _cursor.getString(_cursorIndexOfLastChanged);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays bound for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this Callable is finalized, because every re-run of
        // call needs the same bound arguments.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DoxigateFolder>> getTransactions() {
    // NULLIF(parentId, '') turns an empty string into NULL, so rows with parentId NULL or ''
    // match: NULL gives NULL, '' gives NULL, and 'a1' gives 'a1', which fails the test.
    // lastChanged is a string, so ORDER BY uses text comparison; in descending order "9" comes
    // before "10". NULL values of lastChanged sort smallest in SQLite, so they appear last.
    final String _sql = "SELECT * FROM doxigateFolder WHERE NULLIF(parentId, '') IS NULL ORDER BY lastChanged DESC";
    // The query has no parameters, so acquire is called with zero argument slots and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"doxigateFolder"}, false, new Callable<List<DoxigateFolder>>() {
      @Override
      public List<DoxigateFolder> call() throws Exception {
        // Runs again for each table invalidation and maps each row exactly as get does, keeping
        // column order and the json-to-type pairing.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
          final List<DoxigateFolder> _result = new ArrayList<DoxigateFolder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DoxigateFolder _item;
            _item = new DoxigateFolder();
            _item.childId = _cursor.getString(_cursorIndexOfChildId);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            _item.parentId = _cursor.getString(_cursorIndexOfParentId);
            _item.documentId = _cursor.getLong(_cursorIndexOfDocumentId);
            _item.uid = _cursor.getInt(_cursorIndexOfUid);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.id = _cursor.getString(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.meta = MetaTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfMeta));
            _item.children = DoxigateFolderConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfChildren));
            _item.status = _cursor.getString(_cursorIndexOfStatus);
            _item.permissions = StringTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfPermissions));
            _item.created = _cursor.getString(_cursorIndexOfCreated);
            _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _item.lastChanged = _cursor.getString(_cursorIndexOfLastChanged);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in get, the shared statement lives as long as the Callable, since each rerun reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DoxigateFolder> getTransactionsWithoutLiveData() {
    // Same filter and order as getTransactions, but the query runs once on the calling thread and
    // returns a plain list.
    final String _sql = "SELECT * FROM doxigateFolder WHERE NULLIF(parentId, '') IS NULL ORDER BY lastChanged DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called while a suspending transaction is open, just as the write methods do.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
      final List<DoxigateFolder> _result = new ArrayList<DoxigateFolder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DoxigateFolder _item;
        _item = new DoxigateFolder();
        _item.childId = _cursor.getString(_cursorIndexOfChildId);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        _item.documentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.meta = MetaTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfMeta));
        _item.children = DoxigateFolderConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfChildren));
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.permissions = StringTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfPermissions));
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.lastChanged = _cursor.getString(_cursorIndexOfLastChanged);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released as soon as the cursor is closed, because this statement is used once and never
      // re-run.
      _statement.release();
    }
  }

  @Override
  public List<DoxigateFolder> getWithoutLiveData(String parentId) {
    // Blocking form of get: same exact match on parentId, so a null argument yields an empty list.
    final String _sql = "SELECT * FROM doxigateFolder WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
      final List<DoxigateFolder> _result = new ArrayList<DoxigateFolder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DoxigateFolder _item;
        _item = new DoxigateFolder();
        _item.childId = _cursor.getString(_cursorIndexOfChildId);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        _item.documentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.meta = MetaTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfMeta));
        _item.children = DoxigateFolderConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfChildren));
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.permissions = StringTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfPermissions));
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.lastChanged = _cursor.getString(_cursorIndexOfLastChanged);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DoxigateFolder> getById(String id) {
    // Returns every row with this id, so several rows that share an id all come back; a missing id
    // or a null id gives an empty list.
    final String _sql = "SELECT * FROM doxigateFolder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
      final List<DoxigateFolder> _result = new ArrayList<DoxigateFolder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DoxigateFolder _item;
        _item = new DoxigateFolder();
        _item.childId = _cursor.getString(_cursorIndexOfChildId);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        _item.documentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.meta = MetaTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfMeta));
        _item.children = DoxigateFolderConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfChildren));
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.permissions = StringTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfPermissions));
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.lastChanged = _cursor.getString(_cursorIndexOfLastChanged);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DoxigateFolder> getById(String id, String folderId) {
    // Both conditions must hold: id must equal the first argument and the parentId column must
    // equal folderId. If either argument is null the result is empty, since comparing with NULL is
    // never true.
    final String _sql = "SELECT * FROM doxigateFolder WHERE id = ? and parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // folderId fills the second slot, in the same order as the two placeholders in the SQL text.
    _argIndex = 2;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
      final List<DoxigateFolder> _result = new ArrayList<DoxigateFolder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DoxigateFolder _item;
        _item = new DoxigateFolder();
        _item.childId = _cursor.getString(_cursorIndexOfChildId);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.parentId = _cursor.getString(_cursorIndexOfParentId);
        _item.documentId = _cursor.getLong(_cursorIndexOfDocumentId);
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.meta = MetaTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfMeta));
        _item.children = DoxigateFolderConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfChildren));
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.permissions = StringTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfPermissions));
        _item.created = _cursor.getString(_cursorIndexOfCreated);
        _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.lastChanged = _cursor.getString(_cursorIndexOfLastChanged);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<DoxigateFolder> getSingleFolderById(String id) {
    // LIMIT 1 keeps at most one row; with no ORDER BY, which row wins among several that share an
    // id is not fixed by this query.
    final String _sql = "SELECT * FROM doxigateFolder WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The LiveData emits a single entity, or null, and re-runs on every change to the
    // doxigateFolder table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"doxigateFolder"}, false, new Callable<DoxigateFolder>() {
      @Override
      public DoxigateFolder call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
          final DoxigateFolder _result;
          // moveToFirst is false on an empty result, so observers receive null, for example after
          // the row is deleted by delete(id).
          if(_cursor.moveToFirst()) {
            _result = new DoxigateFolder();
            _result.childId = _cursor.getString(_cursorIndexOfChildId);
            _result.message = _cursor.getString(_cursorIndexOfMessage);
            _result.parentId = _cursor.getString(_cursorIndexOfParentId);
            _result.documentId = _cursor.getLong(_cursorIndexOfDocumentId);
            _result.uid = _cursor.getInt(_cursorIndexOfUid);
            _result.type = _cursor.getString(_cursorIndexOfType);
            _result.id = _cursor.getString(_cursorIndexOfId);
            _result.name = _cursor.getString(_cursorIndexOfName);
            _result.meta = MetaTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfMeta));
            _result.children = DoxigateFolderConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfChildren));
            _result.status = _cursor.getString(_cursorIndexOfStatus);
            _result.permissions = StringTypeConverter.stringToSomeObjectList(_cursor.getString(_cursorIndexOfPermissions));
            _result.created = _cursor.getString(_cursorIndexOfCreated);
            _result.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _result.lastChanged = _cursor.getString(_cursorIndexOfLastChanged);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on finalization, as in the other LiveData reads, because each re-run of call
        // needs the bound id.
        _statement.release();
      }
    });
  }
}
