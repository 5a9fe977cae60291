/*
 * Script for a form component backed by a JLabel that changes nothing. eval has an empty body, and
 * evaluate returns null after casting the four arguments, so a wrong argument type still fails
 * with a ClassCastException.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JLabel;

public class I4jScript_Internal_205 extends Script {
	 private void eval(InstallerContext context, FormComponent component, FormEnvironment formEnv, JLabel scriptComponent) throws Exception  {
	 }

  

	 private static final long serialVersionUID = 1L;

  

	 protected Object evaluate(Object[] args) throws Exception {
eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JLabel)args[3]);
return null;
	 }

 }
