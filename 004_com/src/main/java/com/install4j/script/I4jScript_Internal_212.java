/*
 * Sets up the console port text field. It is stored as context variable
 * "ConsoleDetailPortTextField" in every mode. Only in a graphical, attended run is it resized,
 * given the "PortHTMLHelp" tooltip and given a document listener keyed "consoleDetailPort" that
 * receives the label "ConsoleDetailPortLabel".
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.ConsoleDetailsScreenDocumentListener;
import com.belbeno.nexpose.install4j.InstallerUtils;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class I4jScript_Internal_212 extends Script {
    private static final long serialVersionUID = 1;

    private void eval(final InstallerContext context, FormComponent source, final FormEnvironment fe, JTextField swingComponent) throws Exception {
 context.setVariable("ConsoleDetailPortTextField", swingComponent);
 if(!context.isConsole() && !context.isUnattended()){ 
 swingComponent.setPreferredSize(InstallerUtils.HALF_WIDTH_FIELD_DIMENSION);
 swingComponent.setToolTipText(context.getMessage("PortHTMLHelp"));
 // The configuration object of the component with id "ConsoleDetailPortLabel" must be a JLabel, or
 // the cast throws ClassCastException.
 ConsoleDetailsScreenDocumentListener.setDocumentListener(context, fe,  (JTextField)swingComponent, "consoleDetailPort", (JLabel)fe.getFormComponentById("ConsoleDetailPortLabel").getConfigurationObject());
 } 
    }

    protected Object evaluate(Object[] args) throws Exception {
        eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JTextField)args[3]);
        return null;
    }
}
