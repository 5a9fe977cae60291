/*
 * Starts the application through the install4j Unix launcher: main sets two system properties,
 * then passes a target class name, a mode, an identifier, a fixed property table and the
 * command-line arguments to UnixLauncher.start.
 */
package install4j.de.lohndirekt.ElpaView;

public final class ElpaView {
    /**
     * The private constructor keeps the class from being instantiated, since it only offers a
     * static entry point.
     */
    private ElpaView() {
    }

    public static void main(final String[] args) {
        // These are set before start is called, so they are already present when it runs.
        System.setProperty("install4j.launcherId", "23");
        System.setProperty("install4j.swt", "false");
        com.install4j.runtime.launcher.UnixLauncher.start("de.lohndirekt.ElpaView.ElpaView", "launch", "31500171", getProperties(), args);
    }

    private static java.util.Properties getProperties() {
        // Builds a fresh table on each call, and every key and value in it is a fixed string.
        java.util.Properties properties = new java.util.Properties();
        properties.setProperty("10005", "1");
        properties.setProperty("10011", "1");
        properties.setProperty("102", "1");
        properties.setProperty("103", "error.log");
        properties.setProperty("104", "0");
        properties.setProperty("105", "elpaview.log");
        properties.setProperty("106", "1");
        properties.setProperty("125", "1");
        properties.setProperty("148", "0");
        properties.setProperty("158", "0");
        properties.setProperty("162", "1");
        properties.setProperty("164", "1");
        properties.setProperty("executablePath", "ELPAview");
        return properties;
    }
}
