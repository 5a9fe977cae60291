/*
 * Fills an empty text field with a domain name looked up from public DNS, except in the macOS
 * installer. evaluate casts the four positional arguments, passes the field to eval and returns
 * null.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_17093 extends Script {

	private static final long serialVersionUID = 1L;

	private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment formEnv, javax.swing.JTextField c) throws Exception {
// Only an empty field is filled, so text already present is kept.
if ((I4jScript_Internal_0.isEmpty(c.getText())) && (!Util.isMacosInstaller())) {
      try {
        // A DnsTimeoutException is caught and ignored, which leaves the field empty; an empty
        // lookup result leaves it unchanged as well.
        String dnsDomain = com.edisa.libra.saal.utils.DomainUtils.getPublicDomainFromDns();
        if (!I4jScript_Internal_0.isEmpty(dnsDomain))
          c.setText(dnsDomain);
      } catch (com.edisa.libra.saal.dns.txt.exceptions.DnsTimeoutException e) {}
    }
}
    

    protected Object evaluate(Object[] args) throws Exception {
		eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2], (javax.swing.JTextField)args[3]);
    	return null;
    }
}
