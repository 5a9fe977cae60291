/*
 * Install action whose success is whatever InstallationDetails.createInstance(context) returns for
 * the current installer context.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_354 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        // The boolean from createInstance becomes the action result unchanged; other scripts in
        // this package fetch the details later through InstallationDetails.getInstance(context) or
        // the "installation.details" variable.
        return InstallationDetails.createInstance(context);
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Reads context and action from positions 0 and 1 and wraps the boolean result as an
        // Object.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.actions.InstallAction)arguments[1]));
    }
}
