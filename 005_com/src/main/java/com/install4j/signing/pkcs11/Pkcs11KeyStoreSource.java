/*
 * Signs with a key held on a PKCS#11 token through the JDK's SunPKCS11 provider, and selects the
 * certificate by subject and issuer. The constructor builds a provider configuration text from the
 * library path, the slot index and any pkcs11.-prefixed project properties. A static map shares
 * one configured provider for each distinct text across all instances. login opens a PKCS11 key
 * store with the PIN and keeps both the store and the PIN. needsLogin re-reads the kept store to
 * see whether it still works, and getPrivateKey logs in again with the kept PIN before returning
 * the key.
 */
package com.install4j.signing.pkcs11;

import com.exe4j.BuildLogger;
import com.exe4j.errors.ConfigurationException;
import com.install4j.config.ProjectProperties;
import com.install4j.signing.CertificateSelector;
import com.install4j.signing.KeyStoreCodeSigner;
import com.install4j.signing.SigningException;
import com.install4j.signing.WrongPasswordException;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.security.auth.login.LoginException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Pkcs11KeyStoreSource extends KeyStoreCodeSigner implements CertificateSource {
    /**
     * Project properties whose names start with this prefix are copied into the provider
     * configuration with the prefix stripped, so pkcs11.foo = bar becomes the line foo = bar.
     */
    private static final String PKCS11_PREFIX = "pkcs11.";

    private final File library;
    /**
     * Text built by buildConfig. It is the key into PROVIDERS, and matches compares it to tell
     * whether other arguments describe the same token setup.
     */
    @NotNull
    private final String config;
    /**
     * Guarded by the synchronized static loadProvider. Equal configuration texts reuse one
     * configured provider instead of configuring another.
     */
    private static final Map<String, Provider> PROVIDERS = new HashMap<>();
    /**
     * PIN of the last successful login, null until then. getPrivateKey uses it to log in again.
     */
    private String password;

    public Pkcs11KeyStoreSource(@Nullable ProjectProperties context, @NotNull File library, int slotIndex, @NotNull CertificateSelector.BySubject selector) throws IOException, SigningException, ConfigurationException {
        super(selector);
        this.library = library;
        this.config = buildConfig(context, library, slotIndex);

        // The file check comes before the provider is configured, so a missing library gives an
        // IOException that names the path rather than a provider error.
        if (!library.isFile()) {
            throw new IOException("PKCS11 library file " + library + " not found.");
        }

        // Provider configuration reports failures as unchecked exceptions, which are wrapped so
        // callers only deal with SigningException.
        try {
            provider = loadProvider(config);
        } catch (RuntimeException e) {
            throw new SigningException(e);
        }
    }

    @Override
    protected boolean supportsLabels() {
        return true;
    }

    @Override
    public String describe() {
        return selector.isAutomatic() ? "first certificate" : selector.getSubject() + " issued by " + selector.getIssuer() + " from " + library;
    }

    @Override
    public boolean matches(@Nullable ProjectProperties context, @NotNull File library, int slotIndex, @NotNull CertificateSelector selector) {
        // Only subject-based selectors can match, because this class is only constructed with a
        // BySubject selector.
        if (!(selector instanceof CertificateSelector.BySubject)) {
            return false;
        }
        CertificateSelector.BySubject subjectSelector = (CertificateSelector.BySubject) selector;
        // Rebuilding the config from the arguments compares the canonical library path, the slot
        // index and the current pkcs11. properties in one step, so a change to any of them stops
        // the match.
        return super.matchesSelector(subjectSelector) && Objects.equals(buildConfig(context, library, slotIndex), this.config);
    }

    @Override
    public synchronized boolean needsLogin() {
        // A kept key store is re-read as a probe. Any Throwable discards it, which makes this
        // method report that a fresh login is needed.
        if (keyStore != null) {
            try {
                readKeyStore(keyStore);
            } catch (Throwable e) {
                keyStore = null;
            }
        }
        return keyStore == null;
    }

    @Override
    public void login(String password, @NotNull BuildLogger logger) throws SigningException, WrongPasswordException {
        KeyStore ks;
        try {
            ks = KeyStore.getInstance("PKCS11", provider);
        } catch (KeyStoreException e) {
            throw new SigningException(e);
        }
        try {
            // The lambda supplies the PIN as the protection parameter. Fields are assigned only
            // after both load and readKeyStore succeed, so a failed login leaves the earlier key
            // store and password in place.
            ks.load((KeyStore.LoadStoreParameter) () -> new KeyStore.PasswordProtection(password.toCharArray()));
            readKeyStore(ks);
            keyStore = ks;
            this.password = password;
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException | UnrecoverableKeyException e) {
            // A LoginException as the cause is reported as a wrong password. Every other failure
            // becomes a generic SigningException.
            if (e.getCause() instanceof LoginException) {
                throw new WrongPasswordException("wrong password", e.getCause());
            } else {
                throw new SigningException(e);
            }
        }
    }

    @Override
    public PrivateKey getPrivateKey() {
        // log in again with the stored password before the key is retrieved
        if (password != null) {
            // A failed re-login is rethrown unchecked because getPrivateKey declares no checked
            // exceptions.
            try {
                login(password, BuildLogger.DEFAULT);
            } catch (SigningException | WrongPasswordException e) {
                throw new IllegalStateException("Could not log in to the PKCS11 token again", e);
            }
        }
        return super.getPrivateKey();
    }

    private static String buildConfig(@Nullable ProjectProperties context, @NotNull File library, int slotIndex) {
        try {
            // Canonicalising makes different spellings of one library path produce identical
            // config text, so they share a provider. If canonicalising fails, the absolute path is
            // used instead.
            library = library.getCanonicalFile();
        } catch (IOException e) {
            library = library.getAbsoluteFile();
        }
        // A path such as C:\tokens\lib.dll is written as library = C:/tokens/lib.dll.
        StringBuilder config = new StringBuilder("library = ").append(library.getAbsolutePath().replace("\\", "/"));
        config.append("\nslotListIndex = ").append(slotIndex);
        if (context != null) {
            // The extra lines follow the order of getPropertyNames, and properties with empty
            // values are skipped. For slot 0 and pkcs11.foo = bar, the text is library = <path>,
            // slotListIndex = 0 and foo = bar on separate lines.
            context.getPropertyNames().stream().filter(key -> key.startsWith(PKCS11_PREFIX)).forEach(key -> {
                String value = context.getProperty(key, "");
                if (!value.isEmpty()) {
                    config.append("\n").append(key.substring(PKCS11_PREFIX.length())).append(" = ").append(value);
                }
            });
        }
        return config.toString();
    }

    private static synchronized Provider loadProvider(String config) throws IOException {
        return PROVIDERS.computeIfAbsent(config, s -> {
            // The name comes from the map size before insertion, so the first configuration gets
            // TokenProvider-1, the second TokenProvider-2, and so on.
            String name = "TokenProvider-" + (PROVIDERS.size() + 1);
            String configText = "name = " + name + "\n" + s;
            Provider provider = Security.getProvider("SunPKCS11");
            // A leading -- makes configure read the rest as inline configuration text rather than
            // a file name. configure returns a new configured provider and leaves the registered
            // SunPKCS11 instance unconfigured.
            return provider.configure("--" + configText);
        });
    }
}
