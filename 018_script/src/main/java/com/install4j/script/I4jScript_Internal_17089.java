package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17089 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
    	// Recoger de configuración los valores de tipoInstal y dominio e inicializarlos.
      Integer rbTipoInstalCAD = (Integer)context.getVariable("rbTipoInstalCAD");
			// An empty domain replaces null only when the install type is 0, so later reads of
			// dominio in that mode get a String.
			if(rbTipoInstalCAD==0 && ((String)context.getVariable("dominio"))==null) {
				context.setVariable("dominio", "");
      }
			// Copies the chosen type into tipoInstal, which the next script reads to branch.
			context.setVariable("tipoInstal", rbTipoInstalCAD);

			// Devolver true para continuar con el flujo de formularios del install.
			return true;
    }

    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)context[0], (InstallerScreen)context[1], (FormEnvironment)context[2]));
    }
}
