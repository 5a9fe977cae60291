// Company code the installer scripts call (018, 077), written from its callers.
package com.edisa.libra.saal.dns.txt;

import com.edisa.libra.saal.dns.txt.exceptions.DnsTimeoutException;
import com.edisa.libra.saal.utils.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

/**
 * Busca las configuraciones publicadas en los registros DNS TXT de un dominio, con el proveedor
 * DNS de JNDI del JDK. El servidor DNS se indica con la propiedad del sistema "libra.dns.server"
 * ("host" o "host:puerto"); sin ella se usan los servidores DNS del sistema.
 */
public class LibraConfigTxtDiscover {

    public static final String DNS_SERVER_PROPERTY = "libra.dns.server";

    /** Espera por consulta en milisegundos; una sola consulta. */
    private static final String TIMEOUT = "2000";

    /**
     * Registros de configuración del dominio (los TXT con "id"), ordenados por id.
     * @param domain dominio
     * @return registros, vacío si el dominio no tiene ninguno
     * @throws DnsTimeoutException si el servidor DNS no responde
     */
    public static LinkedHashSet<LibraConfigRecord> getDnsSortedRecordFromDomain(String domain) throws DnsTimeoutException {
        List<LibraConfigRecord> records = new ArrayList<LibraConfigRecord>();
        for (String txt : getTxtRecords(domain)) {
            Map<String, String> fields = LibraConfigRecord.fields(txt);
            if (!StringUtils.isEmpty(fields.get("id"))) {
                records.add(new LibraConfigRecord(fields));
            }
        }
        records.sort(Comparator.comparing(LibraConfigRecord::getId));
        return new LinkedHashSet<LibraConfigRecord>(records);
    }

    /**
     * Dominio público de un dominio local: el valor "publicDomain=..." de sus registros TXT.
     * @param domain dominio
     * @return el dominio público, o el mismo dominio si no tiene ninguno
     * @throws DnsTimeoutException si el servidor DNS no responde
     */
    public static String getDnsPublicDomain(String domain) throws DnsTimeoutException {
        for (String txt : getTxtRecords(domain)) {
            String publicDomain = LibraConfigRecord.fields(txt).get("publicDomain");
            if (!StringUtils.isEmpty(publicDomain)) {
                return publicDomain;
            }
        }
        return domain;
    }

    private static List<String> getTxtRecords(String domain) throws DnsTimeoutException {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.dns.DnsContextFactory");
        String server = System.getProperty(DNS_SERVER_PROPERTY);
        if (!StringUtils.isEmpty(server)) {
            env.put(Context.PROVIDER_URL, "dns://" + server);
        }
        env.put("com.sun.jndi.dns.timeout.initial", TIMEOUT);
        env.put("com.sun.jndi.dns.timeout.retries", "1");
        List<String> result = new ArrayList<String>();
        try {
            DirContext context = new InitialDirContext(env);
            try {
                Attribute txt = context.getAttributes(domain, new String[] {"TXT"}).get("TXT");
                if (txt != null) {
                    NamingEnumeration<?> values = txt.getAll();
                    while (values.hasMore()) {
                        result.add(text(values.next().toString()));
                    }
                }
            } finally {
                context.close();
            }
        } catch (CommunicationException e) {
            throw new DnsTimeoutException("El servidor DNS no responde: " + domain, e);
        } catch (NamingException e) {
            // Dominio inexistente o sin registros TXT
        }
        return result;
    }

    /**
     * Texto de un registro TXT tal como lo da JNDI: se unen sus cadenas, separadas por espacios y
     * entre comillas si llevan espacios (con barras y comillas escapadas), y los octetos se leen
     * como UTF-8.
     */
    private static String text(String value) {
        StringBuilder text = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length()) {
                text.append(value.charAt(++i));
            } else if (c == '"') {
                quoted = !quoted;
            } else if (c != ' ' || quoted) {
                text.append(c);
            }
        }
        return new String(text.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
