/*
 * Action that reads the manual configuration form and stores the derived values. The name and CRM
 * id are stored without change, and the protocol index picks http or https.
 * FormsUtils.getUrlApplet combines the protocol, host, port and configuration path into url. The
 * timeout is stored as a string, and the text of the entry selected in the ddlWlsVersion dropdown
 * is stored as wlsVersion.
 */
package com.install4j.script;

import com.edisa.libra.saal.utils.FormsUtils;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17025 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen is1, FormEnvironment env)
            throws Exception {
        // Guarda en variables del contexto los parámetros ingresados en el formulario.
        String itNombreConfig="itNombreConfig";
        String itIdCRM="itIdCRM";
        String ddlProtocol="ddlProtocol";
        String itHost="itHost";
        String itPort="itPort";
        String itTimeout="itTimeout";
        String itConfigLibraSaa="itConfigLibraSaa";

        String ddlWls="ddlWlsVersion";
        String customIdDdlWls="customIdDdlWlsVersion";

        String nombreConfig=(String) context.getVariable(itNombreConfig);
        String idCRM=(String) context.getVariable(itIdCRM);

        // Index 0 means http, and any other index, such as 1, means https; the variable must be
        // set, because it is unboxed.
        String protocol=((Integer)context.getVariable(ddlProtocol)==0?"http":"https");

        String host=(String) context.getVariable(itHost);
        // The port and timeout variables hold Long values, and port is narrowed with intValue
        // before the URL is built.
        Long port=(Long) context.getVariable(itPort);

        String configLibraSaa=(String) context.getVariable(itConfigLibraSaa);
        Long timeout=(Long) context.getVariable(itTimeout);

        // The dropdown variable holds only the selected index, so the entry text is read from the
        // component's list; index 2, for example, picks the third entry.
        String wlsTag=((DropdownListComponent)env.getFormComponentById(customIdDdlWls)).getListEntries()[((Integer)context.getVariable(ddlWls))];

        String urlApplet= FormsUtils.getUrlApplet(protocol,host,port.intValue(),configLibraSaa);

        context.setVariable("nombreConfig", nombreConfig);
        context.setVariable("url", urlApplet);
        // String.valueOf turns a null timeout into the text null instead of throwing.
        context.setVariable("timeout", String.valueOf(timeout));
        context.setVariable("wlsVersion", wlsTag);
        context.setVariable("idCRM", idCRM);

        return true;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (InstallerScreen) params[1], (FormEnvironment) params[2]));
    }
}
