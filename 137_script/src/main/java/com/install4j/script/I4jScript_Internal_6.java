/*
 * Adapts a boolean script that takes four installer objects to Script's generic evaluate entry
 * point.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_6 extends Script {

    private static final long serialVersionUID = 1L;

    /**
     * Returns false for any arguments.
     */
    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment environment, Console console) throws Exception {
        return false;
    }

    /**
     * Args must hold at least four elements, in the order context, component, environment,
     * console; a shorter array or a wrong element type throws before eval runs.
     */
    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (Console) args[3]));
    }
}
