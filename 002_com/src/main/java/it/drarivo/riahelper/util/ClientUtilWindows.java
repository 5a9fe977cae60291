/*
 * Declares native bindings for Windows registry access and a 64-bit check, backed by a native
 * library that is loaded once when the class initializes. Integer constants select the registry
 * view and the root key that the registry methods take as their first two arguments.
 */
package it.drarivo.riahelper.util;

public class ClientUtilWindows {

    /**
     * Registry view selector for the regPortion argument: the default view, the 32-bit view or the
     * 64-bit view.
     */
    public static final int REG_PORTION_DEFAULT = 0x0000;
    public static final int REG_PORTION_32BIT = 0x0001;
    public static final int REG_PORTION_64BIT = 0x0002;

    /**
     * Root key codes for the hKey argument.
     */
    public static final int HKEY_CLASSES_ROOT = 0x0000;
    public static final int HKEY_CURRENT_USER = 0x0001;
    public static final int HKEY_LOCAL_MACHINE = 0x0002;
    public static final int HKEY_USERS = 0x0003;
    public static final int HKEY_CURRENT_CONFIG = 0x0004;

    static {
        // The library is only loaded on Windows. On other systems no library is loaded, so calling
        // any native method here throws UnsatisfiedLinkError.
        if (ClientUtil.isWindows()) {

            boolean libraryLoaded = false;

            // Throwable is caught because a missing library surfaces as UnsatisfiedLinkError, an
            // Error rather than an Exception.
            try {
                Logger.logMessage("Trying to load RIAHelperLib from library path...");
                System.loadLibrary("RIAHelperLib");
                Logger.logMessage("RIAHelperLib loaded from library path.");
                libraryLoaded = true;
            } catch(Throwable ex) {

                Logger.logError("Failed to load RIAHelperLib from library path.");
                ex.printStackTrace();
            }

            // The fixed absolute path is tried only if the first load failed and the system
            // property riahelper.loadDevLibrary is set to "true", as Boolean.getBoolean requires.
            if (libraryLoaded == false && Boolean.getBoolean("riahelper.loadDevLibrary")) {
                try {
                    Logger.logMessage("Trying to load RIAHelperLib from custom path...");
                    System.load("C:\\VendorProjects\\RemotEyeViewer_v9.1\\RIAHelperLib\\x64\\Release\\RIAHelperLib.dll");
                    Logger.logMessage("RIAHelperLib loaded from custom path.");
                    libraryLoaded = true;
                } catch(Throwable ex) {

                    Logger.logError("Failed to load RIAHelperLib from custom path.");
                    ex.printStackTrace();
                }
            }
        }
    }

    // isWindows64Bit() - checks if we're running on a 64bit Windows version
    public static native boolean isWindows64Bit();

    /**
     * Callers in this package treat a null result as a missing value.
     */
    public static native String getHKStringValueContent(int regPortion, int hKey, String subKey, String valueName);

    public static native boolean setHKStringValueContent(int regPortion, int hKey, String subKey, String valueName, String value);

    public static native boolean setHKDWORDValueContent(int regPortion, int hKey, String subKey, String valueName, int value);

    public static native boolean deleteHKValue(int regPortion, int hKey, String subKey, String valueName);
}
