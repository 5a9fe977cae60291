/*
 * Tells the uninstaller whether the product was installed as the "Controller" type. It reads the
 * value through Variables.getInstallerVariable rather than the uninstaller context. evaluate casts
 * the UninstallerContext and UninstallerScreen and wraps the boolean.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_729 extends Script
{
    private final static long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.UninstallerContext context, com.install4j.api.screens.UninstallerScreen screen) throws Exception
    {
        // Literal-first equals keeps a missing value false instead of throwing.
        return "Controller".equals((String) com.install4j.api.launcher.Variables.getInstallerVariable("sys.installationTypeId"));
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.UninstallerContext)args[0], (com.install4j.api.screens.UninstallerScreen)args[1]));
    }
}
