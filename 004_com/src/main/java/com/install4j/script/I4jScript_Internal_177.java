/*
 * Action script that runs InstallerUtils.executeWindowsRegistryTCPTweaks() and then reports the
 * action as successful.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_177 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        InstallerUtils.executeWindowsRegistryTCPTweaks();
        // true is returned once the call returns normally; an exception from the helper propagates
        // through eval and evaluate, since both declare throws Exception.
        return true;
    }

    protected Object evaluate(Object[] _args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0], (InstallAction)_args[1]));
    }
}
