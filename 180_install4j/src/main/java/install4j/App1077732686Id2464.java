/*
 * Starts an install4j Unix launcher: main sets a launcher id and turns SWT off as system
 * properties, then passes the fixed application class name, the string "launch", an identifier, a
 * property table and the command-line arguments to UnixLauncher.start.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class App1077732686Id2464 {
    private App1077732686Id2464() {
    }

    public static void main(String[] args) {
        // Both properties are set before start is called, so the launcher can read them.
        System.setProperty("install4j.launcherId", "2464");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("com.install4j.runtime.installer.Application", "launch", "a769f594", getProperties(), args);
    }

    private static Properties getProperties() {
        // Built fresh on each call: numeric-string keys mapped to "0" or "1", plus the
        // executable's relative path.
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
        properties.setProperty("executablePath", ".install4j/Update EasyTax 2021 BL");
        return properties;
    }
}
