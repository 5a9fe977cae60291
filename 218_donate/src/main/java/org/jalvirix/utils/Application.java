package org.jalvirix.utils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The application's name and home folder. The home is the folder named by the system property
 * "awuhome" + name when set, else the name's folder under the user home.
 */
public class Application {
    private static String name;

    public static void setApplication(String name) {
        Application.name = name;
    }

    /** A file of the application home if it exists there, else the class-path resource of that name. */
    public static URL getRessourceURL(String relative) {
        if (name != null) {
            String home = System.getProperty("awuhome" + name);
            File file = new File(home != null ? new File(home) : new File(System.getProperty("user.home"), name), relative);
            if (file.exists()) {
                try {
                    return file.toURI().toURL();
                } catch (MalformedURLException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return Application.class.getClassLoader().getResource(relative);
    }
}
