// Company code the installer scripts call (018, 077), written from its callers.
package com.edisa.libra.saal.core;

import java.util.UUID;

public class InstalacionManager {

    /**
     * Genera un identificador único para esta instalación.
     * @return UUID aleatorio en texto
     */
    public static String generarUUIDInstalacion() {
        return UUID.randomUUID().toString();
    }
}
