// Stand-in for the desktop tool's PKCS#11 token layer (not in the tree; see README). Compile only.
package com.install4j.signing.pkcs11.token;

import java.security.cert.X509Certificate;
import java.util.List;

public interface TokenCertificate {
    String getLabel();

    CertificateData getCertificateData();

    List<X509Certificate> getCertificateChain();

    String getKeyAlgorithm();

    interface CertificateData {
        X509Certificate getX509Certificate();
    }
}
