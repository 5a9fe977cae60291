package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_458 extends Script {


    private boolean writeServiceRegistryValues(InstallerContext context, InstallAction parentAction) throws Exception {
        // Formats the same SOFTWARE\Atlassian\<shortName>\<installationID> path that
        // I4jScript_Internal_457 deletes; the installationID variable is inserted through its
        // string form.
        String keyPath = String.format("SOFTWARE\\Atlassian\\%s\\%s",
                context.getCompilerVariable("sys.shortName"),
                context.getVariable("installationID"));
        // The key is created before setValue so the value has a key to be written into.
        WinRegistry.createKey(RegistryRoot.HKEY_LOCAL_MACHINE, keyPath);

        boolean isInstallingAsService = context.getBooleanVariable("app.install.service");
        // The flag is stored as the text "true" or "false" produced by String.valueOf.
        WinRegistry.setValue(RegistryRoot.HKEY_LOCAL_MACHINE, keyPath, "installedAsService", String.valueOf(isInstallingAsService));
        // A registry failure surfaces as an exception, so every normal return is true.
        return true;
    }



    private static final long serialVersionUID = 1L;

    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(writeServiceRegistryValues(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
