package com.selveza.gobmobile.doxigate.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;

import java.util.List;

/**
 * DoxigateFolderDao
 * Zugriff auf die zwischengespeicherten Doxigate Knoten (Vorgänge, Ordner, Slots und Dateien).
 * Die Implementierung ist DoxigateFolderDao_Impl.
 */
@Dao
public abstract class DoxigateFolderDao {

    @Insert
    public abstract void insert(DoxigateFolder folder);

    /**
     * The row is found by uid.
     */
    @Update
    public abstract void update(DoxigateFolder folder);

    /**
     * Replaces a stored node by a fresh one from the server. The old row is removed by its id
     * first, so that the new row, which carries the same id, is not removed with it.
     */
    @Transaction
    public void insertAndDeleteInTransaction(DoxigateFolder newDoxigateFolder, DoxigateFolder oldDoxigateFolder) {
        delete(oldDoxigateFolder.id);
        insert(newDoxigateFolder);
    }

    @Query("DELETE FROM doxigateFolder WHERE id = :id")
    public abstract void delete(String id);

    @Query("DELETE FROM doxigateFolder")
    public abstract void delete();

    @Query("DELETE FROM doxigateFolder WHERE parentId = :parentId")
    public abstract void deleteDocumentInFolder(String parentId);

    @Query("SELECT * FROM doxigateFolder WHERE parentId = :parentId")
    public abstract LiveData<List<DoxigateFolder>> get(String parentId);

    /**
     * Transactions are the top level nodes, stored without a parent.
     */
    @Query("SELECT * FROM doxigateFolder WHERE NULLIF(parentId, '') IS NULL ORDER BY lastChanged DESC")
    public abstract LiveData<List<DoxigateFolder>> getTransactions();

    @Query("SELECT * FROM doxigateFolder WHERE NULLIF(parentId, '') IS NULL ORDER BY lastChanged DESC")
    public abstract List<DoxigateFolder> getTransactionsWithoutLiveData();

    @Query("SELECT * FROM doxigateFolder WHERE parentId = :parentId")
    public abstract List<DoxigateFolder> getWithoutLiveData(String parentId);

    @Query("SELECT * FROM doxigateFolder WHERE id = :id")
    public abstract List<DoxigateFolder> getById(String id);

    @Query("SELECT * FROM doxigateFolder WHERE id = :id and parentId = :folderId")
    public abstract List<DoxigateFolder> getById(String id, String folderId);

    @Query("SELECT * FROM doxigateFolder WHERE id = :id LIMIT 1")
    public abstract LiveData<DoxigateFolder> getSingleFolderById(String id);
}
