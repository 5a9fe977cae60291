/*
 * Reports whether the uninstaller variable deleteWorkspace is true, as a wrapped boolean returned
 * by evaluate.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_13 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext ctxt, UninstallAction currentUninstallAction) throws Exception {
        return (ctxt.getBooleanVariable("deleteWorkspace") == true);
    }

    protected Object evaluate(Object[] args) throws Exception {
        // The arguments are read by position, and a wrong type fails with a ClassCastException
        // before eval runs.
        UninstallerContext ctxt = (UninstallerContext) args[0];
        UninstallAction currentUninstallAction = (UninstallAction) args[1];
        // The primitive from eval is wrapped because evaluate returns Object.
        return (PrimitiveWrapper.wrap(eval(ctxt, currentUninstallAction)));
    }
}
