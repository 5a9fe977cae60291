/*
 * Answers whether the installer is running interactively: evaluate unpacks the context and action
 * from its argument array, and eval returns the negation of the unattended flag.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9 extends Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installer,InstallAction action) throws Exception
    {
        return !installer.isUnattended();
    }

    protected Object evaluate(Object[] params) throws Exception
    {
        // Expects the context at index 0 and the action at index 1, or the casts fail.
        return PrimitiveWrapper.wrap(eval((InstallerContext)params[0],(InstallAction)params[1]));
    }
}
