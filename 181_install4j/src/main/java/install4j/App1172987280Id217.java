/*
 * Starts an application through install4j's UnixLauncher: main sets two system properties, then
 * passes a fixed class name, the string "launch", an identifier, a property table from
 * getProperties and the command-line arguments to UnixLauncher.start.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class App1172987280Id217 {
	private App1172987280Id217() {
	}
	public static void main(final String args[]) {
		// These are set before start is called, so they are in place while it runs.
		System.setProperty("install4j.launcherId", "217");
		System.setProperty("install4j.swt", "false");
		UnixLauncher.start("com.install4j.runtime.installer.Application", "launch", "8dbe6df8", getProperties(), args);
	}
	private static Properties getProperties() {
		// Each call builds a fresh table of fixed string values.
		final Properties properties = new Properties();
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
		// This path is relative.
		properties.setProperty("executablePath", ".install4j/update_worldpainter");
		return properties;
	}
}
