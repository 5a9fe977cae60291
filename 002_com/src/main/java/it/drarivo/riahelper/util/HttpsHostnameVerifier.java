/*
 * Hostname verifier that passes every check to the JVM default verifier captured when the class
 * loads, so later changes to HttpsURLConnection's default do not affect it.
 */
package it.drarivo.riahelper.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpsHostnameVerifier implements HostnameVerifier {

    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    public HttpsHostnameVerifier() {}

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return DEFAULT_VERIFIER.verify(hostname, session);
    }
}
