// Company code the installer scripts call (018, 077), written from its callers.
package com.edisa.libra.saal.utils;

import java.util.regex.Pattern;

public class EmailValidator {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /** Comprueba que el texto sea una dirección de correo (usuario@dominio.tld) */
    public static boolean validate(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
