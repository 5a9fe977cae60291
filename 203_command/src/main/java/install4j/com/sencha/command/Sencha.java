/*
 * Sets two system properties, then passes a fixed property set and the command-line arguments to
 * the install4j Unix launcher, which is given com.sencha.command.Sencha as the class to start.
 */
package install4j.com.sencha.command;

/**
 * Main class.
 */
public final class Sencha {
  // Prevent construction.
  private Sencha() {
  }

  /**
   * Application entry point.
   */
  public static void main(String[] args) {
    // These are set before start is called, so both values are already in place while the launcher
    // runs.
    System.setProperty("install4j.launcherId", "159");
    System.setProperty("install4j.swt", "false");

    com.install4j.runtime.launcher.UnixLauncher.start("com.sencha.command.Sencha", "launch", "6b5f63d9", getProperties(), args);
  }

  /**
   * Builds a fresh Properties on each call; every value is the string "0" or "1" except
   * executablePath.
   */
  private static java.util.Properties getProperties() {
    java.util.Properties properties = new java.util.Properties();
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
    properties.setProperty("executablePath", "sencha");
    return properties;
  }
}
