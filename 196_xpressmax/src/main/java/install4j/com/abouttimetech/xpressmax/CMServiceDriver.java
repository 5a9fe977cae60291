/*
 * Sets two system properties, then hands a fixed class name, mode, identifier, property table and
 * the command-line arguments to the Unix launcher's start method.
 */
package install4j.com.abouttimetech.xpressmax;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

// Launcher stub for the CM Service executable; hands startup over to the install4j Unix launcher.
public final class CMServiceDriver {

  /**
   * The private constructor keeps the class from being instantiated, so main is its only entry
   * point.
   */
  private CMServiceDriver() {
  }

  public static void main(String[] args) {
    // Both properties are set before start is called, so they are already present when it runs.
    System.setProperty("install4j.launcherId", "690");
    System.setProperty("install4j.swt", "false");
    UnixLauncher.start("com.abouttimetech.xpressmax.CMServiceDriver", "launch", "f3e02ee3", getProperties(), args);
  }

  /**
   * Builds a new table on each call, filled with fixed string values and the executable's path.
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
    properties.setProperty("162", "0");
    properties.setProperty("164", "1");
    properties.setProperty("executablePath", "CM Service");

    return properties;
  }
}
