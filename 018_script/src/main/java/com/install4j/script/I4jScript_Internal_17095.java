/*
 * Copies the entry chosen in the "ddlConfigLibraCAD" dropdown from two parallel arrays into
 * "indexConfig", "configId" and "nombreConfig". It then returns true, so later steps can read
 * those variables directly.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17095 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.screens.InstallerScreen screen, final com.install4j.api.formcomponents.FormEnvironment formEnv) throws Exception {
Integer index = (Integer) context.getVariable("ddlConfigLibraCAD");
    String[] listDnsConfigIds = (String[]) context.getVariable("listDnsConfigIds");
    String[] listDnsNombreConfigs = (String[]) context.getVariable("listDnsNombreConfigs");
    // Both arrays are read at the same position, so they must share order and length. Index 2
    // takes element 2 of each, and an index past either end throws ArrayIndexOutOfBoundsException.
    String configId = listDnsConfigIds[index];
    String nombreConfig = listDnsNombreConfigs[index];
    context.setVariable("indexConfig", index);
    context.setVariable("configId", configId);
    context.setVariable("nombreConfig", nombreConfig);
    return true;
}
    

    protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2]));
    }
}
