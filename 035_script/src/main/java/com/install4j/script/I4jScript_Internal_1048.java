/*
 * True only when both the offer-install flag and the main-product-installed flag read true through
 * the helper's boolean lookup. The second flag is not read when the first is false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_1048 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
		return InstallUtil.getBooleanVariable(context, "INSTALL_SEARCHBARWIN") && InstallUtil.getBooleanVariable(context, "VUZE_INSTALLED");
    }

        protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0]));
    }
}
