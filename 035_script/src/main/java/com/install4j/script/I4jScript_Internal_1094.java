/*
 * True when the installation component with id "plugin_xmwebui" exists and is selected, and false
 * otherwise.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_1094 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext) throws Exception {
        com.install4j.api.context.InstallationComponentSetup xmwebui = installerContext.getInstallationComponentById("plugin_xmwebui");
        // The null check turns a component that is absent from this build into false rather than a
        // NullPointerException.
        return xmwebui == null ? false : xmwebui.isSelected();
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(
                eval((com.install4j.api.context.InstallerContext) arguments[0]));
    }
}
