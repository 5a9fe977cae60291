/*
 * Builds the launch argument string mainArgs, plus nombreRegistro and nombreAccesoDirecto, from
 * variables set by earlier screens and by 17028. tipoInstal picks the connection part: 0 gives -d
 * and -cfg, 1 gives -url, -t, -wlv and an optional -idcrm. Any other value starts from an empty
 * string and keeps the existing nombreRegistro. Option flags are then appended in a fixed order,
 * each with its own leading space. The method always returns true; 17041 reads mainArgs and
 * nombreAccesoDirecto.
 */
package com.install4j.script;

import com.edisa.libra.saal.utils.StringUtils;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17036 extends Script
{
    private boolean eval( InstallerContext ctx, com.install4j.api.actions.InstallAction action ) throws Exception
{
//Definir argumentos//
    String path = "";
    String nombreReg = (String) ctx.getVariable("nombreRegistro");

    //Version Flag//
    String betaVersion = ctx.getCompilerVariable("beta");

    //Definir tipoInstal//
    Integer valor=(Integer) ctx.getVariable("tipoInstal");

    // valor is unboxed here, so tipoInstal must hold an Integer.
    if(valor == 0)
    {
             String dominio = (String) ctx.getVariable("dominio");
             String configId = (String) ctx.getVariable("configId");
             // For example, dominio "corp" and configId "7" give "-d corp -cfg 7" and a registry
             // name of "(corp)".
             path = "-d " + dominio + " -cfg " + configId;
             nombreReg = "("+dominio+")";
    }
    else if(valor == 1)
    {
            String url = (String) ctx.getVariable("url");
            String timeout = (String) ctx.getVariable("timeout");
            String wlsv = (String) ctx.getVariable("wlsVersion");
            String crm = (String) ctx.getVariable("idCRM");
            path = "-url " + url + " -t " + timeout + " -wlv " + wlsv;
            // -idcrm is added only when the project's StringUtils.isEmpty check on crm fails.
            if(!StringUtils.isEmpty(crm)) {
                    path += " -idcrm " + crm;
            }
            String nombreConfig = (String) ctx.getVariable("nombreConfig");
            nombreReg = "("+nombreConfig+" 'Avanzada')";
    }
/*
    **Integracion de configuraciones extensas por argumentos principales**
*/
    //-inicio forzado maximizada-//
            String fl = (String) ctx.getVariable("iniciarMaximizado");
            path += "S".equals(fl) ? " -fs S" : "";

    //-resolucion de ventana forzada-//
            String width = (String) ctx.getVariable("anchoVentana");
            String height = (String) ctx.getVariable("altoVentana");

            // Both sizes must be nonempty. The "0"/"0" choice from 17028 therefore yields " -ww 0
            // -wh 0", while blank sizes add nothing.
            path += (!StringUtils.isEmpty(width) && !StringUtils.isEmpty(height)) ? " -ww " + width + " -wh " + height : "";

    //-Aplicacion de DPI-//
            Integer dpiInicial = (Integer) ctx.getVariable("clientDpi");
            // Added unconditionally with whatever value 17028 mapped, including 0.
            path += " -dpi " + String.valueOf(dpiInicial);

    //-Sandbox-//
            String sb = (String) ctx.getVariable("modoSandbox");
            // Inverted test: -dsb is added when modoSandbox is "N", not "S".
            path += "N".equals(sb) ? " -dsb S" : "";

    //-Logs-//
            String trazaMaxima = (String) ctx.getVariable("trazaMaxima");
            path += "S".equals(trazaMaxima) ? " -trm S" : "";

    //-Traza WebBrowser-//
            String trazaWebBrowser = (String) ctx.getVariable("trazaWebBrowser");
            path += "S".equals(trazaWebBrowser) ? " -trwb S" : "";

    //-Instancia unica Browser-//
            String wbuInstancia = (String) ctx.getVariable("webBrowserInstanciaUnica");
            path += "S".equals(wbuInstancia) ? " -wbu S" : "";

    //-Directorio compartido Browser-//
            String wbuShareDir = (String) ctx.getVariable("webBrowserDirectorioCompartido");
            path += "S".equals(wbuShareDir) ? " -wbc S" : "";

    //-GPU en uso del Browser-//
            String gpu = (String) ctx.getVariable("webBrowserGPU");
            path += "S".equals(gpu) ? " -wbgpu S" : "";

            ctx.setVariable("mainArgs", path);
            ctx.setVariable("nombreRegistro", nombreReg);

    //-Set de nombre de link directo-//
    String nombre = (String) ctx.getVariable("nombreConfig");
    // betaVersion comes from a compiler variable fixed when the installer is built. "S" appends "
    // (BETA)" after the fixed prefix and configuration name.
    ctx.setVariable("nombreAccesoDirecto","LIBRA "+nombre+("S".equals(betaVersion) ? " (BETA)" : ""));

 return true;
}

private static final long serialVersionUID = 1L;

protected Object evaluate(Object[] parms) throws Exception {
        return PrimitiveWrapper.wrap(eval( (InstallerContext)parms[0], (InstallAction)parms[1]));
    }

}
