/*
 * Action that rebuilds the font cache with fc-cache -f after fonts are installed and tells the
 * user when the command succeeds.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;

public class I4jScript_Internal_15293 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.actions.InstallAction installAction) throws Exception
    {
        // The success message appears only when the helper reports success. On failure nothing is
        // shown and the action still returns true, so the installer carries on.
        if (I4jScript_Internal_0.executeCommandLine(context, "fc-cache -f", false, true))
        {
            // mensaje de finalización de instalación de fuentes linux
            Util.showMessage(context.getMessage("msg_install_fonts_success"));
        }
        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
