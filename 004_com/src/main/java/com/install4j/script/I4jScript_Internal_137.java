/*
 * Condition for a check box form component: true on every platform except Linux, as reported by
 * Util.isLinux.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_137 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, JCheckBox formComponentComponent) throws Exception {
		// The check box itself is not consulted; only the operating system decides the result.
		return ! Util.isLinux();
    }
    protected Object evaluate(Object[] args) throws Exception {
      // Casts args in context, form component, environment, check box order and wraps the boolean
      // result as an object.
      return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JCheckBox) args[3]));
    }


}
