/*
 * Looks up configuration records in DNS TXT data for the domain held in dominio. On success it
 * publishes their ids and descriptions as two parallel arrays plus a starting index of 0. When no
 * records come back or the lookup times out, it shows a localized message and returns false. Any
 * other exception propagates out of eval.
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

public class I4jScript_Internal_15336 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(final InstallerContext context, final InstallerScreen installerScreen, final FormEnvironment formEnv) throws Exception {

		boolean success = true;
		String message = "";

		String domain = (String) context.getVariable("dominio");

		try {

			// Records arrive in a LinkedHashSet, whose iteration order is its insertion order, so
			// the order from the lookup carries into the arrays.
			LinkedHashSet<LibraConfigRecord> recordSet = LibraConfigTxtDiscover.getDnsSortedRecordFromDomain(domain);

			if (recordSet != null && !recordSet.isEmpty()) {
				// Both arrays share one index, so listDnsConfigIds[i] and listDnsNombreConfigs[i]
				// describe the same record; three records fill indices 0 to 2.
				String[] idConfigs = new String[recordSet.size()];
				String[] descriptions = new String[recordSet.size()];
				int index = 0;
				for (LibraConfigRecord libraConfig : recordSet) {
					idConfigs[index] = libraConfig.getId();
					descriptions[index] = libraConfig.getDescription();
					index++;
				}

				context.setVariable("listDnsConfigIds", idConfigs);
				context.setVariable("listDnsNombreConfigs", descriptions);
				// Resets the selection to the first record.
				context.setVariable("indexConfig", 0);
			} else {
				success = false;
				message = context.getMessage("msg_no_config_dns");
			}

		} catch (DnsTimeoutException ex) {
			success = false;
			message = context.getMessage("msg_dns_timeout");
		}
		// The message is shown only on failure.
		if (!success) {
			Util.showMessage(message);
		}

		return success;
	}

	@Override
	protected Object evaluate(final Object[] arguments) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1], (FormEnvironment) arguments[2]));
	}
}
