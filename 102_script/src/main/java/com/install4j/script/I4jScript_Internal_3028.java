/*
 * Screen condition that holds only on Windows. It ignores both the context and the screen it is
 * attached to and returns Util.isWindows directly.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_3028 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen _this) throws Exception {
        return Util.isWindows();
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        // The boolean result is passed through PrimitiveWrapper.wrap before it goes back to the
        // Script base class.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (InstallerScreen) inputValues[1]));
    }
}
