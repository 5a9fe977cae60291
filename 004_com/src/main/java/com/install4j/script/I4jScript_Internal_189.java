/*
 * Condition decided by one File.exists() call on a fixed systemctl path, with the result passed
 * back unchanged.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_189 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        // true when systemctl is present
        File systemd = new File("/bin/systemctl/");
        // This is the inverse of the test in I4jScript_Internal_182 on the same path, so the two
        // scripts never agree for the same file state.
        if (systemd.exists()) {
            return true;
        } else {
            return false;
        }
    }

    protected Object evaluate(Object[] _args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0]));
    }
}
