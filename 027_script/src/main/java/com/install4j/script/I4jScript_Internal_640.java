/*
 * Decides whether a database import step applies. It returns true only when the isHsqldb variable
 * is true, isClusterEdition is false, and the installation directory holds db/eas2.dbexport plus
 * at least one of the two import scripts under support/db. evaluate casts the context and screen
 * from the parameter array and boxes the boolean.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_640 extends Script {
    private boolean eval(InstallerContext context, InstallerScreen currentScreen) throws Exception {

        if (!(context.getBooleanVariable("isHsqldb"))) {
            return false;
        }
        if (context.getBooleanVariable("isClusterEdition")) {
            return false;
        }
        // Each path is built by appending a forward-slash path to the installation directory
        // string. The .sh and .bat scripts are tested together, so either one satisfies the check.
        File f1 = new File(context.getInstallationDirectory() +
                "/support/db/db_import.sh");
        File f2 = new File(context.getInstallationDirectory() +
                "/support/db/db_import.bat");
        File f3 = new File(context.getInstallationDirectory() +
                "/db/eas2.dbexport");
        // needs an import script and the database export
        if ((!f1.exists() && !f2.exists()) || !f3.exists()) {
            return false;
        }
        return true;
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallerScreen)parameters[1]));
    }

    private static final long serialVersionUID = 1L;
}
