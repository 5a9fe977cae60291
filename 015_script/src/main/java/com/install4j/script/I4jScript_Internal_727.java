/*
 * Decides whether to create a desktop link on a macOS "Controller" install. evaluate casts the
 * context and action, calls eval and wraps the boolean.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_727 extends Script
{
    private final static long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
    {
        
    // Only the last condition differs from the non-macOS variant: here isMacosInstaller() must be
    // true. For a given install, at most one of the two variants can therefore return true.
    if ("Controller".equals((String) context.getVariable("sys.installationTypeId"))
        && context.getBooleanVariable("createDesktopLinkAction")
        && com.install4j.api.Util.isMacosInstaller()) {
        return true;
    }
    return false;
    
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }
}
