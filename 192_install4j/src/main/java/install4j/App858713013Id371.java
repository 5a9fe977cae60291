/*
 * Starts an application through the install4j Unix launcher: main sets two system properties, then
 * passes UnixLauncher.start the runtime's application class name, a mode string, an id string, a
 * fixed property set and the unchanged command-line arguments.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class App858713013Id371 {

    private App858713013Id371() {
    }

    public static void main(String[] args) {
        // Both properties are set before start is called, so they are already in place when the
        // launcher runs.
        System.setProperty("install4j.launcherId", "371");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start(
   		 "com.install4j.runtime.installer.Application",
   		 "launch",
   		 "4ead0b9d",
   		 getProperties(),
   		 args
		);
    }

    // Launcher settings handed to the install4j runtime, keyed by its option ids.
    private static Properties getProperties() {
        // A new Properties object is built on each call, holding only string values.
        Properties properties = new Properties();
        properties.setProperty("10005", "0");
        properties.setProperty("10011", "1");
        properties.setProperty("102", "0");
        properties.setProperty("104", "0");
        properties.setProperty("106", "1");
        properties.setProperty("125", "1");
        properties.setProperty("148", "0");
        properties.setProperty("158", "0");
        properties.setProperty("162", "1");
        properties.setProperty("164", "1");
        properties.setProperty("169", "0");
        // The executable path is a bare name with no directory part.
        properties.setProperty("executablePath", "pdfstudiosu");
        return properties;
    }
}
