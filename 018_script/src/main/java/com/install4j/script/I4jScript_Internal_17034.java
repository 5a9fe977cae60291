/*
 * Visibility condition for a text area: it returns the negation of ctx.isConsole(), so the area is
 * shown in the graphical installer and hidden when the installer runs in console mode. evaluate
 * takes four parms in order and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_17034 extends Script
{
    private boolean eval( InstallerContext ctx, com.install4j.api.formcomponents.FormComponent comp, com.install4j.api.formcomponents.FormEnvironment env, JTextArea area ) throws Exception
{
    //Definir variable visibilidad//
    boolean visible = false;

    //Separar entorno GUI/Consola ejecucion//
    visible =  !ctx.isConsole();

 return visible;
}

private static final long serialVersionUID = 1L;

protected Object evaluate(Object[] parms) throws Exception {
        return PrimitiveWrapper.wrap(eval( (InstallerContext)parms[0], (FormComponent)parms[1], (FormEnvironment)parms[2], (JTextArea)parms[3]));
    }

}
