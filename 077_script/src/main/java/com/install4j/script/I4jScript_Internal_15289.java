package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;

public class I4jScript_Internal_15289 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.actions.InstallAction installAction) throws Exception
    {
        // Solo se ejecuta si no se esta en proceso de actualización y 
        // si todavía no se ha ejecutado la instalación
        // Solo se ejecuta en Linux
        boolean confirmedUpdateInstallation = context.getBooleanVariable("sys.confirmedUpdateInstallation");
        boolean installationAlreadyExecuted = context.getBooleanVariable("installationAlreadyExecuted");
        
        // True only for a first installation on Linux that is not a confirmed update. An earlier
        // run, an update or any other platform gives false.
        if (!confirmedUpdateInstallation && (!installationAlreadyExecuted) && (Util.isLinux()))
            return true;

        return false;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
