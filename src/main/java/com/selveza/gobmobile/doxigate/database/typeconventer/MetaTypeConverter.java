/*
 * Converts a single DoxigateFolder.Meta object to and from a JSON string with one shared Gson
 * instance, so the nested meta block can be kept as one text value.
 */
package com.selveza.gobmobile.doxigate.database.typeconventer;

import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * MetaTypeConverter
 */
public class MetaTypeConverter {

    private static final Gson gson = new Gson();

    public static DoxigateFolder.Meta stringToSomeObjectList(String list) {
        Type listType = new TypeToken<DoxigateFolder.Meta>() {}.getType();

        return gson.fromJson(list, listType);
    }

    public static String someObjectListToString(DoxigateFolder.Meta someObjects) {
        return gson.toJson(someObjects);
    }

}
