/*
 * Signs with a key on a PKCS#11 token through a Pkcs11Session, and create chooses between this
 * class and the SunPKCS11-based Pkcs11KeyStoreSource by a system property. login passes the PIN to
 * the session and, unless selection is skipped, picks one of the returned token certificates
 * automatically, by subject and issuer, or by label. The chosen certificate is installed together
 * with a DelegatingPrivateKey whose sign callback goes back to the session. openSigningSession
 * repeats the selection inside each opened session, and getPrivateKey works only while such a
 * session is open. Most instance methods are synchronized on the instance.
 */
package com.install4j.signing.pkcs11;

import com.exe4j.BuildLogger;
import com.exe4j.errors.ConfigurationException;
import com.install4j.config.ProjectProperties;
import com.install4j.signing.CertificateSelector;
import com.install4j.signing.CodeSigner;
import com.install4j.signing.SigningException;
import com.install4j.signing.WrongPasswordException;
import com.install4j.signing.pkcs11.token.TokenCertificate;

import java.io.File;
import java.io.IOException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A PKCS#11 code signer that signs through a {@link Pkcs11Session}.
 */
public class Pkcs11ProviderSource extends CodeSigner implements CertificateSource {

    /**
     * Opened in the constructor and used for login, listing, signing and matching.
     */
    private final Pkcs11Session session;
    @NotNull
    private final CertificateSelector selector;
    /**
     * When true, login only authenticates and leaves the certificate choice to a later
     * openSigningSession.
     */
    private final boolean skipSelection;

    /**
     * Create a PKCS#11 code signer. Uses the {@link Pkcs11KeyStoreSource} based on the JDK's SunPKCS11 implementation
     * if the system property {@code install4j.p11Jdk} is set, otherwise the {@link Pkcs11Session} based implementation.
     *
     * @return the code signer.
     */
    public static CodeSigner create(@Nullable ProjectProperties context, @NotNull File library, int slotIndex, @NotNull CertificateSelector selector, boolean skipSelection) throws IOException, SigningException, ConfigurationException {
        // Boolean.getBoolean is true only when the property equals true, ignoring case, so the
        // session-based implementation is the default.
        if (Boolean.getBoolean("install4j.p11Jdk")) {
            if (selector instanceof CertificateSelector.BySubject) {
                return new Pkcs11KeyStoreSource(context, library, slotIndex, (CertificateSelector.BySubject) selector);
            } else {
                // The key store source can only select by subject and issuer, so a label selector
                // is rejected as a configuration error.
                throw new ConfigurationException("labels not supported for JDK PKCS# 11 implementation");
            }
        } else {
            return new Pkcs11ProviderSource(library, slotIndex, selector, skipSelection);
        }
    }

    protected Pkcs11ProviderSource(@NotNull File library, int slotIndex, @NotNull CertificateSelector selector, boolean skipSelection) throws IOException, SigningException {
        this.selector = selector;
        this.skipSelection = skipSelection;
        session = Pkcs11SessionFactory.open(library, slotIndex);
    }

    @Override
    public synchronized boolean needsLogin() {
        return session.needsLogin();
    }

    @Override
    public synchronized void login(String pin, @NotNull BuildLogger logger) throws SigningException, WrongPasswordException {
        List<TokenCertificate> certificates = session.login(pin);
        if (!skipSelection) {
            selectCertificate(certificates, logger);
        }
    }

    private void selectCertificate(List<TokenCertificate> certificates, @NotNull BuildLogger logger) throws SigningException {

        cache.clear();
        if (selector.isAutomatic()) {
            selectAndUse(certificates, logger);
        } else {
            // The map is keyed by freshly built CertificateInfo objects under identity, so a
            // lookup succeeds only with those same instances. Both selector branches below
            // therefore return an element of keySet.
            Map<CodeSigner.CertificateInfo, TokenCertificate> map = certificates.stream()
                    .collect(Collectors.toMap(cert -> createCertificateInfo(cert.getLabel(), cert.getCertificateData().getX509Certificate()),
                            Function.identity(),
                            (first, second) -> first,
                            IdentityHashMap::new));
            // BySubject defers to findCertificate. ByLabel takes the first label that is equal
            // ignoring case, and throws with this signer's description when none is equal.
            TokenCertificate certificate = map.get(switch (selector) {
                case CertificateSelector.BySubject bySubject -> findCertificate(map.keySet(), bySubject.getIssuer(), bySubject.getSubject());
                case CertificateSelector.ByLabel byLabel -> map.keySet().stream()
                        .filter(info -> byLabel.getLabel().equalsIgnoreCase(info.getLabel()))
                        .findFirst().orElseThrow(() -> new SigningException("did not find " + describe()));
            });
            useCertificate(certificate);
        }
    }

    /**
     * Hook for automatic selection. The default picks the preferred code-signing certificate and
     * installs it.
     */
    protected void selectAndUse(List<TokenCertificate> candidates, @NotNull BuildLogger logger) throws SigningException {
        TokenCertificate cert = pickCodeSigningCertificate(candidates, logger);
        useCertificate(cert);
    }

    @NotNull
    private static TokenCertificate pickCodeSigningCertificate(List<TokenCertificate> certificates, @NotNull BuildLogger logger) throws SigningException {
        // Preference order: first the code-signing certificate whose notBefore has passed and that
        // expires last. Failing that, the last-expiring certificate with no extended key usage at
        // all, with a warning. Certificates whose data cannot be read are skipped.
        Optional<TokenCertificate> codeSigningCertificate = filterCodeSigning(certificates, null);
        if (codeSigningCertificate.isPresent()) {
            return codeSigningCertificate.get();
        } else {
            TokenCertificate nonSpecificCert = certificates.stream()
                    .filter(certificate -> {
                        try {
                            X509Certificate x509 = certificate.getCertificateData().getX509Certificate();
                            List<String> ekus = x509.getExtendedKeyUsage();
                            // A certificate that lists other usages but not code signing is never
                            // used as a fallback. Only certificates without any EKU qualify, and
                            // only once notBefore is in the past.
                            return (ekus == null || ekus.isEmpty()) && x509.getNotBefore().before(new Date());
                        } catch (Exception e) {
                            return false;
                        }
                    })
                    .max(newestFirst())
                    .orElseThrow(() -> new SigningException("did not find a valid code signing certificate in key store"));
            logger.warning("Did not find code signing specific certificate. Falling back to certificate without extended key usage", "pkcs11NoCodeSigning");
            return nonSpecificCert;
        }
    }

    @NotNull
    protected static Optional<TokenCertificate> filterCodeSigning(List<TokenCertificate> certificates, @Nullable Function<String, Boolean> subjectFilter) {
        return certificates.stream()
                .filter(certificate -> {
                    try {
                        X509Certificate x509 = certificate.getCertificateData().getX509Certificate();
                        if (subjectFilter != null && !subjectFilter.apply(x509.getSubjectX500Principal().getName())) {
                            return false;
                        }
                        List<String> ekus = x509.getExtendedKeyUsage();
                        // 1.3.6.1.5.5.7.3.3 is the extended key usage for code signing
                        return ekus != null && ekus.contains("1.3.6.1.5.5.7.3.3") && x509.getNotBefore().before(new Date());
                    } catch (Exception e) {
                        return false;
                    }
                })
                .max(newestFirst());
    }

    /**
     * Orders by notAfter ascending, so max picks the certificate that expires last. A missing
     * notAfter counts as 0 and loses to any dated certificate.
     */
    private static Comparator<TokenCertificate> newestFirst() {
        return Comparator.comparingLong((TokenCertificate cert) -> {
            Date notAfter = cert.getCertificateData().getX509Certificate().getNotAfter();
            return notAfter == null ? 0 : notAfter.getTime();
        });
    }

    @Override
    public synchronized PrivateKey getPrivateKey() {
        // The key that useCertificate installs signs through the session, so it is handed out only
        // while a signing session is open.
        if (!session.isInSigningSession()) {
            throw new IllegalStateException("private key can only be retrieved in SigningSession");
        }
        return super.getPrivateKey();
    }

    protected synchronized void useCertificate(TokenCertificate certificate) {
        PrivateKey privateKey = privateKeyFor(certificate);
        // Registers the delegating key and the token's certificate chain with the inherited signer
        // state.
        setKey(privateKey, certificate.getCertificateChain());
    }

    @NotNull
    protected final PrivateKey privateKeyFor(TokenCertificate certificate) {
        // Each sign call on the returned key goes to session.sign with this certificate and with
        // the digest algorithm and hash that DelegatingSignature passes in.
        return new SigningProvider.DelegatingPrivateKey(certificate.getKeyAlgorithm(), (alg, data) -> session.sign(certificate, alg, data));
    }

    @Override
    public synchronized String describe() {
        return selector.getDescription() + " from " + session.getLibraryPath();
    }

    @Override
    public synchronized Provider getProvider() {
        // A fresh wrapper on each call. Signature lookups resolve to the delegating
        // implementations, and every other service type goes to the inherited baseProvider.
        return new SigningProvider(baseProvider, "Pkcs11Install4j", "install4j PKCS11 signature provider");
    }

    @Override
    public synchronized List<CodeSigner.CertificateInfo> listCertificates() throws WrongPasswordException, SigningException {
        // Builds the same label and certificate info that selection uses, but chooses nothing and
        // installs no key.
        List<TokenCertificate> certs = session.getCertificates();
        return certs.stream().map(cert -> createCertificateInfo(cert.getLabel(), cert.getCertificateData().getX509Certificate())).toList();
    }

    @NotNull
    @Override
    public synchronized CodeSigner.SigningSession openSigningSession(@NotNull BuildLogger logger) throws WrongPasswordException, SigningException, CertificateException {
        // Selection runs after the session opens, using certificates read in that session. If
        // selection throws, the new session is closed before the error propagates, so callers
        // never receive a half-prepared session.
        CodeSigner.SigningSession session = this.session.openSigningSession();
        try {
            selectCertificate(this.session.getCertificates(), logger);
            return session;
        } catch (Throwable t) {
            session.close();
            throw t;
        }
    }

    @Override
    public synchronized boolean matches(ProjectProperties context, @NotNull File library, int slotIndex, @NotNull CertificateSelector selector) throws IOException {
        // Compares selector equivalence, the canonical library path and the slot index. Unlike the
        // key store source, this ignores the context and its project properties.
        return selector.matches(this.selector) && session.getLibraryPath().equals(library.getCanonicalPath()) && session.getSlotIndex() == slotIndex;
    }

}
