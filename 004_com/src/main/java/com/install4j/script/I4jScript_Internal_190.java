/*
 * Sets the installer variables "systemdServiceName" and "legacySystemdServiceName" from compiler
 * variables chosen by which component is selected, then returns true whenever it completes. The
 * "typical" component is checked before "engine".
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_190 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        InstallationComponentSetup compNsc = context.getInstallationComponentById("typical");
        InstallationComponentSetup compNse = context.getInstallationComponentById("engine");
        // The else-if makes the choice exclusive: with both components selected, the LINUX_NSC
        // values are used and the engine branch is skipped.
        if (compNsc.isSelected()) {
            context.setVariable("systemdServiceName", new String(context.getCompilerVariable("LINUX_NSC_SYSTEMD_SERVICE_NAME")));
            context.setVariable("legacySystemdServiceName", new String(context.getCompilerVariable("LEGACY_LINUX_NSC_SYSTEMD_SERVICE_NAME")));
        } else if (compNse.isSelected()) {
            context.setVariable("systemdServiceName", new String(context.getCompilerVariable("LINUX_NSE_SYSTEMD_SERVICE_NAME")));
            context.setVariable("legacySystemdServiceName", new String(context.getCompilerVariable("LEGACY_LINUX_NSE_SYSTEMD_SERVICE_NAME")));
        }
        // When neither component is selected no variable is set, so both keep whatever value they
        // held before this script ran.
        return true;
    }

    protected Object evaluate(Object[] _args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0], (InstallAction)_args[1]));
    }
}
