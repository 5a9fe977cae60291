/*
 * Selection-change script that resets the port field to the default for the chosen protocol: index
 * 1 sets 443 and any other index, such as 0, sets 80.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.IntegerTextfieldComponent;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JFormattedTextField;

public class I4jScript_Internal_15271 extends Script {

    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, Object object1, Integer order) throws Exception {
        String idItPort = "customIdItPort";

        int port = 80;
        if (order == 1) {
            port = 443;
        }

        // The field is reached through its Swing configuration object, and the value is set as a
        // Long because I4jScript_Internal_15270 casts the port variable to Long.
        JFormattedTextField itPort = (JFormattedTextField) ((IntegerTextfieldComponent) formEnvironment.getFormComponentById(idItPort)).getConfigurationObject();
        itPort.setValue((long) port);
    }

    protected Object evaluate(Object[] args) throws Exception {
        eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], args[3], (Integer) args[4]);
        return null;
    }

}
