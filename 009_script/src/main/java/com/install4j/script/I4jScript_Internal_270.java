/*
 * Answers the negation of the installer variable sys.confirmedUpdateInstallation, as a condition
 * script for a form component that also receives its screen, form environment and a text area.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_270 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent system4j_currentScreen, FormEnvironment formEnvironment, JTextArea textArea) throws Exception {
        // Yields true when the variable reads false and false when it reads true; only the context
        // is consulted, so the screen, environment and text area have no effect.
        return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(Object[] system4j_paramArray) throws Exception {
        // Elements must be the context, form component, form environment and text area at indexes
        // 0 to 3, or a cast fails.
        return PrimitiveWrapper.wrap(eval((InstallerContext) system4j_paramArray[0], (FormComponent) system4j_paramArray[1], (FormEnvironment) system4j_paramArray[2], (JTextArea) system4j_paramArray[3]));
    }

}
