/*
 * Entry point that sets two system properties, builds a fixed property set and hands the target
 * class name, that set and the command-line arguments to UnixLauncher.start.
 */
package install4j.org.springframework.boot.loader.launch;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class JarLauncher3733946322 {
    /**
     * The private constructor blocks instantiation, since the class is used only through its
     * static main.
     */
    private JarLauncher3733946322() {
    }

    public static void main(String[] args) {
        // Both properties are set before start runs, so they are already in place during that
        // call.
        System.setProperty("install4j.launcherId", "452");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("org.springframework.boot.loader.launch.JarLauncher", null, "de8f7fd2", getProperties(), args);
    }

    private static Properties getProperties() {
        // A new Properties object is built on each call, holding twelve fixed string entries.
        Properties properties = new Properties();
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
        properties.setProperty("executablePath", "password-express");
        return properties;
    }
}
