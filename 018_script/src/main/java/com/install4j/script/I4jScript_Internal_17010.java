/*
 * Screen action that copies the radio selection rbTipoInstal into tipoInstal, which the condition
 * scripts later compare with 0. For choice 0 it also makes sure dominio holds a string, so that
 * later reads of dominio never get null.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17010 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen is1, FormEnvironment env)
            throws Exception {
        // Copia la opción elegida a tipoInstal; con la opción 0 inicializa el dominio vacío si no existe.
        Integer rbTipoInstal = (Integer) context.getVariable("rbTipoInstal");

        // rbTipoInstal must be set, because this comparison unboxes it and a null value throws
        // NullPointerException.
        if (rbTipoInstal == 0) {
            String dominio = (String) context.getVariable("dominio");
            // Only a missing value is replaced; an existing domain, even an empty one, is kept.
            if (dominio == null) {
                context.setVariable("dominio", "");
            }
        }
        context.setVariable("tipoInstal", rbTipoInstal);

        // Always returns true, so the action never reports failure.
        return true;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (InstallerScreen) params[1], (FormEnvironment) params[2]));
    }
}
