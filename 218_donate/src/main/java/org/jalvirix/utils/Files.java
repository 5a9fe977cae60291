package org.jalvirix.utils;

public class Files {
    /** The text after the last dot of a file name, or "" when it has none. */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
