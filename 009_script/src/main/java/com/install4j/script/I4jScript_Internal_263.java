/*
 * Returns true when no response file was passed to the installer and false otherwise; only the
 * sys.responseFile variable is consulted.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_263 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction action) throws Exception {
        //'null' means no response file passed to installer (means normal run)
        if (installerContext.getVariable("sys.responseFile") == null) {
            return true;
        } else {
            // Any non-null value, whatever its content, counts as a response file and yields
            // false.
            return false;
        }
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
