package de.bund.bescha.evergabe.evergabeapp.install4j.shared;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Finds the application's home folder, where the application keeps its data: {@code .evergabe}
 * in the user's home.
 */
public class EvergabeHomePathResolver {

    public Path resolve() {
        return Paths.get(System.getProperty("user.home"), ".evergabe");
    }
}
