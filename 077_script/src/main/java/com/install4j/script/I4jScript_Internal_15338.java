package com.install4j.script;

import com.edisa.libra.saal.dns.txt.exceptions.DnsTimeoutException;
import com.edisa.libra.saal.utils.DomainUtils;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;

import javax.swing.JTextField;

public class I4jScript_Internal_15338 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Rellena el dominio por defecto.
   * 
   * @param c Contexto del instalador.
   * @param fc Componente del formulario.
   * @param fe Entorno del formulario.
   * @param tfDominio TextField del formulario donde se be introducir el dominio.
   * @throws Exception La excepcion general.
   */
  private void eval(final InstallerContext c, final FormComponent fc,
      final FormEnvironment fe, final JTextField tfDominio) throws Exception {

    // Only an empty field is filled, so a domain already typed is never overwritten, and the DNS
    // lookup is skipped on the macOS installer.
    if (I4jScript_Internal_0.isEmpty(tfDominio.getText()) && !Util.isMacosInstaller()) {

      try {
        // A DNS timeout or an empty result leaves the field empty.
        final String dominio = DomainUtils.getPublicDomainFromDns();

        if (!I4jScript_Internal_0.isEmpty(dominio)) {
          tfDominio.setText(dominio);
        }

      } catch (final DnsTimeoutException e) {
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  protected Object evaluate(final Object[] pArgs) throws Exception {
    eval((InstallerContext) pArgs[0],
               (FormComponent) pArgs[1],
               (FormEnvironment) pArgs[2],
               (JTextField) pArgs[3]);
    // Nothing is returned, since the only effect is on the text field.
    return null;
  }
}
