package com.install4j.script;

import com.atlassian.bitbucket.installer.PasswordGenerator;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_463 extends Script {


    private Object generateServiceAccountPassword(InstallerContext context, InstallAction parentAction) throws Exception {
        // Registration comes first, so the variable name is registered even if password generation
        // then throws.
        context.registerHiddenVariable("app.service.account.password");
        return PasswordGenerator.newPassword();
    }



    private static final long serialVersionUID = 1L;

    /**
     * The generated value is returned through PrimitiveWrapper.wrap as the Object result;
     * parentAction is unused.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(generateServiceAccountPassword(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
