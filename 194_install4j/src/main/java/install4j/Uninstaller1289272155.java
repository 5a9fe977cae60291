/*
 * Starts the install4j uninstaller on Unix: main sets two system properties, then passes the
 * uninstaller class name, a launch mode, an id, the settings built by getProperties and the
 * command-line arguments to UnixLauncher.start.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class Uninstaller1289272155 {
  /**
   * The private constructor blocks instantiation, since only the static main is used.
   */
  private Uninstaller1289272155() { }

  public static void main(String[] args) {
    // These properties are set before UnixLauncher.start so they are already in place when the
    // runtime starts.
    System.setProperty("install4j.launcherId", "uninstaller");
    System.setProperty("install4j.swt", "false");
    UnixLauncher.start("com.install4j.runtime.installer.Uninstaller", "launch", "64d41994", getProperties(), args);
  }

  // Launcher settings handed to the install4j runtime, keyed by its numeric option ids.
  private static Properties getProperties() {
    Properties properties = new Properties();
    properties.setProperty("10005", "1");
    properties.setProperty("10011", "1");
    properties.setProperty("102", "0");
    properties.setProperty("104", "0");
    properties.setProperty("106", "1");
    properties.setProperty("125", "1");
    properties.setProperty("148", "0");
    properties.setProperty("158", "0");
    properties.setProperty("162", "0");
    properties.setProperty("164", "1");
    // This is a relative path to the uninstaller executable inside the .install4j directory.
    properties.setProperty("executablePath", ".install4j/Sencha Cmd Uninstaller");
    return properties;
  }
}
