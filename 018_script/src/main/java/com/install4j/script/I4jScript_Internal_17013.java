/*
 * Validation for the domain text field that reduces what the user typed to a bare domain and
 * stores it in dominio. Input containing @ must pass the email check and is reduced to its domain.
 * Other input is compared with the public domain reported by DNS; if the two differ, the field
 * text is overwritten and the user is told. Only an invalid email makes it return false with an
 * error dialog, and a DNS timeout keeps the typed text as it is.
 */
package com.install4j.script;

import com.edisa.libra.saal.dns.txt.LibraConfigTxtDiscover;
import com.edisa.libra.saal.dns.txt.exceptions.DnsTimeoutException;
import com.edisa.libra.saal.utils.DomainUtils;
import com.edisa.libra.saal.utils.EmailValidator;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.TextfieldComponent;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextField;

public class I4jScript_Internal_17013 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment env, String dominio)
            throws Exception {
        // Obtiene el dominio del texto ingresado (correo o dominio) y lo guarda en la variable "dominio".

        boolean result = true;
        String mailResolved = "";
        String nombreMensaje = "";

        // Any @ in the text selects the email path, even if the rest of the text is not a valid
        // address.
        if (dominio.contains("@")) {
            if (EmailValidator.validate(dominio)) {
                mailResolved = DomainUtils.getDomainFromMail(dominio);
            } else {
                result = false;
                nombreMensaje = context.getMessage("msg_error_mail");
            }
        } else {
            mailResolved = dominio;

            try {
                // On a timeout, mailResolved keeps the typed text and result stays true.
                String dominioDns = LibraConfigTxtDiscover.getDnsPublicDomain(mailResolved);

                // Si el dominio público difiere del ingresado, se reemplaza en el campo y se avisa.
                if (!mailResolved.equals(dominioDns)) {
                    mailResolved = dominioDns;
                    // The component must be a TextfieldComponent backed by a JTextField, otherwise
                    // these casts throw ClassCastException.
                    JTextField dominioTf = (JTextField) ((TextfieldComponent) component).getConfigurationObject();
                    dominioTf.setText(mailResolved);
                    Util.showMessage(context.getMessage("msg_dominio_local"));
                }
            } catch (DnsTimeoutException e) {}
        }

        if (result) {

            // dominio is written only on success, so a rejected email leaves its previous value in
            // place.
            context.setVariable("dominio", mailResolved);
        } else {
            Util.showErrorMessage(nombreMensaje);
        }

        return result;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (String) params[3]));
    }
}
