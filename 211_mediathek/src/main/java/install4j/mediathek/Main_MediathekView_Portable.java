/*
 * Entry point that sets two system properties, then hands control to the install4j UnixLauncher
 * with a fixed class name, mode, identifier, property set and the unchanged command-line
 * arguments.
 */
package install4j.mediathek;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class Main_MediathekView_Portable {
  private Main_MediathekView_Portable() {}

  public static void main(String[] args) {
    // Set before start runs, so they are already present when the launcher begins.
    System.setProperty("install4j.launcherId", "61");
    System.setProperty("install4j.swt", "false");
    UnixLauncher.start("mediathek.Main", "launch", "97faf575", getProperties(), args);
  }

  /**
   * Builds a new Properties object on each call from fixed string pairs; numeric keys are passed
   * through as they stand.
   */
  private static Properties getProperties() {
    Properties properties = new Properties();
    properties.setProperty("10005", "0");
    properties.setProperty("10011", "1");
    properties.setProperty("102", "1");
    // File names for error and output logs.
    properties.setProperty("103", "error.log");
    properties.setProperty("104", "0");
    properties.setProperty("105", "output.log");
    properties.setProperty("106", "1");
    properties.setProperty("125", "1");
    properties.setProperty("148", "0");
    properties.setProperty("158", "0");
    properties.setProperty("162", "1");
    properties.setProperty("164", "1");
    properties.setProperty("169", "0");
    properties.setProperty("executablePath", "MediathekView_Portable");
    return properties;
  }
}
