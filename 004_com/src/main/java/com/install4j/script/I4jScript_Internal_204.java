/*
 * Returns the opposite of context.isConsole(), so the result is false only in console mode and
 * true for any other run. evaluate expects four args, the last being a JTextPane.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

public class I4jScript_Internal_204 extends Script {
 /**
 * The feedback text box is shown unless running in console mode.
 */
 private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnv, JTextPane scriptComponent) throws Exception  {
 if(!context.isConsole()){
 return true;
 }
 return false;
 }

 private static final long serialVersionUID = 1L;

 protected Object evaluate(Object[] args) throws Exception {
 return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JTextPane)args[3]));
 }

}
