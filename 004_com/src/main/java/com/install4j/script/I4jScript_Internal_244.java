/*
 * Condition that is true only on Windows outside console mode when the engine component is
 * selected and the typical component is not. This matches the engine-only install case.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

/**
 * Applies to a Windows GUI install where the "engine" component is selected and the "typical" component is not.
 */
public class I4jScript_Internal_244 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment, JTextArea formTextArea) throws Exception {

        InstallationComponentSetup engineComponent = context.getInstallationComponentById("engine");
        // Both lookups are dereferenced without null tests once reached, so both components must
        // be defined whenever this runs in Windows GUI mode.
        InstallationComponentSetup typicalNode = context.getInstallationComponentById("typical");

        // Short-circuit order matters: console mode or a non-Windows platform returns false before
        // either component is touched. A selected typical component returns false even if engine
        // is also selected.
        if (!context.isConsole() && Util.isWindows() && !typicalNode.isSelected() && engineComponent.isSelected()) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (JTextArea) params[3]));
    }
}
