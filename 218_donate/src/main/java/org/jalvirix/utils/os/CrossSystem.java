package org.jalvirix.utils.os;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

public class CrossSystem {
    public enum OperatingSystem {
        WINDOWS, MAC, LINUX, OTHER
    }

    public static OperatingSystem getOS() {
        String os = System.getProperty("os.name").toLowerCase();
        return os.startsWith("windows") ? OperatingSystem.WINDOWS : os.startsWith("mac") ? OperatingSystem.MAC : os.contains("linux") ? OperatingSystem.LINUX : OperatingSystem.OTHER;
    }

    public static boolean isWindows() {
        return getOS() == OperatingSystem.WINDOWS;
    }

    /** Opens the URL in the default browser; without a desktop it prints the URL for the user to open. */
    public static void openURL(String url) throws IOException {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            Desktop.getDesktop().browse(URI.create(url));
        } else {
            System.out.println("Open in a browser: " + url);
        }
    }
}
