package nz.co.orion.hms2.install4j.handlers;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;

/**
 * Helpers the installer's scripts share: update log lines, the installer context, and whether the
 * macOS service is to be installed (installer variable {@code installMacService}).
 */
public class InstallUtil {

    private static InstallerContext installerContext;

    public static void setInstallerContext(InstallerContext context) {
        installerContext = context;
    }

    public static void logUpdate(String message) {
        Util.logInfo(InstallUtil.class, message);
    }

    public static void logUpdateError(String message) {
        Util.logError(InstallUtil.class, message);
    }

    public static boolean isMacServiceToBeInstalled(InstallerContext context) {
        return context.getBooleanVariable("installMacService");
    }
}
