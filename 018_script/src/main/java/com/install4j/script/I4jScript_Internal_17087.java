/*
 * Maps each entry of the array in installer variable listColores to a localized message, keeping
 * index positions, and returns the message array.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

public class I4jScript_Internal_17087 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
		Object[] colorList = (Object[]) context.getVariable("listColores");
		// A missing variable throws NullPointerException at length; any non-String entry makes the
		// copy throw ArrayStoreException.
		String[] colors = Arrays.copyOf(colorList, colorList.length, String[].class);
    String[] colorsMsg = new String[colors.length];
    for(int i=0;i<colors.length;i++){
      // Builds the key as "color_" plus the entry, so "azul" looks up "color_azul".
      colorsMsg[i] = context.getMessage("color_"+colors[i]);
    }
    return colorsMsg;
    }

    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)context[0], (InstallAction)context[1]));
    }
}
