package com.install4j.signing;

import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A code signer over a java.security.KeyStore. After a login the selector picks the key entry: an
 * automatic selector takes the code-signing certificate that expires last, else subject and issuer
 * must match.
 */
public abstract class KeyStoreCodeSigner extends CodeSigner {
    protected final CertificateSelector.BySubject selector;
    protected KeyStore keyStore;

    protected KeyStoreCodeSigner(CertificateSelector.BySubject selector) {
        this.selector = selector;
    }

    /** Whether the store's aliases are shown as labels. */
    protected boolean supportsLabels() {
        return false;
    }

    protected boolean matchesSelector(CertificateSelector.BySubject selector) {
        return this.selector.matches(selector);
    }

    /** Lists the key entries of the store and uses the one the selector picks. */
    protected void readKeyStore(KeyStore keyStore) throws KeyStoreException, UnrecoverableKeyException, NoSuchAlgorithmException, SigningException {
        cache.clear();
        String chosenAlias = null;
        X509Certificate chosen = null;
        for (String alias : Collections.list(keyStore.aliases())) {
            if (!keyStore.isKeyEntry(alias) || !(keyStore.getCertificate(alias) instanceof X509Certificate certificate)) {
                continue;
            }
            cache.add(createCertificateInfo(supportsLabels() ? alias : null, certificate));
            boolean matches = selector.isAutomatic()
                    ? isCodeSigning(certificate) && (chosen == null || certificate.getNotAfter().after(chosen.getNotAfter()))
                    : certificate.getSubjectX500Principal().getName().equals(selector.getSubject()) && certificate.getIssuerX500Principal().getName().equals(selector.getIssuer());
            if (matches && (chosenAlias == null || selector.isAutomatic())) {
                chosenAlias = alias;
                chosen = certificate;
            }
        }
        if (chosenAlias == null) {
            throw new SigningException("did not find " + describe());
        }
        Key key = keyStore.getKey(chosenAlias, null);
        Certificate[] chain = keyStore.getCertificateChain(chosenAlias);
        List<X509Certificate> certificates = new ArrayList<>();
        for (Certificate certificate : chain == null ? new Certificate[] {chosen} : chain) {
            certificates.add((X509Certificate) certificate);
        }
        setKey((PrivateKey) key, certificates);
    }

    /** A certificate with the code-signing extended key usage or none at all that is already valid. */
    private static boolean isCodeSigning(X509Certificate certificate) {
        try {
            List<String> usages = certificate.getExtendedKeyUsage();
            return (usages == null || usages.contains("1.3.6.1.5.5.7.3.3")) && certificate.getNotBefore().before(new Date());
        } catch (CertificateParsingException e) {
            return false;
        }
    }

    @Override
    public List<CertificateInfo> listCertificates() throws WrongPasswordException, SigningException {
        if (keyStore == null) {
            throw new SigningException("not logged in");
        }
        return List.copyOf(cache);
    }
}
