/*
 * Converts the names held in the installer variable "listColores" into localized messages,
 * producing one message per name in the same order and the same length.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

@SuppressWarnings("all")
public class I4jScript_Internal_16993 extends Script{
  private static final long serialVersionUID = 1L;
  private Object eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
      // Throws NullPointerException below if the variable is unset, and ClassCastException here if
      // its value is not an Object[].
      Object[] array = (Object[]) context.getVariable("listColores");
		// Copying into a String[] throws ArrayStoreException if any element is not a String.
		String[] names = Arrays.copyOf(array, array.length, String[].class);
		String[] traducciones = new String[names.length];
		for(int i = 0; i < names.length; i++) {
			// Keys are "color_" plus the name, so the name "rojo" is looked up as "color_rojo".
			traducciones[i] = context.getMessage("color_" + names[i]);
		}
		return traducciones;}
  @Override protected Object evaluate(Object[] params) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.actions.InstallAction)params[1]));}
}
