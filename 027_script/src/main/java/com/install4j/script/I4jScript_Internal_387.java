/*
 * Records in the installer variable app.service.exists whether an init script is present under
 * /etc/init.d, and always returns true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_387 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {
        // Because || short-circuits, the second, fixed-name path is checked only when no script
        // named after the compiler variable app.service.account exists.
        context.setVariable("app.service.exists",
                new File(String.format("/etc/init.d/%s", context.getCompilerVariable("app.service.account"))).exists() ||
                new File("/etc/init.d/atlstash").exists());
        // Always true, so callers read the outcome from the variable rather than from the return
        // value.
        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0],
                        (InstallAction) args[1]
                )
        );
    }
}
