/*
 * Starts an installer application through the Unix launcher. It first sets two system properties,
 * the launcher id and SWT off, then passes a fixed property set and the command-line arguments.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

/**
 * Launcher class
 */
public final class App2929663535Id244 {

    private App2929663535Id244() {
    }

    /**
     * System properties are JVM-wide, so setting them before start makes them visible to all code
     * the launcher then runs.
     */
    public static void main(String[] args) {System.setProperty("install4j.launcherId", "244");System.setProperty("install4j.swt", "false");
UnixLauncher.start("com.install4j.runtime.installer.Application", "launch", "ec7bd850", getProperties(), args);

    }


    /**
     * Builds a new Properties on every call, holding fixed flag values and a relative executable
     * path.
     */
    private static Properties getProperties() {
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
		   properties.setProperty("executablePath", ".install4j/Cypherdog Updater");

        
        
        return properties;
    }

    
}
