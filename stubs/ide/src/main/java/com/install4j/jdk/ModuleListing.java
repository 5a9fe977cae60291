// Stand-in for the desktop tool's ModuleListing (framework not in the tree; see README, stubs/ide).
package com.install4j.jdk;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ModuleListing {
    /** The module names of a JDK home: its jmods directory, else the MODULES line of its release file; null if neither. */
    public static List<String> readModuleNames(File jdkHome) {
        File[] jmods = new File(jdkHome, "jmods").listFiles((dir, name) -> name.endsWith(".jmod"));
        if (jmods != null && jmods.length > 0) {
            List<String> names = new ArrayList<>();
            for (File jmod : jmods) names.add(jmod.getName().substring(0, jmod.getName().length() - 5));
            names.sort(null);
            return names;
        }
        try {
            for (String line : Files.readAllLines(new File(jdkHome, "release").toPath())) {
                if (line.startsWith("MODULES=")) {
                    return List.of(line.substring(8).replace("\"", "").trim().split("\\s+"));
                }
            }
        } catch (java.io.IOException e) {
            return null;
        }
        return null;
    }
}
