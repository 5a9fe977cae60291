/*
 * Supplies the progress interface used for an unattended run. The framework calls evaluate, which
 * hands the context to eval, and eval builds a new JDUnattendedProgressInterface on each call
 * without reading the context.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UnattendedProgressInterface;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import org.jalvirix.install4j.updatesys.JDUnattendedProgressInterface;

public class I4jScript_Internal_3015 extends Script {
    private static final long serialVersionUID = 1L;

    private UnattendedProgressInterface eval(InstallerContext context) throws Exception {
        return new JDUnattendedProgressInterface();
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        // Element 0 must be the InstallerContext. A shorter array or another type there throws
        // before eval runs.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0]));
    }
}
