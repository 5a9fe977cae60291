// Stand-in for the installer runtime's Util (not the real runtime; see README, stubs/).
package com.install4j.api;

import com.install4j.api.context.Context;
import com.install4j.api.context.UserCanceledException;
import com.install4j.runtime.installer.ConsoleIO;

import java.awt.Window;
import java.io.File;
import java.util.Locale;

public class Util {
    private static String osName() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
    }

    private static String osVersion() {
        return System.getProperty("os.version", "");
    }

    public static boolean isWindows() {
        return osName().startsWith("windows");
    }

    public static boolean isLinux() {
        return osName().startsWith("linux");
    }

    public static boolean isMacOS() {
        return osName().startsWith("mac");
    }

    public static boolean isMacosInstaller() {
        return isMacOS();
    }

    public static boolean isUnixInstaller() {
        return !isWindows() && !isMacOS();
    }

    public static boolean isWindowsInstaller() {
        return isWindows();
    }

    public static boolean is64BitWindows() {
        return isWindows() && (System.getProperty("os.arch", "").contains("64")
                || System.getenv("PROGRAMFILES(X86)") != null);
    }

    private static boolean windowsAtLeast(double version) {
        try {
            return isWindows() && Double.parseDouble(osVersion()) >= version;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isAtLeastWindowsVista() {
        return windowsAtLeast(6.0);
    }

    public static boolean isAtLeastWindowsXP() {
        return windowsAtLeast(5.1);
    }

    public static boolean isWindowsVista() {
        return isWindows() && osName().contains("vista");
    }

    public static boolean isWindows7() {
        return isWindows() && osName().contains("7");
    }

    public static boolean isWindows8() {
        return isWindows() && osName().contains("8");
    }

    public static boolean isWindows10() {
        return isWindows() && osName().contains("10");
    }

    public static boolean isWindows2003() {
        return isWindows() && osName().contains("2003");
    }

    public static boolean isWindows9X() {
        return isWindows() && (osName().contains("95") || osName().contains("98") || osName().contains("me"));
    }

    public static boolean hasFullAdminRights() {
        return isAdminGroup();
    }

    public static boolean isAdminGroup() {
        return !isWindows() && "root".equals(System.getProperty("user.name"));
    }

    public static void showMessage(String message) {
        System.out.println(message);
    }

    public static void showErrorMessage(String message) {
        System.err.println("ERROR: " + message);
    }

    public static void showWarningMessage(String message) {
        System.out.println("WARNING: " + message);
    }

    /** Prints the options and reads the chosen number (1-based) from standard input; returns its index. */
    public static int showOptionDialog(String message, String[] options, int messageType) throws UserCanceledException {
        System.out.println(message);
        for (int i = 0; i < options.length; i++) {
            System.out.println("[" + (i + 1) + "] " + options[i]);
        }
        while (true) {
            String line = ConsoleIO.readLine();
            if (line == null) {
                throw new UserCanceledException();
            }
            try {
                int choice = Integer.parseInt(line.trim());
                if (choice >= 1 && choice <= options.length) {
                    return choice - 1;
                }
            } catch (NumberFormatException ignored) {
                // ask again
            }
            System.out.println("Please enter a number from 1 to " + options.length + ":");
        }
    }

    public static void logInfo(Object source, String message) {
        System.out.println("[INFO] " + message);
    }

    public static void logError(Object source, String message) {
        System.err.println("[ERROR] " + message);
    }

    public static void log(Throwable t) {
        t.printStackTrace();
    }

    public static void printAnnotatedStackTrace(Throwable t) {
        t.printStackTrace();
    }

    public static void dumpVariables(Context context) {
        System.out.println("[variables] " + context);
    }

    public static String getUserHome() {
        return System.getProperty("user.home");
    }

    public static String getStandardApplicationsDirectory() {
        return isWindows() ? System.getenv("ProgramFiles") : isMacOS() ? "/Applications" : "/opt";
    }

    public static boolean isDirectoryWritable(File dir) {
        return dir.isDirectory() && dir.canWrite();
    }

    public static void showPath(String path) {
        System.out.println("Path: " + path);
    }

    public static Window getParentWindow() {
        return null;
    }
}
