/*
 * Checks the domain field of an installer form and records the accepted domain in the installer
 * context. An input containing "@" must pass mail validation, and its domain part is then taken.
 * Any other input is checked against DNS discovery, which may replace it in the text field. A
 * valid result is stored as "dominio"; an invalid one shows the error message and makes the method
 * return false.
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
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextField;

public class I4jScript_Internal_15337 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Valida el dominio.
   * 
   * @param c Contexto del instalador.
   * @param fc Componente del formulario.
   * @param fe Entorno del formulario.
   * @param pValue Valor del campo dominio.
   * @return True si el dominio es valido, False en otro caso.
   * @throws Exception La excepcion general.
   */
  private boolean eval(final InstallerContext c, final FormComponent fc,
      final FormEnvironment fe, final String pValue) throws Exception {

    boolean valoresValidos = true;
    String dominio = "";
    String msgError = "";

    String value = pValue;

    // For a mail address the domain is taken only after validation passes; a failed address leaves
    // dominio empty and keeps the error message for the final step.
    if (value.contains("@")) {
      if (EmailValidator.validate(value)) {
        dominio = DomainUtils.getDomainFromMail(value);
      } else {
        valoresValidos = false;
        msgError = c.getMessage("msg_error_mail");
      }
    } else {
      dominio = value;

      // A DNS timeout is swallowed, so the typed value stays as the domain and validation still
      // succeeds.
      try {
        final String dominioDNS = LibraConfigTxtDiscover.
        									getDnsPublicDomain(dominio);
        // When discovery returns a different domain, the form field is overwritten so the user
        // sees the value actually stored, and a notice explains the change.
        if (!dominio.equals(dominioDNS)) {
        	dominio = dominioDNS;
        	((JTextField) ((TextfieldComponent) fc).getConfigurationObject())
                .setText(dominio);
        	Util.showMessage(c.getMessage("msg_dominio_local"));
	      }
      } catch (final DnsTimeoutException e) {
      }
    }

    // Only a valid result publishes "dominio"; the launch-argument script later turns it into "-d
    // <dominio>".
    if (valoresValidos) {
      c.setVariable("dominio", dominio);
    } else {
      Util.showMessage(msgError);
    }

    return valoresValidos;
  }

  /**
   * {@inheritDoc}
   */
  protected Object evaluate(final Object[] pArgs) throws Exception {
    // Arguments arrive by position: context, component, environment, then the field text; the
    // boolean is wrapped because evaluate must return an Object.
    return PrimitiveWrapper.wrap(eval((InstallerContext) pArgs[0],
                     (FormComponent) pArgs[1],
                     (FormEnvironment) pArgs[2],
                     (String) pArgs[3]));
  }
}
