// Stand-in for the download manager's JSON storage (outside framework; see README, stubs/), backed by gson.
package org.jalvirix.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

public class JSonStorage {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static String toString(Object object) {
        return GSON.toJson(object);
    }

    public static String serializeToJson(Object object) throws StorageException {
        try {
            return GSON.toJson(object);
        } catch (RuntimeException e) {
            throw new StorageException(e);
        }
    }

    public static <T> T restoreFromString(String json, TypeRef<T> type) throws StorageException {
        try {
            return GSON.fromJson(json, type.getType());
        } catch (JsonParseException e) {
            throw new StorageException(e);
        }
    }
}
