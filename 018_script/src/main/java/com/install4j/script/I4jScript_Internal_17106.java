package com.install4j.script;

import com.edisa.libra.saal.utils.StringUtils;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17106 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
String arguments = "";	
    String nombreAccesoDirecto = "";
    String beta = context.getCompilerVariable("beta");
    Integer tipoInstal = (Integer) context.getVariable("tipoInstal");
    // For a tipoInstal other than 0 or 1, arguments stays empty. The options appended below then
    // start with a leading space.
    if (tipoInstal.intValue() == 0) {
    	// Instalación desde dominio WLS con configuración del CRM Libra
    	String dominio = (String) context.getVariable("dominio");
    	String idConfiguracion = (String) context.getVariable("configId");
    	arguments = "-d " + dominio + " -cfg " + idConfiguracion;
    } else if (tipoInstal.intValue() == 1) {
    	// Instalación desde parámetros, define url, timeout y versión de Weblogic
    	String url = (String) context.getVariable("url");
    	String timeout = (String) context.getVariable("timeout");
    	String wlsVersion = (String) context.getVariable("wlsVersion");
    	String idCRM = (String) context.getVariable("idCRM");
    	// For example, url U, timeout "30" and wlsVersion V give "-url U -t 30 -wlv V".
    	arguments = "-url " + url + " -t " + timeout + " -wlv " + wlsVersion;
    	// Si el idCRM está en blanco no se añade al parámetro
    	if (!StringUtils.isEmpty(idCRM)){
    		arguments += " -idcrm " + idCRM;
    	}
    }
   
    // Si se ha indicado que se quiere instalar maximizado, se indica en la ejecución
    String iniciarMaximizado = (String) context.getVariable("iniciarMaximizado");
    // Each appended option begins with a space, so the order of these appends is the order on the
    // command line.
    arguments += "S".equals(iniciarMaximizado) ?  " -fs S" : "";
    // Si se han definido ancho y alto de ventana, se indican en la ejecución
    String anchoVentana = (String) context.getVariable("anchoVentana");
    String altoVentana = (String) context.getVariable("altoVentana");
    // Both sizes must be non-empty. Resolution index 1 stores "0" and "0", which produces "-ww 0
    // -wh 0".
    if ( !StringUtils.isEmpty(anchoVentana) &&  !StringUtils.isEmpty(altoVentana)) {
    	arguments += " -ww " + anchoVentana + " -wh " + altoVentana;
    } 
    // Se indica en la ejecución el escalado en dpi seleccionado
    Integer clientDpi = (Integer) context.getVariable("clientDpi");
    // -dpi is always added. A missing clientDpi appends the text "null".
    arguments += " -dpi " + String.valueOf(clientDpi);
    
    // Si se ha indicado que no se quiere ejecutar el modo sandbox
    String sandbox = (String) context.getVariable("modoSandbox");
    // The logic is inverted here: -dsb is added when modoSandbox is "N", not "S".
    arguments += "N".equals(sandbox) ?  " -dsb S" : "";
    // Si se ha indicado que se quiere mostrar la traza de demasiado detalle
    String trazaMaxima = (String) context.getVariable("trazaMaxima");
    arguments += "S".equals(trazaMaxima) ?  " -trm S" : "";
    // Si se ha indicado que se quiere mostrar la traza del web browser
    String trazaWebBrowser = (String) context.getVariable("trazaWebBrowser");
    arguments += "S".equals(trazaWebBrowser) ?  " -trwb S" : "";
    // Si web browser es instancia única
    String webBrowserInstanciaUnica = (String) context.getVariable("webBrowserInstanciaUnica");
    arguments += "S".equals(webBrowserInstanciaUnica) ?  " -wbu S" : "";
    // Si web browser directorio compartido
    String webBrowserDirectorioCompartido = (String) context.getVariable("webBrowserDirectorioCompartido");
    arguments += "S".equals(webBrowserDirectorioCompartido) ?  " -wbc S" : "";
    // Si web browser GPU
    String webBrowserGPU = (String) context.getVariable("webBrowserGPU");
    arguments += "S".equals(webBrowserGPU) ?  " -wbgpu S" : "";  
   
    
    String nombreConfig = (String) context.getVariable("nombreConfig");
    // For example, nombreConfig "Prod" with compiler variable beta "S" appends " (BETA)". Any
    // other beta value adds nothing.
    nombreAccesoDirecto = "LIBRA " + nombreConfig + (("S".equals(beta)) ? " (BETA)" : "");
    
    context.setVariable("mainArgs", arguments);
    context.setVariable("nombreAccesoDirecto", nombreAccesoDirecto);
    
    return true;
}
    

    protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }
}
