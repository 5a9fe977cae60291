// Stand-in for the installer runtime's UnixFileSystem (not the real runtime; see README, stubs/).
package com.install4j.api.unix;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class UnixFileSystem {
    public static boolean createLink(String target, File link) {
        try {
            Files.createSymbolicLink(link.toPath(), Paths.get(target));
            return true;
        } catch (IOException | UnsupportedOperationException e) {
            return false;
        }
    }

    public static FileInformation getFileInformation(File file) {
        return new FileInformation(Files.isSymbolicLink(file.toPath()));
    }

    public static class FileInformation {
        private final boolean link;

        FileInformation(boolean link) {
            this.link = link;
        }

        public boolean isLink() {
            return link;
        }
    }
}
