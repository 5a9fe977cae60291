// Stand-in for the installer runtime's FileUtil (not the real runtime; see README, stubs/).
package com.exe4j.runtime.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class FileUtil {
    /** Writes the content into the destination file (an existing one keeps its place, e.g. a mounted hosts file). */
    public static boolean copyFile(File source, File destination) throws IOException {
        try (OutputStream out = new FileOutputStream(destination)) {
            Files.copy(source.toPath(), out);
        }
        return true;
    }
}
