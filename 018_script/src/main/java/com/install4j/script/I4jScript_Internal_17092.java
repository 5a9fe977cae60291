/*
 * Validates text typed into a domain field and stores the resulting domain in installer variable
 * dominio. Input containing @ must pass email validation, and its domain part is extracted; other
 * input is taken as a domain and swapped for the public domain the DNS lookup resolves. An invalid
 * email shows a localized message and returns false without storing anything.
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

public class I4jScript_Internal_17092 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent txtDominioLabelArea, FormEnvironment formEnvironment, String userInput) throws Exception {
		boolean ok = true;
		String domain = "";
		String mensajeEqu = "";
		// userInput must be non-null, since contains throws otherwise.
		if(userInput.contains("@")){
			if(EmailValidator.validate(userInput)){
				domain = DomainUtils.getDomainFromMail(userInput);
			}else {
				ok = false;
				mensajeEqu = context.getMessage("msg_error_mail");
			}
		}else {
			domain = userInput;
			try {
				String resolvedDomain = LibraConfigTxtDiscover.getDnsPublicDomain(domain);
				if(!domain.equals(resolvedDomain)) {
					// From here the form component must be a TextfieldComponent whose
					// configuration object is a JTextField, or the casts in the next step throw;
					// the field then shows the resolved domain and the user is told.
					domain = resolvedDomain;
					((JTextField)(((TextfieldComponent) txtDominioLabelArea).getConfigurationObject())).setText(domain);
					Util.showMessage(context.getMessage("msg_dominio_local"));
				}
			} catch (DnsTimeoutException e) {
				//No hace nada ya que se mantiene el domonio
			}
		}
		if(ok) {
			context.setVariable("dominio", domain);
		}else {
			Util.showMessage(mensajeEqu);
		}
        return ok;
    }

    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)context[0], (FormComponent)context[1], (FormEnvironment)context[2], (String)context[3]));
    }
}
