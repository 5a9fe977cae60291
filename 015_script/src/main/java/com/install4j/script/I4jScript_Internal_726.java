/*
 * Decides whether to create a desktop link on a non-macOS "Controller" install. All three
 * conditions must hold, and evaluate casts the context and action before wrapping the boolean for
 * the runtime.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_726 extends Script
{
    private final static long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
    {
        
    // The && chain short-circuits, so the link flag and the platform are only consulted for the
    // "Controller" type. The literal-first equals keeps an unset type false.
    if ("Controller".equals((String) context.getVariable("sys.installationTypeId"))
        && context.getBooleanVariable("createDesktopLinkAction")
        && !com.install4j.api.Util.isMacosInstaller()) {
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
