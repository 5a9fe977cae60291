/*
 * Turns the raw choices on a window-settings form into the installer variables that
 * I4jScript_Internal_17036 later joins into launch arguments. Each checkbox becomes "S" or "N".
 * The resolution dropdown index becomes width and height strings: blank, "0"/"0", the typed
 * integers, or the numbers parsed from a listResolutions entry. The scaling dropdown index becomes
 * a DPI Integer. evaluate takes context, screen and form environment out of parms in that order.
 * eval always returns true, so the script only has an effect through its setVariable calls.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

public class I4jScript_Internal_17028 extends Script
{
    private boolean eval( InstallerContext ctx, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment env ) throws Exception
{


     //CONSTANTES DE VARIABLES Y COMPONENTES//
            String internalVarMaximizado = "cbMaximizado";
            // Form variable names read below; each must match the variable bound to a component on
            // the form, since the casts on getVariable assume the types those components store.
            String internalVarResolucionVentana = "ddlResolucionVentana";
            String internalVarAnchoVentana = "itAnchoVentana";
            String internalVarAltoVentana = "itAltoVentana";
            String internalVarEscalado = "ddlEscalado";
            String internalVarSandbox = "cbSandbox";
            String internalVarTrazaMaxima = "cbTraza";
            String internalVarTrazaWebBrowser = "cbTrazaBrowser";
            String internalVarWebBrowserInstanciaUnica = "cbBrowserInstancia";
            String internalVarWebBrowserDirectorioCompartido = "cbBrowserDirectorioCompartido";
            String internalVarWebBrowserGpuHard = "cbBrowserGPU";

            // Component id, not a variable name: it is looked up through env only to count the
            // dropdown's entries.
            String strIdDdlListaResolucion = "customIdDdlResolucionVentana";


     //CONSTANTES PARA RELLAMADAS//
            //-DDL resoluciones-//
            int accessIndex = 2;

            //-Variables globales-//
            int maxResolucionForzada = 0;
            // Index 0 clears both sizes and index 1 sets both to "0", so listResolutions entries
            // start at dropdown index 2, which is the offset held in accessIndex.
            int minResolucionForzada = 1;

            //-Variables de respuesta-//
            int customDdlResolucion = 0;


     //DECLARACION DE VARIABLES LOCALES//
            String altoVentana = "";
            // Empty defaults matter: when the dropdown component is not found, the sizes stay
            // blank and 17036 adds no -ww or -wh arguments.
            String anchoVentana = "";
            String respParam = "";


            //-string[]-//
            String[] temp;

            //-Componente-//
            DropdownListComponent ddlListadoResoluciones;



    //FORMATEAR VARIABLES//

          //-Maximizado-//
          respParam = ctx.getBooleanVariable(internalVarMaximizado) ? "S" : "N";
          // Stored as "S"/"N" text because 17036 tests it with "S".equals rather than reading a
          // boolean.
          ctx.setVariable("iniciarMaximizado", respParam);

                //- Transformar variables de contexto para Argumentos Principales -//
                ddlListadoResoluciones = (DropdownListComponent) env.getFormComponentById(strIdDdlListaResolucion);


    //Resolucion de Ventana seleccionada//
                if (ddlListadoResoluciones != null)
                {
                     /*Logica del valor retorno*/

                     int resolucion = (Integer) ctx.getVariable(internalVarResolucionVentana);
                        // The fixed indexes are tested before the last-index test, so with a
                        // two-entry dropdown, index 1 still maps to "0" x "0" and not to the
                        // manual fields.
                        if (resolucion == maxResolucionForzada)
                              {
                                // Blank width and height make 17036 skip the -ww and -wh arguments
                                // entirely.
                                anchoVentana = "";
                                altoVentana = "";
                              }

                        else if (resolucion == minResolucionForzada)
                              {
                                // Nonblank zeros, so 17036 does append " -ww 0 -wh 0".
                                anchoVentana = "0";
                                altoVentana = "0";
                              }
                        //Ultimo indice: resolucion introducida manualmente//
                        else if(resolucion == (ddlListadoResoluciones.getListEntries().length-1))
                              {
                                    //Campo definido como numero entero//
                                    Long itAnchoVentanaX = (Long)ctx.getVariable(internalVarAnchoVentana);
                                    Long itAltoVentanaY = (Long)ctx.getVariable(internalVarAltoVentana);

                                    // A value of zero or below becomes an empty string; because
                                    // 17036 needs both sizes nonblank, one such value drops both
                                    // size arguments.
                                    anchoVentana = (itAnchoVentanaX > 0) ? String.valueOf(itAnchoVentanaX) : "";
                                    altoVentana = (itAltoVentanaY > 0) ? String.valueOf(itAltoVentanaY) : "";
                              }
                        else
                        {
                                    //Obtencion de valor DDL//
                                    //-Obtenemos el array actual-//
                                    Object aDdlSource = (Object)ctx.getVariable("listResolutions");

                                    //-Copiamos el array para evitar modificacion de la fuente-//
                                    temp = Arrays.copyOf((Object[])aDdlSource, ((Object[])aDdlSource).length, String[].class);

                                    //-respuesta = array[customDdlResolucion - accessIndex]-//
                                    customDdlResolucion = resolucion;
                                    // Dropdown index minus two gives the array position; for
                                    // example, index 3 reads temp[1]. The copy into a String[]
                                    // leaves listResolutions itself untouched.
                                    respParam = temp[customDdlResolucion - accessIndex];

                                    //-Dividimos la respuesta de ddlResolucion para quitar el texto entre parentesis-//
                                    //Si presenta parentesis lo hacemos, si no no lo hacemos//
                                    int parentesisContainer_indexPos = 0;
                                    String subStrTrimmed = ""; //substring de respuesta trimmed//

                                    // Text from the first "(" onward is dropped, so "1280x720
                                    // (HD)" becomes "1280x720 " before the split; an entry without
                                    // "(" is used whole.
                                    parentesisContainer_indexPos = respParam.indexOf("(");

                                    if (parentesisContainer_indexPos == -1){
                                            //Sin parentesis//
                                            subStrTrimmed = respParam;
                                    }
                                    else{
                                           subStrTrimmed = respParam.substring(0,parentesisContainer_indexPos );
                                    }

                                     //-split colocado al trimmed-//
                                    String[] listSplitterStr = subStrTrimmed.split("x");

                                    // Splitting on a lowercase "x" puts the width first and the
                                    // height second. "1280x720 " gives "1280" and "720 " with its
                                    // trailing space kept. An entry with no "x" yields one
                                    // element, and reading [1] then throws.
                                    anchoVentana = listSplitterStr[0]; //AnchoVentana = x
                                    altoVentana = listSplitterStr[1]; //AltoVentana = Y
                        }


                }

                    //- Transformar variables de contexto para Ajustes Avanzados -//
                    //-DDL ESCALADO-//
                    /*Convertir indice entrada DDL a argumento DPI*/
                    Integer respuesta = (Integer)ctx.getVariable(internalVarEscalado);
                    // 96 also stays the result for any index outside 0 to 4.
                    Integer placeholderDpi = new Integer(96);

                        // Index to DPI mapping: 0 gives 96, 1 gives 120, 2 gives 144, 3 gives 192,
                        // 4 gives 0. The Integer is compared after unboxing.
                        if(respuesta == 0)
                        {
                                placeholderDpi = new Integer(96);
                        }
                        else if(respuesta == 1)
                        {
                                placeholderDpi = new Integer(120);
                        }
                        else if(respuesta == 2)
                        {
                                placeholderDpi = new Integer(144);
                        }
                        else if(respuesta == 3)
                        {
                                placeholderDpi = new Integer(192);
                        }
                        else if (respuesta == 4)
                        {
                                // 0 is still stored and passed on by 17036 as " -dpi 0".
                                placeholderDpi = new Integer(0);
                        }


                //SETEADO DE VARIABLES//
                ctx.setVariable("anchoVentana",anchoVentana);
                ctx.setVariable("altoVentana",altoVentana);
                // Kept as an Integer, unlike the string outputs, because 17036 reads clientDpi
                // with an Integer cast.
                ctx.setVariable("clientDpi", placeholderDpi);
                //-Sandbox-//
                //-Traza Maxima-//
                //-Traza Browser Web-//
                //-Instancia unica Browser-//

                respParam = ctx.getBooleanVariable(internalVarSandbox) ? "S" : "N";
                // Each remaining checkbox is mapped the same way and stored under the name that
                // 17036 reads back.
                ctx.setVariable("modoSandbox", respParam);

                respParam = ctx.getBooleanVariable(internalVarTrazaMaxima) ? "S" : "N";
                ctx.setVariable("trazaMaxima", respParam);

                respParam = ctx.getBooleanVariable(internalVarTrazaWebBrowser) ? "S" : "N";
                ctx.setVariable("trazaWebBrowser", respParam);

                respParam = ctx.getBooleanVariable(internalVarWebBrowserInstanciaUnica) ? "S" : "N";
                ctx.setVariable("webBrowserInstanciaUnica", respParam);



                respParam = ctx.getBooleanVariable(internalVarWebBrowserDirectorioCompartido) ? "S" : "N";
                ctx.setVariable("webBrowserDirectorioCompartido", respParam);

                respParam = ctx.getBooleanVariable(internalVarWebBrowserGpuHard) ? "S" : "N";
                ctx.setVariable("webBrowserGPU", respParam);



 return true;
}

private static final long serialVersionUID = 1L;

protected Object evaluate(Object[] parms) throws Exception {
        return PrimitiveWrapper.wrap(eval( (InstallerContext)parms[0], (InstallerScreen)parms[1], (FormEnvironment)parms[2]));
    }

}
