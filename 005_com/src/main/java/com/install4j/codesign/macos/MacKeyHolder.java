/*
 * Binds one certificate type to a chosen key entry and to the key store that entry came from.
 * Signing code can then reach the chain, private key, provider, credential and keychain session
 * through one object. Chain and key are read from the entry, while load error, provider,
 * credential and keychain are delegated to the store. Holders are created by
 * MacKeyHolderSource.getMacosSingleKeyHolder. reloadWithType asks the same store again for the
 * same type.
 */
package com.install4j.codesign.macos;

import com.exe4j.Logger;
import com.exe4j.SigningResolver;
import com.exe4j.signing.SigningException;
import com.exe4j.util.ExeException;
import com.install4j.codesign.CodeSigningException;
import com.install4j.codesign.CredentialException;
import com.install4j.codesign.KeyAccessException;
import com.install4j.codesign.KeyStoreSource;
import com.install4j.codesign.Keychain;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

public class MacKeyHolder {
    private final CertificateType certificateType;
    private final KeyStoreSource keystore;
    private final KeyStoreSource.KeyEntry certificateEntry;

    public MacKeyHolder(CertificateType certificateType, KeyStoreSource keystore, KeyStoreSource.KeyEntry certificateEntry) {
        this.certificateType = certificateType;
        this.keystore = keystore;
        this.certificateEntry = certificateEntry;
    }

    public long getExpiryTime() throws CertificateException, IOException {
        // The result is the end of the validity period of the leaf certificate in the chain.
        return getCertificateChain().get(0).getNotAfter().getTime();
    }

    public List<X509Certificate> getCertificateChain() throws CertificateException, IOException {
        return certificateEntry.getCertificateChain();
    }

    public SigningException getLoadError() {
        return keystore.getLoadError();
    }

    public PrivateKey getPrivateKey() {
        return certificateEntry.getPrivateKey();
    }

    public Provider getProvider() {
        return keystore.getProvider();
    }

    public KeyStoreSource.Credential getSigningCredential(SigningResolver signingResolver) throws CredentialException, CodeSigningException, CertificateException {
        return keystore.getCredential(signingResolver);
    }

    public Keychain.Session openKeychain(Logger logger) throws KeyAccessException, ExeException {
        return keystore.openKeychain(logger);
    }

    /**
     * Requires the store to implement MacKeyHolderSource, as LocalMacKeyHolder and
     * StaticMacKeyHolder do; any other store makes the cast throw ClassCastException. The result
     * is a new holder built from the store's current entries, so it can differ from this one if
     * those entries changed.
     */
    public MacKeyHolder reloadWithType() throws SigningException {
        return ((MacKeyHolderSource) keystore).getKeyHolder(certificateType);
    }
}
