/*
 * Init script for the domain text field. When the field is empty and the installer is not the
 * macOS one, it asks DomainUtils for the public domain from DNS and fills the field with it. Text
 * that is already present is never replaced, and a timeout or an empty result leaves the field
 * empty.
 */
package com.install4j.script;

import com.edisa.libra.saal.dns.txt.exceptions.DnsTimeoutException;
import com.edisa.libra.saal.utils.DomainUtils;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextField;

public class I4jScript_Internal_17014 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent component, FormEnvironment env, JTextField CustomJtextfield)
            throws Exception {
        // Si el campo está vacío (y no es el instalador de macOS), lo rellena con el dominio público obtenido del DNS.
        if (I4jScript_Internal_0.isEmpty(CustomJtextfield.getText())) {
            if(!Util.isMacosInstaller()){
                try{
                    String dominio=DomainUtils.getPublicDomainFromDns();
                    if (!I4jScript_Internal_0.isEmpty(dominio)){
                        CustomJtextfield.setText(dominio);
                    }
                }catch (DnsTimeoutException e){}
            }
        }
    }

    protected Object evaluate(Object[] params) throws Exception {
        eval((InstallerContext)params[0], (FormComponent)params[1], (FormEnvironment)params[2], (JTextField)params[3]);
         // Returns null because the script produces no value; changing the field is its only
         // effect.
         return null;
    }
}
