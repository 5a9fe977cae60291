/*
 * Produces a boolean script result: evaluate casts the four array entries to a context, form
 * component, environment and text area, then hands eval's result, true only outside console mode,
 * to PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_900 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent source, FormEnvironment formEnvironment, JTextArea areaComp) throws Exception {
         return !context.isConsole();
     }

     protected Object evaluate(Object[] vars) throws Exception {
         // Array entries must arrive in this order, since each index is cast to a fixed type and a
         // mismatch throws ClassCastException.
         return PrimitiveWrapper.wrap(eval((InstallerContext) vars[0], (FormComponent) vars[1], (FormEnvironment) vars[2], (JTextArea) vars[3]));
     }
}
