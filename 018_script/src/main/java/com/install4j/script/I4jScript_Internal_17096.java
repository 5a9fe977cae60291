/*
 * Stores a newly selected index in "indexConfig" and the selected entry object itself in
 * "nombreConfig". Unlike I4jScript_Internal_17095, it sets no "configId", and the stored name is
 * whatever object the selection holds.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_17096 extends Script {

	private static final long serialVersionUID = 1L;

	private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment formEnv, Object newSelection, Integer index) throws Exception {
context.setVariable("indexConfig", index);
    context.setVariable("nombreConfig", newSelection);
}
    

    protected Object evaluate(Object[] args) throws Exception {
		eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2], args[3] , (Integer)args[4]);
    	return null;
    }
}
