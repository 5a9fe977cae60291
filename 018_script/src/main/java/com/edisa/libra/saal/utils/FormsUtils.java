// Company code the installer scripts call (018, 077), written from its callers.
package com.edisa.libra.saal.utils;

public class FormsUtils {

    /**
     * URL del servlet de Forms para una configuración.
     * @param protocol http o https
     * @param host servidor
     * @param port puerto
     * @param config nombre de la configuración en el servidor
     * @return por ejemplo https://host:9001/forms/frmservlet?config=libra
     */
    public static String getUrlApplet(String protocol, String host, int port, String config) {
        return protocol + "://" + host + ":" + port + "/forms/frmservlet?config=" + config;
    }
}
