/*
 * Returns true unless the installer runs in console mode; the text pane and other arguments go
 * unused.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

public class I4jScript_Internal_226 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(final InstallerContext context, FormComponent source, final FormEnvironment fe, JTextPane swingComponent) throws Exception {
return !context.isConsole();
    }

    protected Object evaluate(Object[] args) throws Exception {
        // evaluate casts all four arguments before calling eval, so a wrong type in any slot
        // throws ClassCastException; the boolean comes back wrapped by PrimitiveWrapper.wrap.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JTextPane)args[3]));
    }
}
