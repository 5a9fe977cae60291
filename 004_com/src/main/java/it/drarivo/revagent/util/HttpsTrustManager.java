/*
 * Wraps a base X509 trust manager and adds a fallback for servers: a chain the base rejects is
 * still accepted when its first certificate equals one in a supplied list. Without a base manager,
 * servers are accepted only by that list and every client chain is refused. getAcceptedIssuers
 * follows the same order, preferring the base manager and then the list.
 */
package it.drarivo.revagent.util;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class HttpsTrustManager implements X509TrustManager {
    private X509TrustManager baseTrustManager = null;
    /**
     * Compared by equals against the first certificate of a server chain; null entries are
     * skipped.
     */
    private java.security.cert.Certificate[] serverCerts = null;

    public HttpsTrustManager( X509TrustManager baseTM, java.security.cert.Certificate[] sCerts ) {
        baseTrustManager = baseTM;
        serverCerts = sCerts;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        if (baseTrustManager == null)
            throw new CertificateException("No trust manager available for client certificates");
        baseTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        // Checked first so that chain[0] below is always present.
        if (chain == null || chain.length == 0)
            throw new CertificateException("Empty server certificate chain");

        if (baseTrustManager != null) {
            try {
                baseTrustManager.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException ex) {
                // Only the leaf certificate is matched. Otherwise the base manager's own exception
                // is rethrown, so its message is kept.
                if (isKnownServerCert(chain[0]))
                    return;
                throw ex;
            }
        }

        if (!isKnownServerCert(chain[0]))
            throw new CertificateException("Server certificate not recognized");
    }

    private boolean isKnownServerCert(X509Certificate cert) {
        if (serverCerts == null || cert == null)
            return false;
        for (Certificate knownCert : serverCerts) {
            if (knownCert != null && knownCert.equals(cert))
                return true;
        }
        return false;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        if (baseTrustManager != null)
            return baseTrustManager.getAcceptedIssuers();
        else if (serverCerts != null)
        {
            // Casts each listed certificate to X509Certificate, so a non-X509 entry throws
            // ClassCastException.
            X509Certificate[] retCerts = new X509Certificate[serverCerts.length];
            for(int i = 0; i < retCerts.length; i++)
                retCerts[i] = (X509Certificate)serverCerts[i];

            return retCerts;
        } else
            return null;
    }
}
