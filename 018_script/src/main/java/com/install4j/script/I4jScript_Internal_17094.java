/*
 * Returns true only when the Integer variable "tipoInstal" equals 0, and false for any other
 * value; I4jScript_Internal_17097 makes the opposite test. An unset variable makes the unboxing
 * throw a NullPointerException.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17094 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.screens.InstallerScreen screen) throws Exception {
if (((Integer)context.getVariable("tipoInstal")).intValue() == 0) return true;
    return false;
}
    

    protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1]));
    }
}
