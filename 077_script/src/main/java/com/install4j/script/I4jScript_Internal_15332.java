/*
 * Translates each entry of the installer variable listColores into a localized message and returns
 * a String array of the same length and order.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

public class I4jScript_Internal_15332 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(final InstallerContext context, final InstallAction action) throws Exception {
        // If getVariable returns null, reading length on the next line throws
        // NullPointerException.
        Object[] listColores = (Object[])context.getVariable("listColores");
        // Copying into a String[] throws ArrayStoreException if any element is not a String.
        String[] colores = Arrays.copyOf(listColores, listColores.length, String[].class);
        final String[] listaTraduColores = new String[colores.length];
        
        for(int i = 0; i <colores.length ;i++){
            // Each entry becomes a message key with the prefix color_, so azul is looked up as
            // color_azul.
            listaTraduColores[i] = context.getMessage("color_" + colores[i]);
        }
        
        return listaTraduColores;
    }

    @Override
	protected Object evaluate(final Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
