package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

/**
 * Check whether the specified file is a shell script.
 */
public class I4jScript_Internal_447 extends Script {


    /**
     * Only the final name component is checked, case-sensitively: "run.sh" gives true, while
     * "RUN.SH" and "run.sh.bak" give false; the file need not exist.
     */
    private boolean isShellScript(InstallerContext context, InstallAction parentAction, File f) throws Exception {
        return f.getName().endsWith(".sh");
    }



    private static final long serialVersionUID = 1L;

    /**
     * context[2] must be a File; a null there makes f.getName() throw NullPointerException.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isShellScript(
                (InstallerContext)context[0],
                (InstallAction)context[1],
                (File)context[2]));
    }
}
