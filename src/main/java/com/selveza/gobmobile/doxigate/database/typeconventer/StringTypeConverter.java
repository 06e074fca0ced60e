package com.selveza.gobmobile.doxigate.database.typeconventer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * StringTypeConverter
 * Typekonverter für nicht unterstützte Datentypen zur Persistierung der Daten
 */
public class StringTypeConverter {

    private static final Gson gson = new Gson();

    /**
     * Methode um einen JSON String in die Liste von Strings umzuwandeln
     * Man kann es nicht so hart machen und der ListClass bei fromJson übergeben
     * Da es sich um Erraserre handelt muss man es über TypeToken machen
     * Der TypeToken mit anonymer Klasse eine Obgeklasse Typ repräsentiert, und benutzt es tatsächlich, anstelle der ListClass.
     * @param list eine JSON im String Format
     * @return die Liste von Strings
     */
    public static List<String> stringToSomeObjectList(String list) {
        // A null column gives an immutable empty list rather than null.
        if (list == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<String>>() {}.getType();

        // For example, ["a","b"] becomes a two-element list. Malformed JSON throws.
        return gson.fromJson(list, listType);
    }

    /**
     * Methode um die Liste von Strings in String umzuwandeln und somit es in die Datenbank zu speichern
     * @param someObjects die Liste von Strings
     * @return eine JSON im String Format
     */
    public static String someObjectListToString(List<String> someObjects) {
        // A null list is stored as "null" and reads back as null.
        return gson.toJson(someObjects);
    }

}
