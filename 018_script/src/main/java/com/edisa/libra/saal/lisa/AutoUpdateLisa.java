// Company code the installer scripts call (018, 077), written from its callers.
package com.edisa.libra.saal.lisa;

import com.edisa.libra.saal.utils.StringUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * URL de actualizaciones del cliente en el servidor de actualizaciones. La dirección del servidor
 * se indica con la propiedad del sistema "libra.lisa.url".
 */
public class AutoUpdateLisa {

    public static final String URL_PROPERTY = "libra.lisa.url";

    /**
     * @return la URL con idCRM, versión, beta y uuid como parámetros, o null si no hay servidor
     */
    public static String getUrlLisa(String idCRM, String version, String beta, String uuid) {
        String url = System.getProperty(URL_PROPERTY);
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        return url + "?idCRM=" + encode(idCRM) + "&version=" + encode(version) + "&beta=" + encode(beta)
                + "&uuid=" + encode(uuid);
    }

    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
