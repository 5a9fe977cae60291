/*
 * Condition that is true outside console mode when pairEngine is false and the engine component is
 * selected. This covers installs of that component where pairing was not requested, the
 * counterpart of the pairing-failed check on the same variable.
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
 * Applies outside console mode when the "engine" component is selected and engine pairing was not requested.
 */
public class I4jScript_Internal_242 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment, JTextPane warningLabel) throws Exception {

        // The lookup result is dereferenced without a null test, so the engine component must be
        // defined whenever the earlier checks pass.
        InstallationComponentSetup engineComponent = context.getInstallationComponentById("engine");

        // isSelected comes last, so the component is touched only after the mode and pairEngine
        // tests pass; in console mode, or when pairEngine is true, it is never dereferenced.
        if (!context.isConsole() && !context.getBooleanVariable("pairEngine") && engineComponent.isSelected()) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (JTextPane) params[3]));
    }
}
