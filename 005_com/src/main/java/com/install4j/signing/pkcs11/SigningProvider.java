/*
 * A JCA provider whose RSA and ECDSA Signature services sign through a callback instead of a local
 * private key. Each DelegatingSignature hashes the input itself and passes only the digest name
 * and the finished hash to the RemoteSigner held by a DelegatingPrivateKey. Lookups for every
 * other service type are forwarded to a delegate provider. Verification throws
 * UnsupportedOperationException.
 */
package com.install4j.signing.pkcs11;

import com.install4j.api.context.UserCanceledException;
import com.install4j.signing.SigningException;
import com.install4j.signing.WrongPasswordException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;

public class SigningProvider extends Provider {
    private final Provider delegate;

    public SigningProvider(Provider delegate, String name, String info) {
        super(name, "1.0", info);
        this.delegate = delegate;
        // Services are registered by class name and created through each class's no-argument
        // constructor, which is why every digest has its own subclass. The RSA and ECDSA names
        // share one class per digest, so the signer receives only the digest name and not the key
        // algorithm.
        putService(new Service(this, "Signature", "SHA256withRSA", Sha256Signature.class.getName(), null, null));
        putService(new Service(this, "Signature", "SHA1withRSA", Sha1Signature.class.getName(), null, null));
        putService(new Service(this, "Signature", "MD5withRSA", Md5Signature.class.getName(), null, null));
        putService(new Service(this, "Signature", "SHA256withECDSA", Sha256Signature.class.getName(), null, null));
        putService(new Service(this, "Signature", "SHA1withECDSA", Sha1Signature.class.getName(), null, null));
        putService(new Service(this, "Signature", "MD5withECDSA", Md5Signature.class.getName(), null, null));
    }

    @Override
    public Service getService(String type, String algorithm) {
        // Signature lookups are answered only from the services registered above, so an
        // unregistered signature algorithm returns null instead of being passed to the delegate.
        if ("Signature".equals(type)) {
            return super.getService(type, algorithm);
        }
        return delegate.getService(type, algorithm);
    }

    /**
     * Receives a digest name such as SHA256 and the already computed hash, and returns the
     * signature bytes that engineSign hands back.
     */
    public interface RemoteSigner {
        byte[] sign(String algorithm, byte[] digest) throws WrongPasswordException, SigningException, UserCanceledException, IOException;
    }

    /**
     * Names its algorithm and carries the signer callback, but has no encoded form: the format is
     * unknown and getEncoded returns null.
     */
    public static class DelegatingPrivateKey implements PrivateKey {

        private final String algorithm;
        private final RemoteSigner signer;

        public DelegatingPrivateKey(String algorithm, RemoteSigner signer) {
            this.algorithm = algorithm;
            this.signer = signer;
        }

        @Override
        public String getAlgorithm() {
            return algorithm;
        }

        @Override
        public String getFormat() {
            return "unknown";
        }

        @Override
        public byte[] getEncoded() {
            return null;
        }
    }

    public static class DelegatingSignature extends SignatureSpi {
        private DelegatingPrivateKey key;
        private final MessageDigest digest;
        private final String digestAlgorithm;

        public DelegatingSignature(String digestAlgorithm) throws NoSuchAlgorithmException {
            this.digest = MessageDigest.getInstance(digestAlgorithm);
            this.digestAlgorithm = digestAlgorithm;
        }

        @Override
        protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
            // The cast means only a DelegatingPrivateKey is accepted, and any other key fails with
            // ClassCastException. Resetting the digest makes a reused instance start from empty
            // input.
            key = (DelegatingPrivateKey) privateKey;
            digest.reset();
        }

        @Override
        protected void engineUpdate(byte b) throws SignatureException {
            digest.update(b);
        }

        @Override
        protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
            digest.update(b, off, len);
        }

        @Override
        protected byte[] engineSign() throws SignatureException {
            try {
                // digest() also resets the MessageDigest, so the same instance can sign again
                // after another run of updates. The signer's checked exceptions are wrapped in
                // SignatureException, the only checked exception engineSign may throw.
                return key.signer.sign(digestAlgorithm, digest.digest());
            } catch (WrongPasswordException | SigningException | UserCanceledException | IOException e) {
                throw new SignatureException(e);
            }
        }

        @Override
        protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void engineSetParameter(String param, Object value) throws InvalidParameterException {

        }

        @Override
        protected Object engineGetParameter(String param) throws InvalidParameterException {
            return null;
        }
    }

    /**
     * These subclasses exist so that reflective creation through a no-argument constructor fixes
     * the digest. MessageDigest.getInstance raises NoSuchAlgorithmException if the platform lacks
     * that digest.
     */
    public static class Sha1Signature extends DelegatingSignature {
        public Sha1Signature() throws NoSuchAlgorithmException {
            super("SHA1");
        }
    }

    public static class Sha256Signature extends DelegatingSignature {
        public Sha256Signature() throws NoSuchAlgorithmException {
            super("SHA256");
        }
    }

    public static class Md5Signature extends DelegatingSignature {
        public Md5Signature() throws NoSuchAlgorithmException {
            super("MD5");
        }
    }
}
