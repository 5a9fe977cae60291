/*
 * Action that turns the dropdown selection ddlConfigLibra into the data of the chosen
 * configuration. The selected index picks one entry from each of the four arrays published by the
 * DNS lookup script. The results are saved as configId, nombreConfig, updatesUrl and idCRM,
 * together with indexConfig.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17016 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen is1, FormEnvironment env)
            throws Exception {
        // Guarda en el contexto los datos de la configuración de Libra elegida en la lista.

        Integer indexConfig = (Integer) context.getVariable("ddlConfigLibra");

        // These arrays exist only after a successful DNS lookup; if one is missing, the indexing
        // below throws NullPointerException.
        String[] listDnsConfigIds=(String[])context.getVariable("listDnsConfigIds");
        String[] listDnsNombreConfigs=(String[])context.getVariable("listDnsNombreConfigs");
        String[] listDnsUpdatesUrl=(String[])context.getVariable("listDnsUpdatesUrl");
        String[] listDnsIdCRMs=(String[])context.getVariable("listDnsIdCRMs");

        // The index must lie within the arrays, which all have the record count as their length.
        // With two records only 0 and 1 are valid, and any other index throws
        // ArrayIndexOutOfBoundsException.
        String configId=listDnsConfigIds[indexConfig];
        String nombreConfig=listDnsNombreConfigs[indexConfig];
        String updatesUrl=listDnsUpdatesUrl[indexConfig];
        String idCrm=listDnsIdCRMs[indexConfig];

        context.setVariable("indexConfig", indexConfig);

        context.setVariable("configId", configId);
        context.setVariable("nombreConfig",nombreConfig);
        context.setVariable("updatesUrl", updatesUrl);
        context.setVariable("idCRM", idCrm);

        // Always returns true; the only way to fail is an exception from a missing variable or a
        // bad index.
        return true;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (InstallerScreen) params[1], (FormEnvironment) params[2]));
    }
}
