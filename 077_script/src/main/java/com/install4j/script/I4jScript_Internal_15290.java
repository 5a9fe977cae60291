/*
 * Screen script that picks the update URL from a form field based on the installation type and
 * stores it in updatesUrl when it differs from the compile-time URL. During a confirmed update,
 * the type comes from the rbTipoInstal radio variable; otherwise it comes from tipoInstal. Type 0
 * reads the hidden URL field and type 1 reads the visible one.
 */
package com.install4j.script;

import com.edisa.libra.saal.utils.StringUtils;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;

public class I4jScript_Internal_15290 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    private void eval(final com.install4j.api.context.InstallerContext context,
            final com.install4j.api.screens.InstallerScreen thisScreen, final com.install4j.api.formcomponents.FormEnvironment env)
            throws Exception
    {
        String radioTipoInstal = "rbTipoInstal";
        String updatesUrlHidden = "itUpdatesUrlHidden";
        String updatesUrl = "itUpdatesUrl";
        String urlLisa = "";
        
        //Recupero la URL de actualización definida al compilar el instalador
        String urlInstalador = context.getCompilerVariable("sys.updatesUrl");
        boolean confirmedUpdateInstallation = context.getBooleanVariable("sys.confirmedUpdateInstallation");
        
        if (confirmedUpdateInstallation){
            // The variable must hold an Integer, since intValue is called on it directly. Any type
            // other than 0 or 1 leaves urlLisa empty, so nothing is stored.
            Integer tipoInstal = (Integer) context.getVariable(radioTipoInstal); 
            if(tipoInstal.intValue() == 0)
            	urlLisa = (String) context.getVariable(updatesUrlHidden);
        	else if(tipoInstal.intValue() == 1)
        		urlLisa = (String) context.getVariable(updatesUrl);
        }else{
        	Integer tipoInstal = (Integer) context.getVariable("tipoInstal"); 
            if(tipoInstal.intValue() == 0)
            	urlLisa = (String) context.getVariable(updatesUrlHidden);
        	else if(tipoInstal.intValue() == 1)
        		urlLisa = (String) context.getVariable(updatesUrl);
        }
        
        // Example: with compiled URL A and field value B, updatesUrl is set to B. A field value of
        // A, or an empty value, leaves updatesUrl untouched.
        if (!StringUtils.isEmpty(urlLisa) && (!urlInstalador.equals(urlLisa)))
        {
            context.setVariable("updatesUrl", urlLisa);            
        }
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]);
        // Screen scripts give no result, so null is returned after eval has run.
        return null;
    }
}
