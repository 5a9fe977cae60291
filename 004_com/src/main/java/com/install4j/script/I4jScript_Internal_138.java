/*
 * Copies a boolean form value into the installer variable launch.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_138 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The fourth argument is a boolean value, not a Swing component; evaluate unboxes args[3], so
     * a null there throws a NullPointerException.
     */
    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, boolean formComponentComponent) throws Exception {
		// setVariable receives an autoboxed value, so launch holds a Boolean object.
		context.setVariable("launch", formComponentComponent);
    }
    protected Object evaluate(Object[] args) throws Exception {
      eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (Boolean) args[3]);
      return null;
    }


}
