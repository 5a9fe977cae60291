/*
 * Prints one empty line on the installer console and returns true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_127 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment environment, Console console) throws Exception {
		// A bare println writes only a line break, spacing out the console output around it.
		console.println();
		return true;
    }
    /**
     * Casts args in context, form component, environment, console order and wraps the boolean
     * result through PrimitiveWrapper.
     */
    protected Object evaluate(Object[] args) throws Exception {
      return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (Console) args[3]));
    }


}
