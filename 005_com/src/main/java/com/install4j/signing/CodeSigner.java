package com.install4j.signing;

import com.exe4j.BuildLogger;

import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A source of one signing key and its certificate chain. Subclasses log in, list their certificates
 * and pick one with setKey.
 */
public abstract class CodeSigner {
    /** Certificate lists read from the source, dropped when the selection is made again. */
    protected final List<CertificateInfo> cache = new ArrayList<>();
    /** The provider for every service that is not a signature. */
    protected final Provider baseProvider = Security.getProvider("SUN");
    protected Provider provider;
    private PrivateKey privateKey;
    private List<X509Certificate> certificateChain = List.of();

    public abstract boolean needsLogin();

    public abstract void login(String password, BuildLogger logger) throws SigningException, WrongPasswordException;

    public abstract String describe();

    public abstract List<CertificateInfo> listCertificates() throws WrongPasswordException, SigningException;

    protected void setKey(PrivateKey privateKey, List<X509Certificate> certificateChain) {
        this.privateKey = privateKey;
        this.certificateChain = certificateChain;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public List<X509Certificate> getCertificateChain() {
        return certificateChain;
    }

    public Provider getProvider() {
        return provider;
    }

    /** Signing happens between this call and the session's close. */
    public SigningSession openSigningSession(BuildLogger logger) throws WrongPasswordException, SigningException, CertificateException {
        return () -> {
        };
    }

    protected static CertificateInfo createCertificateInfo(String label, X509Certificate certificate) {
        return new CertificateInfo(label, certificate.getSubjectX500Principal().getName(), certificate.getIssuerX500Principal().getName());
    }

    /** The certificate with exactly this subject and issuer (RFC 2253 names). */
    protected CertificateInfo findCertificate(Collection<CertificateInfo> certificates, String issuer, String subject) throws SigningException {
        return certificates.stream()
                .filter(info -> info.getSubject().equals(subject) && info.getIssuer().equals(issuer))
                .findFirst().orElseThrow(() -> new SigningException("did not find " + subject + " issued by " + issuer));
    }

    public interface SigningSession extends AutoCloseable {
        @Override
        void close();
    }

    public static class CertificateInfo {
        private final String label;
        private final String subject;
        private final String issuer;

        public CertificateInfo(String label, String subject, String issuer) {
            this.label = label;
            this.subject = subject;
            this.issuer = issuer;
        }

        public String getLabel() {
            return label;
        }

        public String getSubject() {
            return subject;
        }

        public String getIssuer() {
            return issuer;
        }

        @Override
        public String toString() {
            return (label == null ? "" : label + ": ") + subject + " issued by " + issuer;
        }
    }
}
