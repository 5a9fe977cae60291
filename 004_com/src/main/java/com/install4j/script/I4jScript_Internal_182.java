/*
 * Condition script decided by a single File.exists() check on a fixed systemctl path.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_182 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        // true when systemctl is absent
        File systemd = new File("/bin/systemctl/");
        // Mirrors I4jScript_Internal_189 on the same path with the outcome flipped, so for one
        // file-system state exactly one of the two scripts returns true.
        if (systemd.exists()) {
            return false;
        } else {
            return true;
        }
    }

    protected Object evaluate(Object[] _args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0]));
    }
}
