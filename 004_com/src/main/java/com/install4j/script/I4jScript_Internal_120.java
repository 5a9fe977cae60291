/*
 * Boolean condition for a text-pane form component that yields true unless the installer context
 * is running in console mode.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

public class I4jScript_Internal_120 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The text pane and the other form arguments are ignored; console mode alone decides the
     * result.
     */
    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, JTextPane formComponentComponent) throws Exception {
		return ! context.isConsole();
    }
    /**
     * Casts args in context, form component, environment, text pane order and wraps the boolean
     * result as an object through PrimitiveWrapper.
     */
    protected Object evaluate(Object[] args) throws Exception {
      return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextPane) args[3]));
    }


}
