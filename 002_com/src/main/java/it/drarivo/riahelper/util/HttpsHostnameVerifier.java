package it.drarivo.riahelper.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class HttpsHostnameVerifier implements HostnameVerifier {

    public HttpsHostnameVerifier() {}

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
