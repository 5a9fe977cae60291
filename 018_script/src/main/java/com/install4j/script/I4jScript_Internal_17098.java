/*
 * Reads the values from the parameter-based configuration form and stores the derived
 * "nombreConfig", "url", "timeout", "wlsVersion" and "idCRM" variables. The argument builder reads
 * these when "tipoInstal" is 1. Returns true.
 */
package com.install4j.script;

import com.edisa.libra.saal.utils.FormsUtils;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17098 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.screens.InstallerScreen screen, final com.install4j.api.formcomponents.FormEnvironment formEnv) throws Exception {
String CAD_NOMBRE_CRM = "itNombreConfigCAD";
    String CAD_ID_CRM = "itIdCRMCAD";
    String CAD_PROT = "ddlProtocolCAD";
    String CAD_HOST = "itHostCAD";
    String CAD_PORT = "itPortCAD";
    String CAD_TIMEOUT = "itTimeoutCAD";
    String CAD_CONTEXTO = "itConfigLibraSaaCAD";
    String CAD_VERSION_WLS = "ddlWlsVersionCAD";
    String CAD_WLS_VERSIONES = "customIdDdlWlsVersionCAD";
    String nombreConfig = (String) context.getVariable(CAD_NOMBRE_CRM);
    // Protocol index 0 gives "http", and any other index gives "https".
    String protocol = (((Integer) context.getVariable(CAD_PROT)).intValue() == 0) ? "http" : "https";
    String host = (String) context.getVariable(CAD_HOST);
    Long port = (Long) context.getVariable(CAD_PORT);
    String context_libra = (String) context.getVariable(CAD_CONTEXTO);
    Long timeout = (Long) context.getVariable(CAD_TIMEOUT);
    DropdownListComponent ddlWlsVersion = (DropdownListComponent) formEnv.getFormComponentById(CAD_WLS_VERSIONES);
    // The variable holds only the selected index, so the visible version text is taken from the
    // dropdown's list entries; index 1 yields the second entry.
    String wlsVersion = ddlWlsVersion.getListEntries()[((Integer) context.getVariable(CAD_VERSION_WLS)).intValue()];
    String idCRM = (String) context.getVariable(CAD_ID_CRM);
    // The port is unboxed here, so an unset port variable throws NullPointerException before any
    // variable is written.
    String url = FormsUtils.getUrlApplet(protocol, host, port
            .intValue(), context_libra);
    context.setVariable("nombreConfig", nombreConfig);
    context.setVariable("url", url);
    // The timeout is stored as a String because the argument builder casts "timeout" to String.
    context.setVariable("timeout", String.valueOf(timeout));
    context.setVariable("wlsVersion", wlsVersion);
    context.setVariable("idCRM", idCRM);
    return true;
}
    

    protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2]));
    }
}
