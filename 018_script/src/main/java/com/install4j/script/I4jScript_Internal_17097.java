/*
 * Returns true when the Integer variable "tipoInstal" is anything other than 0, the inverse of
 * I4jScript_Internal_17094, so exactly one of the two holds for a set value. An unset variable
 * throws on unboxing.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17097 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.screens.InstallerScreen screen) throws Exception {
if (((Integer)context.getVariable("tipoInstal")).intValue() != 0) return true;
    return false;
}
    

    protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1]));
    }
}
