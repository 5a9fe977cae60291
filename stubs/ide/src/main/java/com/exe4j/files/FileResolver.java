// Stand-in for the desktop tool's FileResolver (framework not in the tree; see README, stubs/ide).
package com.exe4j.files;

public class FileResolver {
    /** Whether the path exists, a relative path taken from the base directory. */
    public static boolean exists(String path, java.io.File baseDirectory) {
        java.io.File file = new java.io.File(path);
        return (file.isAbsolute() || baseDirectory == null ? file : new java.io.File(baseDirectory, path)).exists();
    }
}
