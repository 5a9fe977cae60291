// Stand-in for the desktop tool's KeyStoreSource (code-signing library not in the tree; see README, stubs/).
package com.install4j.codesign;

import com.exe4j.Logger;
import com.exe4j.SigningResolver;
import com.exe4j.signing.SigningException;
import com.exe4j.util.ExeException;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

/** A key store with signing entries. */
public interface KeyStoreSource {
    SigningException getLoadError();

    Provider getProvider();

    Credential getCredential(SigningResolver signingResolver) throws CredentialException, CodeSigningException, CertificateException;

    Keychain.Session openKeychain(Logger logger) throws KeyAccessException, ExeException;

    interface KeyEntry {
        List<X509Certificate> getCertificateChain() throws CertificateException, IOException;

        PrivateKey getPrivateKey();

        long getEncodedSize();
    }

    interface Credential {
    }
}
