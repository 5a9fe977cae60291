package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.InstallerLogger;
import com.belbeno.nexpose.install4j.InstallerUtils;
import com.belbeno.nexpose.install4j.PropertyFileHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.prefs.Preferences;

/**
 * Records installer stage 4 as successful in the user preferences and
 * removes the rmiport property from the shared install.properties file.
 */
public class I4jScript_Internal_232 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The stage is written before any file checks, so stage 4 and success are recorded even if the
     * properties cleanup later fails.
     */
    private void eval(InstallerContext context, InstallerScreen executeFormActionResource, FormEnvironment formEnvironment) throws Exception {

        // Set the installer stage to 4
        Preferences prefs = Preferences.userNodeForPackage(InstallerUtils.class);
        prefs.put("stage", "4"); //declare which stage of installation is being executed
        prefs.put("success", "true"); //mark the stage as successful

        final InstallerLogger LOGGER = (InstallerLogger) context.getVariable("logger");
        LOGGER.logInfo(this, "Cleaning up install.properties");

        // Identify the installation directory.
        File installationDir = context.getInstallationDirectory();
        // A missing installation directory or shared directory is reported through the context as
        // a critical exception.
        if (!installationDir.isDirectory()) {
            context.handleCriticalException(new IllegalStateException("Installation directory does not exist."));
        }

        // Identify the shared directory.
        File sharedDir = new File(installationDir, "shared");
        if (!sharedDir.isDirectory()) {
            context.handleCriticalException(new IllegalStateException("Unable to update install.properties file."));
        }

        // The path is built as installation directory, then shared, then install.properties.
        File installPropertiesFile = new File(sharedDir, "install.properties");
        try {
            PropertyFileHelper helper = new PropertyFileHelper(installPropertiesFile, LOGGER);

            //Remove the RMI port and write the remaining properties back
            if (helper.removeProperty("rmiport") != null) {
                // Rewrites the whole file from the helper's remaining properties.
                PropertyFileHelper.writeProperties(installPropertiesFile, helper.getProperties());
            } else {
                LOGGER.logError(this, "Error removing rmiport property from install.properties.");
            }
        } catch (FileNotFoundException e) {
            Util.log(e);
        } catch (IOException e) {
            Util.log(e);
        }
    }

    protected Object evaluate(Object[] params) throws Exception {
        eval((InstallerContext) params[0], (InstallerScreen) params[1], (FormEnvironment) params[2]);
        return null;
    }

}
