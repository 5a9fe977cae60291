/*
 * Starts the desktop frontend through the install4j Unix launcher: main sets two system
 * properties, builds a fixed settings table, then passes the target class name, the mode string
 * "launch", an id string, that table and the command-line arguments unchanged to
 * UnixLauncher.start.
 */
package install4j.com.jprofiler.frontend;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

/**
 * Final with a private constructor, so it is never instantiated and only the static entry point is
 * used.
 */
public final class FrontendApplication
{
  private FrontendApplication()
  {
  }

  public static void main(String[] args)
  {
    // Both properties are set before start is called, so they already exist when the launcher
    // runs.
    System.setProperty("install4j.launcherId", "2");
    System.setProperty("install4j.swt", "false");
    UnixLauncher.start("com.jprofiler.frontend.FrontendApplication", "launch", "388cfb98", getProperties(), args);
  }

  // Launcher settings, keyed by install4j's numeric property ids
  private static Properties getProperties()
  {
    // A new table is built on each call, so no settings are shared between calls.
    Properties properties = new Properties();
    properties.setProperty("10005", "1");
    properties.setProperty("10011", "1");
    properties.setProperty("10109", "310");
    properties.setProperty("10110", "193");
    properties.setProperty("10111", "Loading application ...");
    properties.setProperty("10113", "8");
    properties.setProperty("10114", "255,255,255");
    properties.setProperty("10115", "700");
    properties.setProperty("10116", "464");
    properties.setProperty("10117", "330");
    properties.setProperty("10118", "v15.0.2");
    properties.setProperty("10120", "8");
    properties.setProperty("10121", "255,255,255");
    properties.setProperty("10122", "700");
    properties.setProperty("102", "0");
    properties.setProperty("104", "0");
    properties.setProperty("106", "1");
    properties.setProperty("108", "1");
    properties.setProperty("125", "1");
    properties.setProperty("148", "0");
    properties.setProperty("158", "0");
    properties.setProperty("162", "1");
    properties.setProperty("163", "1");
    properties.setProperty("164", "1");
    properties.setProperty("169", "0");
    // This is the only entry keyed by a name rather than a numeric id, and it holds a relative
    // path.
    properties.setProperty("executablePath", "bin/jprofiler");
    return properties;
  }
}
