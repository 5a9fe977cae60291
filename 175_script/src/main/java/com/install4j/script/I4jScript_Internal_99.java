package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_99 extends Script {

    private static final long serialVersionUID = 1L;

    /**
     * Evaluate the script.
     *
     * @param context    Context object that provides access to installation
     *                   variables and actions.
     * @param form The form environment
     * @return True if the installer is not running in console mode.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormEnvironment form) throws Exception {
        return !context.isConsole();
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        // Expects parameters[0] to be the InstallerContext and parameters[1] the FormEnvironment.
        // Other types throw ClassCastException, and fewer than two entries throw
        // ArrayIndexOutOfBoundsException.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) parameters[0], (com.install4j.api.formcomponents.FormEnvironment) parameters[1]));
    }
}
