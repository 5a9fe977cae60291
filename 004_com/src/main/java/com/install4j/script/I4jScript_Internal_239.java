/*
 * Condition that is true only outside console mode when the installation component with id typical
 * exists and is selected. A missing component gives false instead of an exception.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

/**
 * Applies only outside console mode when the "typical" component is selected.
 */
public class I4jScript_Internal_239 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment, JTextPane engineHTMLPane) throws Exception {

        // A null lookup result is handled by the null test in the condition below.
        InstallationComponentSetup typicalNode = context.getInstallationComponentById("typical");

        // The && chain short-circuits: console mode returns false before the component is
        // examined, and a null component stops evaluation before isSelected is called.
        if (!context.isConsole() && typicalNode != null && typicalNode.isSelected()) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (JTextPane) params[3]));
    }
}
