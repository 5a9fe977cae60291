// Company code the installer scripts call (018, 077), written from its callers.
package com.edisa.libra.saal.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {

    /**
     * Lee un fichero .properties.
     * @param path ruta del fichero
     * @return sus propiedades, o null si no se puede leer
     */
    public static Properties getFicheroProperties(String path) {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException e) {
            return null;
        }
        return properties;
    }
}
