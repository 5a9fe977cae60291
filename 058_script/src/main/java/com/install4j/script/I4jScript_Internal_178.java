/*
 * Reports the JVM's user.language system property as the script's result, casting the runtime's
 * positional arguments to a context and an action first.
 */
package com.install4j.script;

public class I4jScript_Internal_178 extends com.install4j.runtime.installer.helper.Script {
  private static final long serialVersionUID = 1L;


    private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {


        // System.getProperty yields null when the property is unset.
        return System.getProperty("user.language");
    }

    
    protected Object evaluate(Object[] untypedParameters) throws Exception {
	// Slot 0 must be an InstallerContext and slot 1 an InstallAction.
	return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) (untypedParameters[0]), (com.install4j.api.actions.InstallAction) (untypedParameters[1])));
    }
}
