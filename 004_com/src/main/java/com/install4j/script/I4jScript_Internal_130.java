/*
 * Boolean condition for a label form component that is true when the installer variable Repair
 * reads as false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JLabel;

public class I4jScript_Internal_130 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, JLabel formComponentComponent) throws Exception {
		// Only the Repair flag matters; the label and other form arguments are ignored.
		return ! context.getBooleanVariable("Repair");
    }
    protected Object evaluate(Object[] args) throws Exception {
      // Casts args in context, form component, environment, label order and wraps the boolean
      // result through PrimitiveWrapper.
      return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JLabel) args[3]));
    }


}
