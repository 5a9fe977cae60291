/*
 * Sets two install4j system properties, then hands the command-line arguments and a fixed set of
 * launcher settings to the install4j Unix launcher, which starts the named main class.
 */
package install4j.com.qoppa.pdfStudioViewer.pub;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class PDFStudioViewer {
    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static entry point.
     */
    private PDFStudioViewer() {}

    public static void main(String[] args) {
        // These system properties are set before UnixLauncher.start is called, so they are already
        // in place when the launcher runs.
        System.setProperty("install4j.launcherId", "22");
        System.setProperty("install4j.swt", "false");
        // The first argument names the class the launcher starts, and args are passed on
        // unchanged.
        UnixLauncher.start("com.qoppa.pdfStudioViewer.pub.PDFStudioViewer", "launch", "e55eacc8", getProperties(), args);
    }

    // Launcher settings passed to install4j, keyed by its numeric property ids
    private static Properties getProperties() {
        // Each call builds a new Properties object, so no state is shared between calls.
        Properties properties = new Properties();
        properties.setProperty("10005", "1");
        properties.setProperty("10011", "1");
        properties.setProperty("10109", "140");
        properties.setProperty("10110", "160");
        properties.setProperty("10111", "");
        properties.setProperty("10113", "8");
        properties.setProperty("10114", "255,255,255");
        properties.setProperty("10115", "500");
        properties.setProperty("10116", "365");
        properties.setProperty("10117", "218");
        properties.setProperty("10118", "v2024.0.1");
        properties.setProperty("10120", "10");
        properties.setProperty("10121", "65,65,65");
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
        // This is the only key here that is not numeric.
        properties.setProperty("executablePath", "pdfstudioviewer2024");
        return properties;
    }
}
