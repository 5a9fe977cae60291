package com.belbeno.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.regex.Pattern;

/**
 * File and stream helpers.
 */
public final class IOTools {

    private static final Pattern SAFE_FILE_STRING = Pattern.compile("[A-Za-z0-9_-]+");

    private IOTools() {
    }

    /**
     * Tells whether any line of the file contains a match of the regular expression.
     */
    public static boolean doesFileContainPattern(File file, String pattern) throws IOException {
        Pattern compiled = Pattern.compile(pattern);
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (compiled.matcher(line).find()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tells whether the string holds only letters, digits, '-' and '_', none of which a shell treats
     * specially.
     */
    public static boolean isSafeFileString(String value) {
        return SAFE_FILE_STRING.matcher(value).matches();
    }

    /**
     * Deletes the directory and everything in it.
     */
    public static void deleteDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() && !Files.isSymbolicLink(child.toPath())) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        directory.delete();
    }

    /**
     * Wraps the reader in a buffered reader.
     */
    public static BufferedReader bufferReader(InputStreamReader reader) {
        return new BufferedReader(reader);
    }
}
