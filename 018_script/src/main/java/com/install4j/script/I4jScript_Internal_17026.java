/*
 * Change listener for the protocol dropdown that sets the port field to the default for the new
 * choice: index 1 gives 443 and any other index gives 80. The port field is found by its id and
 * updated through its formatted text field.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.IntegerTextfieldComponent;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JFormattedTextField;

public class I4jScript_Internal_17026 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent component, FormEnvironment env, Object protocol, Integer newValue)
            throws Exception {
        // Al cambiar el protocolo, pone el puerto 443 para la opción 1 y el 80 para las demás.
        String itPort="customIdItPort";

        // newValue must not be null, because comparing it with 1 unboxes it; for example, choosing
        // index 0 sets 80.
        int port=newValue==1?443:80;

        // The port is set as a Long, which matches the Long that the form action reads back from
        // itPort.
        IntegerTextfieldComponent itPortComp=(IntegerTextfieldComponent)env.getFormComponentById(itPort);

        ((JFormattedTextField) itPortComp.getConfigurationObject()).setValue(new Long(port));
    }

    protected Object evaluate(Object[] params) throws Exception {
        eval((InstallerContext)params[0], (FormComponent)params[1], (FormEnvironment)params[2], params[3], (Integer)params[4]);
         return null;
    }
}
