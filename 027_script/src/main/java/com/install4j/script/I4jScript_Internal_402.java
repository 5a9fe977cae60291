/*
 * Applies the chosen HTTP port to the installation details and returns whether the screen may
 * proceed. The portChoice variable, which the radio button scripts set, selects either the typed
 * httpPort value or 7990. A soft validation failure shows a warning and still returns true, while
 * a hard failure shows an error and returns false.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.atlassian.bitbucket.installer.InstallerFactory;
import com.atlassian.bitbucket.installer.validation.HardValidationException;
import com.atlassian.bitbucket.installer.validation.SoftValidationException;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_402 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context,
                         InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {

        boolean isCustomPort = "custom".equals(context.getVariable("portChoice"));

        if (isCustomPort) {
            InstallerFactory.getTracker().track(context, "installer-custom-ports");
        }

        // For example, portChoice custom with httpPort 8080 gives 8080, while default ignores
        // httpPort. A non-numeric or missing httpPort throws NumberFormatException out of eval,
        // because only the two validation exceptions are caught.
        int httpPort = isCustomPort ?
                Integer.valueOf((String) context.getVariable("httpPort")) :
                7990;
        InstallationDetails installation = (InstallationDetails) context.getVariable("installation.details");
        try {
            // The admin-rights flag is passed along with the port, and the boolean that
            // setApplicationPort returns becomes the result when it throws nothing.
            return installation.setApplicationPort(httpPort, Util.hasFullAdminRights());
        } catch (SoftValidationException e) {
            // validation problems that do not stop the setup; the user only gets a warning.
            Util.showWarningMessage(context.getMessage(e.getMessageKey()));
        } catch (HardValidationException e) {
            // validation problems that stop the setup.
            Util.showErrorMessage(context.getMessage(e.getMessageKey()));
            return false;
        }
        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0],
                        (InstallerScreen) args[1],
                        (FormEnvironment) args[2]
                )
        );
    }
}
