// Company code the installer scripts call (018, 077), written from its callers.
package com.edisa.libra.saal.utils;

public class StringUtils {

    /** Comprueba si un String es null o vacio */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
