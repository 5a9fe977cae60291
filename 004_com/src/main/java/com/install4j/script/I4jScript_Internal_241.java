/*
 * Condition that is true outside console mode when pairEngine is set but
 * EngineToConsolePairingSuccess is not. In other words, pairing was requested and did not succeed.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

/**
 * Applies outside console mode when engine pairing was requested but did not succeed.
 */
public class I4jScript_Internal_241 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment, JTextPane warningLabel) throws Exception {
        // Short-circuit order means console mode returns false before either variable is read.
        // With pairEngine true and success false the result is true; success true gives false.
        return (!context.isConsole() && context.getBooleanVariable("pairEngine") && !context.getBooleanVariable("EngineToConsolePairingSuccess"));
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (JTextPane) params[3]));
    }

}
