/*
 * X509 trust manager that accepts a server when its leaf certificate equals one of a given set of
 * certificates. Otherwise it defers to the base trust manager, or to the platform default manager
 * when no base was given.
 */
package it.drarivo.riahelper.util;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsTrustManager implements X509TrustManager {

    private X509TrustManager baseTrustManager = null;

    /**
     * Certificates accepted directly when one equals the first certificate of a server chain; null
     * entries are skipped.
     */
    private Certificate[] serverCerts = null;

    public HttpsTrustManager(X509TrustManager baseTM, Certificate[] sCerts) {
        baseTrustManager = baseTM;
        serverCerts = sCerts;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        // A null or empty chain is refused before any comparison, because chain[0] is read below.
        if (chain == null || chain.length == 0)
            throw new CertificateException("Empty server certificate chain");

        if (serverCerts != null) {
            // Only the leaf certificate is compared. For X509 certificates, equals compares their
            // encoded forms.
            for (Certificate serverCert : serverCerts) {
                if (serverCert != null && serverCert.equals(chain[0]))
                    return;
            }
        }

        // When no base manager was supplied, a default manager is built again on every call.
        X509TrustManager tm = (baseTrustManager != null) ? baseTrustManager : getDefaultTrustManager();
        tm.checkServerTrusted(chain, authType);
    }

    /**
     * Initializing the factory with a null KeyStore makes it use the JVM's default trust store.
     * The first X509 manager found is returned, and any failure becomes a CertificateException.
     */
    private static X509TrustManager getDefaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager)
                    return (X509TrustManager) tm;
            }
        } catch (Exception ex) {
            throw new CertificateException("Default trust manager not available", ex);
        }
        throw new CertificateException("Default trust manager not available");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {

        // Order of precedence: the base manager's issuers first, then the fixed certificates, then
        // null. The fixed certificates must be X509Certificate instances for the cast to succeed.
        if (baseTrustManager != null)
            return baseTrustManager.getAcceptedIssuers();

        if (serverCerts != null) {
            X509Certificate[] retCerts = new X509Certificate[serverCerts.length];
            for (int i=0; i<retCerts.length; i++)
                retCerts[i] = (X509Certificate)serverCerts[i];

            return retCerts;
        }

        return null;
    }
}
