/*
 * In console mode, steps back one screen in the history before returning true; otherwise it only
 * returns true. evaluate casts the context and screen and wraps the boolean.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_750 extends Script
{
    private final static long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen) throws Exception
    {
        if (context.isConsole()) {
          context.goBackInHistory(1);
        }
       return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1]));
    }
}
