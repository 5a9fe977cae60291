// Company code the installer scripts call (018, 077), written from its callers.
package com.edisa.libra.saal.utils;

import com.edisa.libra.saal.dns.txt.LibraConfigTxtDiscover;
import com.edisa.libra.saal.dns.txt.exceptions.DnsTimeoutException;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DomainUtils {

    /** Dominio de una dirección de correo: lo que sigue a la '@' */
    public static String getDomainFromMail(String mail) {
        return mail.substring(mail.lastIndexOf('@') + 1);
    }

    /**
     * Dominio público del equipo: el dominio de su nombre DNS completo, resuelto con
     * {@link LibraConfigTxtDiscover#getDnsPublicDomain(String)}.
     * @return el dominio, o "" si el nombre del equipo no tiene dominio
     * @throws DnsTimeoutException si el servidor DNS no responde
     */
    public static String getPublicDomainFromDns() throws DnsTimeoutException {
        String hostName;
        try {
            hostName = InetAddress.getLocalHost().getCanonicalHostName();
        } catch (UnknownHostException e) {
            return "";
        }
        int dot = hostName.indexOf('.');
        if (dot < 0 || Character.isDigit(hostName.charAt(hostName.length() - 1))) {
            return "";
        }
        return LibraConfigTxtDiscover.getDnsPublicDomain(hostName.substring(dot + 1));
    }
}
