/*
 * Starts the program through the install4j Unix launcher. main sets two install4j system
 * properties, then passes UnixLauncher.start the Spring Boot JarLauncher class name, a launch
 * name, an id string, a settings table and the command-line arguments.
 */
package install4j.org.springframework.boot.loader.launch;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class JarLauncher1857741800 {
    /**
     * The private constructor keeps this class static-only.
     */
    private JarLauncher1857741800() {
    }

    public static void main(final String[] array) {
        System.setProperty("install4j.launcherId", "854");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("org.springframework.boot.loader.launch.JarLauncher", "launch", "6ebae3e8", getProperties(), array);
    }

    // Launcher settings keyed by install4j option ids
    private static Properties getProperties() {
        final Properties properties = new Properties();
        properties.setProperty("10005", "0");
        properties.setProperty("10011", "1");
        properties.setProperty("102", "0");
        properties.setProperty("104", "0");
        properties.setProperty("106", "1");
        properties.setProperty("125", "1");
        properties.setProperty("148", "0");
        properties.setProperty("158", "0");
        properties.setProperty("162", "0");
        properties.setProperty("164", "1");
        properties.setProperty("169", "0");
        // Unlike the other entries, this one uses a named key and a text value instead of a
        // numeric id and a 0 or 1 flag.
        properties.setProperty("executablePath", "password-expressc");
        return properties;
    }
}
