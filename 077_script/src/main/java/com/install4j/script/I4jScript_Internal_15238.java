/*
 * Turns the installer variable listColores into localized labels: each entry becomes a message key
 * prefixed with color_, and the texts looked up with those keys are returned in the same order.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

public class I4jScript_Internal_15238 extends Script {

	private static final long serialVersionUID = 1;

	private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {

        // A null value makes colores.length below throw a NullPointerException, and a value that
        // is not an Object[] fails this cast.
        Object[] colores = (Object[])context.getVariable("listColores");

        // Copies into a String[], so any element that is not a String throws ArrayStoreException
        // here.
        String[] str = Arrays.copyOf(colores, colores.length,
String[].class);

        String[] arrColores = new String[str.length];
        // For example, the entry "azul" is looked up under the key "color_azul"; an empty list
        // skips the loop and returns an empty array.
        for (int i=0; i<str.length; i++) {
            arrColores[i] = context.getMessage("color_" + str[i]);
        }

        return arrColores;
	}

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)parameters[0], (com.install4j.api.actions.InstallAction)parameters[1]));
    }
}
