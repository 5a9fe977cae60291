/*
 * Detects whether a named application appears in the operating system's process list by running a
 * listing command and searching its text output. checkIfRunning gets a started process from
 * execCommand, which picks the command using getOS's classification, then reads all of its
 * standard output and does a substring test. As a side effect, getOS stores the os.version
 * property in the shared static osVersion. Results are the ints 1 (found) and 0 (not found or
 * failure), not a boolean.
 */
package Check.Application;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class CheckApplication {
    /**
     * OS category codes returned by getOS. Only WINDOWS is compared elsewhere, so every other code
     * leads to the ps command.
     */
    private static int WINDOWS = 1;
    private static int UNIX = 2;
    private static int POSIX_UNIX = 3;
    private static int MAC = 4;
    private static int OTHER = 5;
    /**
     * Written in getOS's finally block on every call, so it holds the version from the most recent
     * detection.
     */
    private static String osVersion = "";

    public static void main(String args[]) throws IOException {
        int isAppActive = checkIfRunning("firefox");
        if (isAppActive == 1) {
            System.out.println("firefox is running");
        } else {
            System.out.println("firefox is not running");
        }
    }
    /**
     * Returns 1 when sAppName occurs anywhere in the listing output, compared case-sensitively.
     * Returns 0 when it does not occur, when no process could be started, or when reading fails.
     */
    public static int checkIfRunning(String sAppName) {
        Process pr = null;
        BufferedReader reader = null;
        String sLine = "";
        String sPID = "";
        try {
            pr = execCommand();
            if (pr == null) {
                return 0;
            }
            reader = new BufferedReader(new InputStreamReader(pr.getInputStream()));
            while ((sLine = reader.readLine()) != null) {
                // Lines are joined with no separator, so the search runs over one long string; for
                // example, "a" and "b" become "ab".
                sPID = sPID + sLine;
            }
            reader.close();
            if(sPID.contains(sAppName)) {
                return 1;
            }
            else {
                return 0;
            }
        } catch (final IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
    private static Process execCommand(){
        Process pr = null;
        if (getOS() == WINDOWS) {
            System.out.println("looking under System32 folder");
            try {
                pr = Runtime.getRuntime().exec(System.getenv("windir") + "\\system32\\" + "tasklist.exe");
            } catch (final IOException e) {
                e.printStackTrace();
                System.out.println("process could not be retrieved.");
            }

            System.out.println("looking under SysWOW64 folder");
            try {
                // If the SysWOW64 listing starts, it replaces the System32 process, which is
                // destroyed. If it fails, the System32 result is kept, and that may be null.
                Process wowPr = Runtime.getRuntime().exec(System.getenv("windir") + "\\SysWOW64\\" + "tasklist.exe");
                if (pr != null) {
                    pr.destroy();
                }
                pr = wowPr;
            } catch (final IOException e) {
                e.printStackTrace();
                System.out.println("process could not be retrieved.");
            }
        } else {
            System.out.println("Looking under unix process dir");
            try {
                pr = Runtime.getRuntime().exec("ps -few");
            } catch (final IOException e) {
                e.printStackTrace();
                System.out.println("process could not be retrieved.");
            }
        }
        return pr;
    }
    private static int getOS() {
        int os = WINDOWS;
        String osName = "N/A";

        try {
            String tmp = System.getProperty("os.name");
            osName = tmp;
            // A missing property drops into the catch below, giving OTHER instead of the WINDOWS
            // default.
            if (tmp == null) throw new IOException("os.name not found");

            // Locale.ENGLISH makes the lowercasing independent of the default locale. For example,
            // "Mac OS X" becomes "mac os x", fails the unix tests and maps to MAC.
            tmp = tmp.toLowerCase(Locale.ENGLISH);
            osName = tmp;
            if (tmp.contains("windows")) {
                os = WINDOWS;
            } else if (tmp.contains("linux")
                    || tmp.contains("mpe/ix")
                    || tmp.contains("freebsd")
                    || tmp.contains("irix")
                    || tmp.contains("digital unix")
                    || tmp.contains("unix")) {
                os = UNIX;
            } else if (tmp.contains("mac os")) {
                os = MAC;
            } else if (tmp.contains("sun os")
                    || tmp.contains("sunos")
                    || tmp.contains("solaris")) {
                os = POSIX_UNIX;
            } else if (tmp.contains("hp-ux") || tmp.contains("aix")) {
                os = POSIX_UNIX;
            } else {
                os = OTHER;
            }
        } catch (Exception ex) {
            os = OTHER;
        } finally {
            osVersion = System.getProperty("os.version");
        }
        System.out.println("Detected OS : " + osName + " - " + osVersion);
        return os;
    }
}
