package com.install4j.signing.pkcs11;

import com.exe4j.BuildLogger;
import com.install4j.signing.CertificateSelector;
import com.install4j.signing.CodeSigner;
import com.install4j.signing.WrongPasswordException;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class Pkcs11SigningTest {
    private static final File SOFTHSM = new File("/usr/lib/softhsm/libsofthsm2.so");

    @Test
    void signingProviderHashesHereAndSignsThroughTheCallback() throws Exception {
        KeyPair keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        List<String> algorithms = new ArrayList<>();
        // The remote side gets only the digest and signs its DigestInfo with the raw RSA key.
        SigningProvider.RemoteSigner remote = (algorithm, digest) -> {
            algorithms.add(algorithm);
            try {
                Signature raw = Signature.getInstance("NONEwithRSA");
                raw.initSign(keyPair.getPrivate());
                raw.update(new DigestInfo(new AlgorithmIdentifier(new ASN1ObjectIdentifier("2.16.840.1.101.3.4.2.1"), DERNull.INSTANCE), digest).getEncoded("DER"));
                return raw.sign();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        SigningProvider provider = new SigningProvider(java.security.Security.getProvider("SUN"), "TestSigning", "test");
        Signature signature = Signature.getInstance("SHA256withRSA", provider);
        signature.initSign(new SigningProvider.DelegatingPrivateKey("RSA", remote));
        byte[] data = "signed data".getBytes(StandardCharsets.UTF_8);
        signature.update(data);
        byte[] signed = signature.sign();

        Signature verify = Signature.getInstance("SHA256withRSA");
        verify.initVerify(keyPair.getPublic());
        verify.update(data);
        assertTrue(verify.verify(signed));
        assertEquals(List.of("SHA256"), algorithms);
        // Other services come from the delegate.
        assertEquals("SHA-256", MessageDigest.getInstance("SHA-256", provider).getAlgorithm());
    }

    private static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), output);
    }

    @Test
    void keyStoreSourceSignsWithASoftToken() throws Exception {
        String conf = System.getenv("SOFTHSM2_CONF");
        assumeTrue(conf != null && SOFTHSM.isFile() && new File("/usr/bin/softhsm2-util").canExecute(), "softhsm2 is not installed");
        Path tokens = Path.of(conf).resolveSibling("softhsm-tokens");
        if (Files.isDirectory(tokens)) {
            try (var files = Files.walk(tokens)) {
                files.sorted((a, b) -> b.compareTo(a)).forEach(path -> path.toFile().delete());
            }
        }
        Files.createDirectories(tokens);
        Files.writeString(Path.of(conf), "directories.tokendir = " + tokens + "\nobjectstore.backend = file\n");
        run("softhsm2-util", "--init-token", "--free", "--label", "test", "--pin", "1234", "--so-pin", "5678");
        Path p11 = Path.of(conf).resolveSibling("keytool-p11.cfg");
        Files.writeString(p11, "name = keytool\nlibrary = " + SOFTHSM + "\nslotListIndex = 0\n");
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        run(keytool, "-genkeypair", "-alias", "signer", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=Test Signer",
                "-ext", "EKU=codeSigning", "-startdate", "-1d", "-validity", "2", "-keystore", "NONE", "-storetype", "PKCS11",
                "-addprovider", "SunPKCS11", "-providerArg", p11.toString(), "-storepass", "1234");

        Pkcs11KeyStoreSource source = new Pkcs11KeyStoreSource(null, SOFTHSM, 0, new CertificateSelector.BySubject(null, null));
        assertTrue(source.needsLogin());
        assertThrows(WrongPasswordException.class, () -> source.login("0000", BuildLogger.DEFAULT));
        source.login("1234", BuildLogger.DEFAULT);
        assertFalse(source.needsLogin());
        List<CodeSigner.CertificateInfo> certificates = source.listCertificates();
        assertEquals("signer", certificates.getFirst().getLabel());
        assertEquals("CN=Test Signer", certificates.getFirst().getSubject());

        Signature signature = Signature.getInstance("SHA256withRSA", source.getProvider());
        signature.initSign(source.getPrivateKey());
        byte[] data = "signed on the token".getBytes(StandardCharsets.UTF_8);
        signature.update(data);
        byte[] signed = signature.sign();
        X509Certificate certificate = source.getCertificateChain().getFirst();
        Signature verify = Signature.getInstance("SHA256withRSA");
        verify.initVerify(certificate.getPublicKey());
        verify.update(data);
        assertTrue(verify.verify(signed));
        assertTrue(source.matches(null, SOFTHSM, 0, new CertificateSelector.BySubject(null, null)));
        assertFalse(source.matches(null, SOFTHSM, 1, new CertificateSelector.BySubject(null, null)));
    }
}
