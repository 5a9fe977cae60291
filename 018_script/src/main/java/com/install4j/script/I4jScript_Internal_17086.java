/*
 * Yields a fixed array of ten lowercase strings, always in the same order, as the script value;
 * neither argument is read.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17086 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        String[] returnValue = new String[] { "azul", "verde", "rojo", "amarillo", "rosa", "morado", "violeta", "marron", "negro", "blanco" };
        return returnValue;
    }

    /**
     * The casts of context[0] and context[1] run before the array is built, so a short array
     * throws first.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)context[0], (InstallAction)context[1]));
    }
}
