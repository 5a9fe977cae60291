/*
 * Starts the application through the install4j Unix launcher, passing a target class name, a mode
 * string, an id, a freshly built table of launcher settings and the command-line arguments.
 */
package install4j.com.cipher.pcs.ui;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class App {

   /**
    * Private so the class is never instantiated; only main is used.
    */
   private App() {
   }

   public static void main(String[] args) {
      // Both are set before start is called, so they are already in place when the launcher runs.
      System.setProperty("install4j.launcherId", "35");
      System.setProperty("install4j.swt", "false");
      UnixLauncher.start("com.cipher.pcs.ui.App", "launch", "6e764104", getProperties(), args);
   }

   // Launcher settings, keyed by install4j's numeric property ids
   private static Properties getProperties() {
      Properties props = new Properties();
      props.setProperty("10005", "0");
      props.setProperty("10011", "1");
      props.setProperty("102", "1");
      props.setProperty("103", "logs/error.log");
      props.setProperty("104", "1");
      props.setProperty("105", "logs/output.log");
      props.setProperty("106", "1");
      props.setProperty("125", "1");
      props.setProperty("148", "0");
      props.setProperty("158", "0");
      props.setProperty("162", "1");
      props.setProperty("164", "1");
      props.setProperty("169", "0");
      // The one entry keyed by a name rather than a numeric id.
      props.setProperty("executablePath", "Agent_UOS");
      return props;
   }
}
