package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_457 extends Script {


    private void deleteInstallationRegistryKey(InstallerContext context, InstallAction parentAction) throws Exception {
        String installationID = (String)context.getVariable("installationID");
        String shortName = context.getCompilerVariable("sys.shortName");
        // Example: shortName "app" and installationID "7" give SOFTWARE\Atlassian\app\7, the same
        // layout that I4jScript_Internal_458 creates.
        String keyPath = "SOFTWARE\\Atlassian\\" + shortName + "\\" + installationID;

        // The existence check means deleteKey is only called for a key that is present, so
        // installs where the key was never created pass through untouched.
        if (WinRegistry.keyExists(RegistryRoot.HKEY_LOCAL_MACHINE, keyPath)) {
            WinRegistry.deleteKey(RegistryRoot.HKEY_LOCAL_MACHINE, keyPath, false);
        }
    }



    private static final long serialVersionUID = 1L;

    /**
     * Returns null because the script yields no value; only the registry side effect matters.
     */
    protected Object evaluate(Object[] context) throws Exception {
        deleteInstallationRegistryKey(
(InstallerContext)context[0], 
(InstallAction)context[1]);
        
        return null;
    }
}
