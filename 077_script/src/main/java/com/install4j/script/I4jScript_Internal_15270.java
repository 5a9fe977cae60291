/*
 * Screen script that reads the advanced connection inputs from installer variables, turns the
 * protocol choice into a scheme, resolves the chosen dropdown entry into its text and builds a URL
 * through FormsUtils.getUrlApplet. It publishes the results as the variables nombreConfig, url,
 * timeout, wlsVersion and idCRM, which I4jScript_Internal_15281 reads when tipoInstal is 1. It
 * always returns true.
 */
package com.install4j.script;

import com.edisa.libra.saal.utils.FormsUtils;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15270 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {

        // Apartado Instalación Avanzada
        String idNombreConfig = "itNombreConfig";
        String idItConfig = "itIdCRM";
        String idDdlProtocol = "ddlProtocol";
        String idItHost = "itHost";
        String idItPort = "itPort";
        String idItTimeout = "itTimeout";
        String idItConfigLibraSaa = "itConfigLibraSaa";
        String idDdlWlsVersion = "ddlWlsVersion";
        String idCustomIdDdlWlsVersion = "customIdDdlWlsVersion";

        String nombreConfig = (String) context.getVariable(idNombreConfig);

        // The dropdown variable holds the selected index: 0 maps to http and any other index maps
        // to https, so index 1 gives https.
        int protocolo = (int) context.getVariable(idDdlProtocol);
        String protocol = "http";
        if (protocolo == 0) {
            protocol = "http";
        } else {
            protocol = "https";
        }
        String host = (String) context.getVariable(idItHost);
        Long port = (Long) context.getVariable(idItPort);
        String configLibraSaa = (String) context.getVariable(idItConfigLibraSaa);
        Long timeout = (Long) context.getVariable(idItTimeout);

        DropdownListComponent ddlWeblogicVersionDropdownListComponent = (DropdownListComponent) formEnvironment.getFormComponentById(idCustomIdDdlWlsVersion);
        // The variable holds only the selected index, so the entry text comes from the component's
        // own list, and the index must lie within that list or the lookup throws.
        String listEntries[] = ddlWeblogicVersionDropdownListComponent.getListEntries();
        int ddlWeblogicVersionSelectedIndex = (int) context.getVariable(idDdlWlsVersion);
        String wlsVersion = listEntries[ddlWeblogicVersionSelectedIndex];

        String idCRM = (String) context.getVariable(idItConfig);

        // port must be set, because it is unboxed to an int for the URL builder.
        String url = FormsUtils.getUrlApplet(protocol, host, port.intValue(), configLibraSaa);

        context.setVariable("nombreConfig", nombreConfig);
        context.setVariable("url", url);
        // timeout is stored as text, so 30 becomes "30", because I4jScript_Internal_15281 casts it
        // to String.
        context.setVariable("timeout", String.valueOf(timeout));
        context.setVariable("wlsVersion", wlsVersion);
        context.setVariable("idCRM", idCRM);

        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]));
    }

}
