/*
 * Condition that is true only when all five checks pass: not a repair run, not console mode,
 * communicationDirectionChoice equal to 0, the engine component selected, and
 * EngineToConsolePairingSuccess set. Any failing check returns false.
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
 * Applies to a non-repair GUI install of the "engine" component with engine-to-console
 * communication when pairing succeeded.
 */
public class I4jScript_Internal_240 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment, JTextPane warningLabel) throws Exception {

        // isSelected is called on this result without a null test, so an engine component must be
        // defined for the condition to complete.
        InstallationComponentSetup engineComponent = context.getInstallationComponentById("engine");

        // Checks run left to right and stop at the first false one. communicationDirectionChoice
        // must hold an Integer, and only 0 passes; for example, a choice of 1 gives false even
        // after successful pairing.
        if (!context.getBooleanVariable("Repair") && !context.isConsole() && ((Integer) context.getVariable("communicationDirectionChoice")).equals(0) && engineComponent.isSelected() && context.getBooleanVariable("EngineToConsolePairingSuccess")) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (JTextPane) params[3]));
    }
}
