/*
 * Sets the port field to the default for the chosen protocol index: 443 for index 1 and 80 for any
 * other. The value is written as a Long directly into the field's JFormattedTextField, replacing
 * whatever port was typed there.
 */
package com.install4j.script;

import com.install4j.runtime.beans.formcomponents.IntegerTextfieldComponent;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JFormattedTextField;

public class I4jScript_Internal_17099 extends Script {

	private static final long serialVersionUID = 1L;

	private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment formEnv, Object newSelection, Integer index) throws Exception {
String CAD_IT_PORT = "customIdItPortCAD";
    
    // For example, choosing index 1 shows 443, and going back to index 0 shows 80.
    int value = (index.intValue() == 1) ? 443 : 80;
    IntegerTextfieldComponent itIntegerPort = (IntegerTextfieldComponent) formEnv.getFormComponentById(CAD_IT_PORT);
    
    ((JFormattedTextField)itIntegerPort.getConfigurationObject()).setValue((long) value);
    
}
    

    protected Object evaluate(Object[] args) throws Exception {
		eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2], args[3] , (Integer)args[4]);
    	return null;
    }
}
