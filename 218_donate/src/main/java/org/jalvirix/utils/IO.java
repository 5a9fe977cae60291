package org.jalvirix.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class IO {
    public static void writeStringToFile(File file, String text) throws IOException {
        java.nio.file.Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
    }
}
