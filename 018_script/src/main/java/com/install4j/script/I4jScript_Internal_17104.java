/*
 * Looks up the colour name at the "ddlColoresIconoCAD" index in "listColores", stores it in
 * "colorIcono" and returns true.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

public class I4jScript_Internal_17104 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.screens.InstallerScreen screen, final com.install4j.api.formcomponents.FormEnvironment formEnv) throws Exception {
Integer index = (Integer) context.getVariable("ddlColoresIconoCAD");
    Object[] listColoresObjects = (Object[]) context.getVariable("listColores");
    // The copy into String[] throws ArrayStoreException if any element is not a String. The index
    // must lie inside the list: index 2 picks the third colour, and an unset index throws on
    // unboxing.
    String[] listColoresDDL = (String[]) Arrays.copyOf(listColoresObjects, listColoresObjects.length, String[].class);
    String color = listColoresDDL[index.intValue()];
    context.setVariable("colorIcono", color);
    return true;
}
    

    protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2]));
    }
}
