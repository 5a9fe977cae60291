/*
 * Yields true only on Linux when Util.isAdminGroup reports true. evaluate casts just param[0] to a
 * context, which eval never reads.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_302 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        // The && short-circuits, so isAdminGroup runs only after the Linux test passes.
        if (Util.isLinux() && Util.isAdminGroup()) {
            return true;
        } else {
            return false;
        }
    }

    protected Object evaluate(Object[] param) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) param[0]));
    }
}
