package com.selveza.gobmobile.doxigate.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.selveza.gobmobile.doxigate.database.dao.DoxigateFolderDao;
import com.selveza.gobmobile.doxigate.database.typeconventer.DoxigateFolderConverter;
import com.selveza.gobmobile.doxigate.database.typeconventer.MetaTypeConverter;
import com.selveza.gobmobile.doxigate.database.typeconventer.StringTypeConverter;
import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;

/**
 * DoxigateDatabase
 * Lokaler Zwischenspeicher der Doxigate Knoten, damit die Listen auch ohne Verbindung angezeigt
 * werden. Die Implementierung ist DoxigateDatabase_Impl.
 */
@Database(entities = {DoxigateFolder.class}, version = 1, exportSchema = false)
@TypeConverters({MetaTypeConverter.class, DoxigateFolderConverter.class, StringTypeConverter.class})
public abstract class DoxigateDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "doxigate.db";

    private static DoxigateDatabase instance;

    public abstract DoxigateFolderDao folderDao();

    /**
     * Main thread queries are allowed, because the list adapter, the logout and the download ask
     * the database on the UI thread.
     */
    public static synchronized DoxigateDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DoxigateDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
