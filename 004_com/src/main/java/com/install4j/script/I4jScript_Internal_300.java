/*
 * A screen script that returns true in all cases. In console mode it also steps back one screen in
 * the history.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_300 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment environment) throws java.lang.Exception {
        Either:
        if (context.isConsole())
        Then1:				{
            Out1:				{
                /*  Im Konsolenmodus einen Schritt zurück  */
                context.goBackInHistory(1);
            }
        }
        // True is returned after the optional step back, so both modes give the same result.
        TheEnd:
        return true;
    }

    /**
     * The three arguments are cast in order, and the boolean result is then wrapped.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.screens.InstallerScreen) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2]));
    }

}
