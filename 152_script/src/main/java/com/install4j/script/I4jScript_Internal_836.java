/*
 * Ends the installer with an exit code chosen by mode and platform, then returns true. A run
 * without a GUI on a host that CrossSystem reports as Windows finishes with 22, and every other
 * combination finishes with 0. The screen and form environment arguments are not read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import org.jalvirix.utils.os.CrossSystem;

public class I4jScript_Internal_836 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironmentImpl) throws Exception {
            // Example: a console run on Linux and a GUI run on Windows both take the else branch
            // and finish with 0. The platform check uses CrossSystem rather than Util.
            if (!context.isGui() && CrossSystem.isWindows()) {
                /* non-GUI installations on Windows exit with code 22 */
                context.finish(22);
            } else {
                context.finish(0);
            }
            return true;
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        return PrimitiveWrapper.wrap((boolean) eval((InstallerContext) values[0], (InstallerScreen) values[1], (FormEnvironment) values[2]));
    }
}
