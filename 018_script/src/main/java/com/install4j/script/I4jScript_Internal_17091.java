/*
 * Looks up configuration records for the domain in installer variable dominio through DNS TXT
 * discovery and publishes them as two parallel arrays, ids and descriptions, plus a selected index
 * of 0. When no record comes back or the lookup times out, it shows a localized message and
 * returns false; otherwise it returns true.
 */
package com.install4j.script;

import com.edisa.libra.saal.dns.txt.LibraConfigRecord;
import com.edisa.libra.saal.dns.txt.LibraConfigTxtDiscover;
import com.edisa.libra.saal.dns.txt.exceptions.DnsTimeoutException;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.LinkedHashSet;

public class I4jScript_Internal_17091 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
		String mensajeEqu = "";
		boolean ok = true;
    	String dominio = (String) context.getVariable("dominio");
		try {
			// Only the timeout exception is caught here; any other exception from the lookup
			// propagates out of evaluate.
			LinkedHashSet<LibraConfigRecord> recordsConfig = LibraConfigTxtDiscover.getDnsSortedRecordFromDomain(dominio);
			if(recordsConfig!=null && !recordsConfig.isEmpty()){
				String[] listDnsConfigIds = new String[recordsConfig.size()];
				String[] listDnsNombreConfigs = new String[recordsConfig.size()];

				int i = 0;
				// The counter i keeps both arrays aligned: with records A then B, ids become
				// [A.id, B.id] and descriptions [A.desc, B.desc], following the set's iteration
				// order.
				for (LibraConfigRecord rc: recordsConfig){
					listDnsConfigIds[i] = rc.getId();
					listDnsNombreConfigs[i] = rc.getDescription();
					i++;
				}
				context.setVariable("listDnsConfigIds", listDnsConfigIds);
				context.setVariable("listDnsNombreConfigs", listDnsNombreConfigs);
				context.setVariable("indexConfig", 0);
			}else {
				ok = false;
				mensajeEqu = context.getMessage("msg_no_config_dns");
			}
		} catch (DnsTimeoutException e) {
			ok = false;
			mensajeEqu = context.getMessage("msg_dns_timeout");
		}
		if(!ok) {
			Util.showMessage(mensajeEqu);
		}
			return ok;
    }

    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)context[0], (InstallerScreen)context[1], (FormEnvironment)context[2]));
    }
}
