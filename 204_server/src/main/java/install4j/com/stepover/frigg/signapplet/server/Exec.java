/*
 * Starts the server through the install4j Unix launcher: main sets two system properties, then
 * passes a target class name, the "launch" argument, an id string, a fixed property set and the
 * untouched command-line arguments to UnixLauncher.start.
 */
package install4j.com.stepover.frigg.signapplet.server;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class Exec {
  private Exec() {}

  /**
   * @param unused arguments provided by install4j
   */
  public static void main(final String[] unused) {
    // Both system properties are set before UnixLauncher.start runs.
    System.setProperty("install4j.launcherId", "1554");
    System.setProperty("install4j.swt", "false");
    UnixLauncher.start("com.stepover.frigg.signapplet.server.Exec", "launch", "de43f12e", getProperties(), unused);
  }

  /**
   * Builds a new Properties object on each call, holding only fixed string keys and values.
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
    properties.setProperty("executablePath", "run/exec");

    return properties;
  }

}
