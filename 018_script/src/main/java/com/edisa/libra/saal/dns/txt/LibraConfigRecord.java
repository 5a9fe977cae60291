// Company code the installer scripts call (018, 077), written from its callers.
package com.edisa.libra.saal.dns.txt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Una configuración publicada en un registro DNS TXT del dominio, con la forma
 * "id=...;idCRM=...;description=...;urlUpdateCliente=...".
 */
public class LibraConfigRecord {
    private final String id;
    private final String idCRM;
    private final String description;
    private final String urlUpdateCliente;

    LibraConfigRecord(Map<String, String> fields) {
        id = fields.get("id");
        idCRM = fields.get("idCRM");
        description = fields.get("description");
        urlUpdateCliente = fields.get("urlUpdateCliente");
    }

    /**
     * Separa el texto de un registro TXT en pares clave=valor separados por ';'.
     * @param txt texto del registro
     * @return claves y valores en su orden
     */
    static Map<String, String> fields(String txt) {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        for (String field : txt.split(";")) {
            int eq = field.indexOf('=');
            if (eq > 0) {
                fields.put(field.substring(0, eq).trim(), field.substring(eq + 1).trim());
            }
        }
        return fields;
    }

    public String getId() {
        return id;
    }

    public String getIdCRM() {
        return idCRM;
    }

    public String getDescription() {
        return description;
    }

    public String getUrlUpdateCliente() {
        return urlUpdateCliente;
    }
}
