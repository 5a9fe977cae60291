/*
 * Condition that returns true when no systemctl path exists, selecting the non-systemd branch. For
 * the same filesystem state it returns the opposite of the sibling check.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_234 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        // exists() is true for a file or a directory, so anything at this path counts as systemd
        // being present.
        if (new File("/bin/systemctl/").exists()) {
            //systemd
            return false;
        }
        return true;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0]));
    }

}
