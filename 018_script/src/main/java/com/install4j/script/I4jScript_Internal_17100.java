/*
 * Converts a form's display and debugging options into the variables the argument builder reads.
 * Each checkbox becomes "S" or "N", the resolution dropdown becomes width and height strings, and
 * the scaling dropdown becomes a DPI number in "clientDpi". Returns true.
 */
package com.install4j.script;

import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

public class I4jScript_Internal_17100 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.screens.InstallerScreen screen, final com.install4j.api.formcomponents.FormEnvironment formEnv) throws Exception {
String CAD_CB_MAXIMIZADO = "cbMaximizadoCAD";
    String CAD_DDL_RESOLUCION_VENTANA = "ddlResolucionVentanaCAD";
    String CAD_IT_ANCHO_VENTANA = "itAnchoVentanaCAD";
    String CAD_IT_ALTO_VENTANA = "itAltoVentanaCAD";
    String CAD_DDL_ESCALADO = "ddlEscaladoCAD";
    String CAD_CB_SANDBOX = "cbSandboxCAD";
    String CAD_CB_TRAZA_MAXIMA = "cbTrazaCAD";
    String CAD_CB_TRAZA_WB = "cbTrazaBrowserCAD";
    String CAD_CB_WEBBROWSER_INSTANCIA = "cbBrowserInstanciaCAD";
    String CAD_CB_WEBBROWSER_DIRECTORIO = "cbBrowserDirectorioCompartidoCAD";
    String CAD_CB_WEBBROWSER_GPU = "cbBrowserGPUCAD";
    String CAD_CUSTOM_DDL_RESOLUCION_VENTANA = "customIdDdlResolucionVentanaCAD";
    
    // Iniciar aplicación maximizada
    String maximizado = Boolean.valueOf(context.getBooleanVariable(CAD_CB_MAXIMIZADO)).booleanValue() ? "S" : "N";
    context.setVariable("iniciarMaximizado", maximizado);
    
    // Anchura y altura de ventana
    String anchoVentana = "";
    String altoVentana = "";
    DropdownListComponent ddlResolucionVentana = (DropdownListComponent) formEnv.getFormComponentById(CAD_CUSTOM_DDL_RESOLUCION_VENTANA);
    // Without the dropdown component, both sizes stay empty strings, so no window size options are
    // passed.
    if (ddlResolucionVentana != null) {
      int resolucionVentana = ((Integer) context.getVariable(CAD_DDL_RESOLUCION_VENTANA)).intValue();
      // Index 0 leaves both sizes empty, which omits the size options. Index 1 stores "0" for
      // both, which the builder passes on as "-ww 0 -wh 0".
      if (resolucionVentana == 0) {
    	  anchoVentana = "";
          altoVentana = "";
      } else if (resolucionVentana == 1) {
    	  anchoVentana = "0";
          altoVentana = "0";
      } else if (resolucionVentana == (ddlResolucionVentana.getListEntries().length-1)) {
        Long anchoO = (Long) context.getVariable(CAD_IT_ANCHO_VENTANA);
        Long altoO = (Long) context.getVariable(CAD_IT_ALTO_VENTANA);
        anchoVentana = (anchoO.longValue() > 0L) ? String.valueOf(anchoO) : "";
        altoVentana = (altoO.longValue() > 0L) ? String.valueOf(altoO) : "";
      }else{
    	  // Other indexes point into "listResolutions" shifted by 2, because the first two entries
    	  // are handled above; index 3 reads element 1.
    	  Object[] listResolucionesObject = (Object[]) context.getVariable("listResolutions");
    	  // Arrays.copyOf with String[].class builds a String array and throws ArrayStoreException
    	  // if any element is not a String.
    	  String[] listResolucionesDDL = Arrays.copyOf(listResolucionesObject,listResolucionesObject.length,String[].class);
    	  String resolucionSelected = listResolucionesDDL[resolucionVentana-2];
    	  int charPosition = resolucionSelected.indexOf("(");
    	  // Text from the first "(" onwards is cut off and the rest is split on "x". An entry
    	  // "1280x1024" gives width "1280" and height "1024", and an entry without "x" throws at
    	  // dimensions[1].
    	  resolucionSelected = (charPosition==-1)?resolucionSelected:resolucionSelected.substring(0, resolucionSelected.indexOf("("));
    	  String[] dimensions = resolucionSelected.split("x");
    	  anchoVentana = dimensions[0];
          altoVentana = dimensions[1];
      }
    } 
    
    // Tamaños de letra para escalar el tamaño de las pantallas
    Integer escalado = (Integer) context.getVariable(CAD_DDL_ESCALADO);
    // Scaling indexes 0 to 3 map to 96, 120, 144 and 192, index 4 maps to 0, and any other index
    // keeps the default of 96.
    Integer tamLetra = new Integer(96);
    if (escalado.intValue() == 0) {
      tamLetra = new Integer(96);
    } else if (escalado.intValue() == 1) {
      tamLetra = new Integer(120);
    } else if (escalado.intValue() == 2) {
      tamLetra = new Integer(144);
    } else if (escalado.intValue() == 3) {
      tamLetra = new Integer(192);
    } else if (escalado.intValue() == 4) {
      tamLetra = new Integer(0);
    }
    
    // These are set after the branches, so both size variables exist even when they are empty.
    context.setVariable("anchoVentana", anchoVentana);
    context.setVariable("altoVentana", altoVentana);
    context.setVariable("clientDpi", tamLetra);
    
    // Sandbox activado
    String sandbox = Boolean.valueOf(context.getBooleanVariable(CAD_CB_SANDBOX)).booleanValue() ? "S" : "N";
    context.setVariable("modoSandbox", sandbox);
    
    // Traza máxima
    String trazaMaxima = Boolean.valueOf(context.getBooleanVariable(CAD_CB_TRAZA_MAXIMA)).booleanValue() ? "S" : "N";
    context.setVariable("trazaMaxima", trazaMaxima);
    
    // Traza web browser
    String trazaWB = Boolean.valueOf(context.getBooleanVariable(CAD_CB_TRAZA_WB)).booleanValue() ? "S" : "N";
    context.setVariable("trazaWebBrowser", trazaWB);
    
    // Web Browser instancia unica
    String webBrowserInstancia = Boolean.valueOf(context.getBooleanVariable(CAD_CB_WEBBROWSER_INSTANCIA)).booleanValue() ? "S" : "N";
    context.setVariable("webBrowserInstanciaUnica", webBrowserInstancia);
    
    // Web Browser directorio compartido
    String webBrowserDirectorio = Boolean.valueOf(context.getBooleanVariable(CAD_CB_WEBBROWSER_DIRECTORIO)).booleanValue() ? "S" : "N";
    context.setVariable("webBrowserDirectorioCompartido", webBrowserDirectorio);
    
    // Web Browser GPU
    String webBrowserGPU = Boolean.valueOf(context.getBooleanVariable(CAD_CB_WEBBROWSER_GPU)).booleanValue() ? "S" : "N";
    context.setVariable("webBrowserGPU", webBrowserGPU);
    
    return true;
}
    

    protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2]));
    }
}
