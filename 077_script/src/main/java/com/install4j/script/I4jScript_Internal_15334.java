/*
 * Copies the integer variable rbTipoInstalCAD into tipoInstal. When that value is 0, it makes sure
 * dominio holds at least an empty string. It always returns true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15334 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallerScreen installerScreen, final FormEnvironment formEnv) throws Exception {

    	Integer tipoInstal = (Integer)context.getVariable("rbTipoInstalCAD");

        // Comparing the Integer to 0 unboxes it, so a null rbTipoInstalCAD throws
        // NullPointerException.
        if (tipoInstal == 0) {
        	String dominio = (String) context.getVariable("dominio");
        	if(dominio == null){
        		// Later reads of dominio, such as the DNS lookup in I4jScript_Internal_15336, then
        		// get a String rather than null.
        		context.setVariable("dominio", "");
        	}
        }
    	// The value is stored whatever it is, so I4jScript_Internal_15335 can read tipoInstal
    	// afterwards.
    	context.setVariable("tipoInstal",tipoInstal);

        return true;

    }
    
    @Override
	protected Object evaluate(final Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1], (FormEnvironment) arguments[2]));
    }
}
