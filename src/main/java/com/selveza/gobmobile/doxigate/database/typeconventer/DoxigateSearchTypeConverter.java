package com.selveza.gobmobile.doxigate.database.typeconventer;

import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * DoxigateSearchTypeConverter
 * Typekonverter für nicht unterstützte Datentypen zur Persistierung der Daten
 */
public class DoxigateSearchTypeConverter {

    private static final Gson gson = new Gson();

    /**
     * Methode um einen JSON String in die Liste von Model Objekten umzuwandeln
     * Man kann es nicht so hart machen und der ListClass bei fromJson übergeben
     * Da es sich um Erraserre handelt muss man es über TypeToken machen
     * Der TypeToken mit anonymer Klasse eine Obgeklasse Typ repräsentiert, und benutzt es tatsächlich, anstelle der ListClass.
     * @param list eine JSON im String Format
     * @return die Liste von Model Obekten
     */
    public static List<DoxigateFolder> stringToSomeObjectList(String list) {
        // Null gives an immutable empty list. Search results use the same DoxigateFolder element
        // type as DoxigateFolderConverter.
        if (list == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<DoxigateFolder>>() {}.getType();

        // The TypeToken keeps the element type, so the elements come back as DoxigateFolder and
        // not as generic maps. Malformed JSON throws.
        return gson.fromJson(list, listType);
    }

    /**
     * Methode um die Model Objekt Liste in String umzuwandeln und somit es in die Datenbank zu speichern
     * @param someObjects die Liste von Model Obekten
     * @return eine JSON im String Format
     */
    public static String someObjectListToString(List<DoxigateFolder> someObjects) {
        // A null list becomes the text "null" and reads back as null.
        return gson.toJson(someObjects);
    }

}
