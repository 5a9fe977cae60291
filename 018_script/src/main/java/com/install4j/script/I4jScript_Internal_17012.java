/*
 * Validates the entered domain by fetching its TXT configuration records and publishing them as
 * four index-aligned arrays of ids, descriptions, update URLs and CRM ids, together with the
 * record set itself. It returns false when the domain is empty, when no records come back or when
 * the lookup times out, and shows an error dialog for the last two cases. Later scripts read the
 * arrays by index: the dropdown selection picks entry i from each array, and the hidden fields
 * default to entry 0.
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

public class I4jScript_Internal_17012 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen is1, FormEnvironment env)
            throws Exception {
        // Busca en el DNS TXT del dominio las configuraciones de Libra y guarda sus datos en variables del contexto.
        boolean result = true;
        String nombreMensaje = "";

        String dominio = (String) context.getVariable("dominio");

        // An empty or missing domain fails without a dialog, because the error display is only
        // reached inside the else branch.
        if (dominio == null || "".equals(dominio)) {
            result = false;
        } else {
            try {
                // LinkedHashSet iterates in insertion order, so the order the lookup returns fixes
                // the position of each record in the arrays.
                LinkedHashSet<LibraConfigRecord> libraConfigRecords = LibraConfigTxtDiscover.getDnsSortedRecordFromDomain(dominio);
                if (libraConfigRecords != null && !libraConfigRecords.isEmpty()) {
                    // All four arrays are sized to the record count, so index i in every array
                    // describes the same record; with three records the index runs 0, 1, 2.
                    String[] listDnsConfigIds = new String[libraConfigRecords.size()];
                    String[] listDnsNombreConfigs = new String[libraConfigRecords.size()];
                    String[] listDnsUpdatesUrl = new String[libraConfigRecords.size()];
                    String[] listDnsIdCRMs = new String[libraConfigRecords.size()];

                    int index = 0;

                    for (LibraConfigRecord dto : libraConfigRecords) {
                        listDnsConfigIds[index] = dto.getId();
                        listDnsNombreConfigs[index] = dto.getDescription();
                        listDnsUpdatesUrl[index] = dto.getUrlUpdateCliente();
                        listDnsIdCRMs[index] = dto.getIdCRM();
                        index++;
                    }
                    // The variables are written only on success, so a failed lookup leaves any
                    // earlier values in the context as they were.
                    context.setVariable("dnsLibraConfigRecords", libraConfigRecords);
                    context.setVariable("listDnsConfigIds", listDnsConfigIds);
                    context.setVariable("listDnsNombreConfigs", listDnsNombreConfigs);
                    context.setVariable("listDnsUpdatesUrl", listDnsUpdatesUrl);
                    context.setVariable("listDnsIdCRMs", listDnsIdCRMs);
                } else {
                    result = false;
                    nombreMensaje = context.getMessage("msg_no_config_dns");
                }
            } catch (DnsTimeoutException e) {
                result = false;
                nombreMensaje = context.getMessage("msg_dns_timeout");
            }

            // Every failure path inside this branch sets nombreMensaje first, so the dialog always
            // has a message text.
            if(!result){
                Util.showErrorMessage(nombreMensaje);
            }
        }

        return result;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (InstallerScreen) params[1], (FormEnvironment) params[2]));
    }
}
