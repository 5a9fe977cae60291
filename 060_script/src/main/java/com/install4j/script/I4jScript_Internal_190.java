/*
 * Yields true only when the installer is not running in console mode; evaluate casts four
 * arguments, passes them to eval and boxes the boolean result through PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.runtime.util.PrimitiveWrapper;

 public class I4jScript_Internal_190 extends com.install4j.runtime.installer.helper.Script {

      private static final long serialVersionUID = 1L;




     private boolean eval(com.install4j.api.context.InstallerContext installerContext, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment formEnvironment, javax.swing.JLabel label) throws Exception {
        // For example, a console-mode run makes isConsole() return true, so the result is false.
        return !installerContext.isConsole();
    }

    protected Object evaluate(Object[] args) throws Exception {
	return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2], (javax.swing.JLabel)args[3]));
	}


}
