/*
 * Shows the path held in the installer variable updaterDownloadFile through Util.showPath, reading
 * that variable as a String each time the script runs.
 */
package com.install4j.script;

/**
 * Script for showPath
 */
 public class I4jScript_Internal_189 extends com.install4j.runtime.installer.helper.Script {

      private static final long serialVersionUID = 1L;




     private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment formEnvironment) throws Exception {
        com.install4j.api.Util.showPath((String)context.getVariable("updaterDownloadFile"));
    }

    protected Object evaluate(Object[] args) throws Exception {
	// args must hold the context, component and form environment in this order; an entry of
	// another type throws ClassCastException, and the method always returns null.
	eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2]);
	return null;
	}


}
