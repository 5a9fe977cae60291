/*
 * Condition that is true only on a fresh install of type 0. A confirmed update returns false
 * before tipoInstal is read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17011 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen is1)
            throws Exception {
        // Solo es true si no se confirmó una actualización y tipoInstal es 0.
        if (context.getBooleanVariable("sys.confirmedUpdateInstallation")) {
            return false;
        } else {
            // tipoInstal is written by the action that copies rbTipoInstal. It is unboxed here, so
            // it must be set whenever no update was confirmed; for example a value of 1 gives
            // false.
            return (Integer) context.getVariable("tipoInstal") == 0;
        }
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (InstallerScreen) params[1]));
    }
}
