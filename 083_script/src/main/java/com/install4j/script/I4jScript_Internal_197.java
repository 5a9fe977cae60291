/*
 * Asks the user on the console whether to show the license terms, jumps forward on yes, and
 * reports success either way. The caller passes a four-element array to evaluate, which casts each
 * element by position into eval's parameters and wraps the boolean result as an object.
 */
package com.install4j.script;

public class I4jScript_Internal_197 extends com.install4j.runtime.installer.helper.Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment formEnvironment, com.install4j.api.screens.Console console) throws Exception {
        boolean show = console.askYesNo("By installing, you accept the license terms for install4j. Show the license terms now?");
        if (show)
        {
            // advance two screens when the user asks to see the license terms
            context.goForward(2, false, false);
        }
        // Returns true whatever the user answers, so the answer only decides whether the screen
        // jump happens.
        return true;


    }

    protected Object evaluate(Object[] objects) throws Exception {
		return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) objects[0], (com.install4j.api.formcomponents.FormComponent) objects[1], (com.install4j.api.formcomponents.FormEnvironment) objects[2], (com.install4j.api.screens.Console) objects[3]));
	}
}
