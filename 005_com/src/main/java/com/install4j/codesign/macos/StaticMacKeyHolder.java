/*
 * A keychain-backed key store, opened with a named keychain and key, that serves MacKeyHolders
 * through the shared lookup. With allowFallback, an unmatched certificate type gets the first key
 * entry.
 */
package com.install4j.codesign.macos;

import com.exe4j.signing.SigningException;
import com.install4j.codesign.keychain.KeychainKeyStore;

public class StaticMacKeyHolder extends KeychainKeyStore implements MacKeyHolderSource {
    private final boolean allowFallback;

    public StaticMacKeyHolder(String keychainName, String inKeychainPassword, String keyName, String keyPassword, boolean allowFallback) throws SigningException {
        super(keychainName, inKeychainPassword, keyName, keyPassword);
        this.allowFallback = allowFallback;
    }

    @Override
    public MacKeyHolder getKeyHolder(CertificateType certificateType) throws SigningException {
        return MacKeyHolderSource.getMacosSingleKeyHolder(certificateType, this, keyEntries, allowFallback);
    }
}
