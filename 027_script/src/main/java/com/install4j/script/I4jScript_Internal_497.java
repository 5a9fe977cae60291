package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check that the Service Installation item is not selected.
 */
public class I4jScript_Internal_497 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context) throws Exception {
        // Same negated test as the service-disabled check; both must change together if the
        // variable name "app.install.service" changes.
        return !context.getBooleanVariable("app.install.service");
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
    }
}
