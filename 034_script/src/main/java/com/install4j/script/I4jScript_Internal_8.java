/*
 * Answers whether the installer variable addToDockAction is true, returned by evaluate as a
 * wrapped boolean.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;

/**
 * Returns true if the addToDockAction variable is true, false if not
 * <p>
 * returns boolean
 */
public class I4jScript_Internal_8 extends Script {
    
    private static final long serialVersionUID = 1L;
  
    private boolean eval(InstallerContext ctxt, InstallAction currentInstallAction) throws Exception {
        // The value is read directly from the installer context, so whatever set addToDockAction
        // earlier decides the result.
        return ctxt.getBooleanVariable("addToDockAction");
    }
    
    protected Object evaluate(Object[] args) throws Exception {
        InstallerContext ctxt = (InstallerContext)args[0];
        InstallAction currentInstallAction = (InstallAction)args[1];
        // The boolean is wrapped into an object because evaluate returns Object.
        return (com.install4j.runtime.util.PrimitiveWrapper.wrap(eval(ctxt, currentInstallAction)));
    }
}
