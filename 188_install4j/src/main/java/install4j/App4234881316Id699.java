/*
 * Entry point that sets two system properties, then passes an installer application class name, a
 * mode, an id, a fixed property table and the unchanged arguments to UnixLauncher.start.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class App4234881316Id699  {

  /**
   * Private constructor to prevent external instantiation
   */
  private App4234881316Id699() {

  }

  /**
   * Main startup method
   *
   * @param args Command line arguments
   */
  public static void main(String[] args) {
    // Set before start so the values already exist when the launcher runs.
    System.setProperty("install4j.launcherId", "699");
    // Disable SWT startup
    System.setProperty("install4j.swt", "false");
    UnixLauncher.start("com.install4j.runtime.installer.Application", "launch", "10ad9772", getProperties(), args);
  }

  /**
   * Each call returns a new table of fixed strings, mostly 0 or 1 values, plus an executable path.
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
    properties.setProperty("executablePath", ".install4j/Update High-D");
    return properties;
  }
}
