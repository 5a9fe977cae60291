/*
 * Starts the SignServer class through the install4j Unix launcher runtime, passing it the
 * command-line arguments and a fresh Properties set built by getProperties.
 */
package install4j.com.stepover.frigg.signapplet.server;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class SignServer_PadConnector {
  /**
   * The private constructor and final class leave main as the only way in.
   */
  private SignServer_PadConnector() {
  }

  public static void main(String[] args) {
    // Both system properties are set before start is called, so they are already in place when the
    // launcher runs.
    System.setProperty("install4j.launcherId", "1552");
    System.setProperty("install4j.swt", "false");
    UnixLauncher.start("com.stepover.frigg.signapplet.server.SignServer", null, "57b799fc", getProperties(), args);
  }

  // Launcher settings handed to the install4j runtime, keyed by its numeric option ids.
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
    // Given as a relative path.
    properties.setProperty("executablePath", "run/PadConnector");
    return properties;
  }
}
