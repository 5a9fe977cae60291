/*
 * Prints a console banner for an uninstaller panel: a blank line, the panel ID framed by runs of
 * equals signs after four spaces, then another blank line. For example, an ID of x prints "
 * =============== x ===============". evaluate returns null.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_653 extends Script {
    private void eval(UninstallerContext context, Console console, String panelID) throws Exception {
        console.println();
        console.println("    =============== " + panelID + " ===============");
        console.println();
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        eval((UninstallerContext)parameters[0], (Console)parameters[1], (String)parameters[2]);
        return null;
    }

    private static final long serialVersionUID = 1L;
}
