/*
 * Refreshes the font cache by running fc-cache -f through the helper. If the command reports
 * success, it tells the user the fonts were installed. It returns true either way.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17048
 */
public class I4jScript_Internal_17048 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        java.lang.String comandoFontconfig;
        comandoFontconfig = "fc-cache -f";
        boolean comandoExito;
        // The first flag is false here, whereas the font link call passes true. The meaning of
        // both flags is defined by the helper.
        comandoExito = I4jScript_Internal_0.executeCommandLine(context, comandoFontconfig, false, true);
        if (comandoExito) {
            Util.showMessage(context.getMessage("msg_install_fonts_success"));
        }
        return true;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
