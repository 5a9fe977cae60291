/*
 * Supplies the progress callback for unattended runs: evaluate reads the InstallerContext from
 * argument slot 0, and eval ignores it and builds a new JDUnattendedProgressInterface on every
 * call. The result is then passed through PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UnattendedProgressInterface;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import org.jalvirix.install4j.updatesys.JDUnattendedProgressInterface;

public class I4jScript_Internal_809 extends Script {
    private static final long serialVersionUID = 1L;

    private UnattendedProgressInterface eval(InstallerContext context) throws Exception {
        return new JDUnattendedProgressInterface();
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        // If slot 0 holds anything other than an InstallerContext, the cast throws
        // ClassCastException before eval runs.
        return PrimitiveWrapper.wrap((UnattendedProgressInterface) eval((InstallerContext) values[0]));
    }
}
