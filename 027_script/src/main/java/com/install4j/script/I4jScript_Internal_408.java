/*
 * Checks the text of a port field and shows an error dialog when the text is rejected, returning
 * the verdict boxed for the caller; a parse failure and a range failure share one message key.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_408 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Passes any text that Integer.parseInt accepts as a port from 0 to 65535. An empty field,
     * non-numeric text or a number outside that range shows the invalid-port error and fails
     * validation.
     */
    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, String fieldText) throws Exception {
        try {
            // parseInt also throws NumberFormatException for null, so a missing value takes the
            // same error path as text like 80a, while a signed value such as -1 parses and is then
            // rejected by the range test.
            int port = Integer.parseInt(fieldText);
            // For example, 65535 passes and 65536 fails here.
            if (port < 0 || port > 65535) {
                Util.showErrorMessage(context.getMessage("error.invalid.http.port.range"));
                return false;
            }
            return true;
        } catch (NumberFormatException e) {
            Util.showErrorMessage(context.getMessage("error.invalid.http.port.range"));
            return false;
        }
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0],
                        (FormComponent) args[1],
                        (FormEnvironment) args[2],
                        (String) args[3]
                )
        );
    }
}
