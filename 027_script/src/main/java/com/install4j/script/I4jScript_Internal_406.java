/*
 * Initialises a radio button so that custom ports are preselected when the boolean variable
 * express.port.conflict is true: the button is selected, portChoice becomes custom, and form
 * components 66054 and 66055 are shown.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JRadioButton;

public class I4jScript_Internal_406 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JRadioButton jcomponent) throws Exception {
        // When the flag is false nothing changes, and the form keeps its existing selection and
        // visibility; the two components are made visible here but not enabled.
        if (context.getBooleanVariable("express.port.conflict")) {
            jcomponent.setSelected(true);
            context.setVariable("portChoice", "custom");
            formEnvironment.getFormComponentById("66054").setVisible(true);
            formEnvironment.getFormComponentById("66055").setVisible(true);
        }
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        eval(
                (InstallerContext) args[0],
                (FormComponent) args[1],
                (FormEnvironment) args[2],
                (JRadioButton) args[3]
        );
        return null;
    }
}
