/*
 * A file-based key store that picks Apple signing certificates by subject and serves them as
 * MacKeyHolders. selectAndUse fills keyEntries with at most one entry per CertificateType, in enum
 * order. getKeyHolder then searches those same shared entries through the lookup in
 * MacKeyHolderSource.
 */
package com.install4j.codesign.macos;

import com.exe4j.SigningResolver;
import com.exe4j.signing.SigningException;
import com.install4j.codesign.CodeSigningException;
import com.install4j.codesign.KeyStorePassword;
import com.install4j.codesign.store.FileKeyStore;
import com.install4j.codesign.store.certs.CertificateCandidate;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LocalMacKeyHolder extends FileKeyStore implements MacKeyHolderSource {
    /**
     * When no Apple certificate is found, this lets the superclass's own selection run. It also
     * lets getKeyHolder hand out the first entry for an unmatched type.
     */
    private final boolean allowFallback;

    public LocalMacKeyHolder(@NotNull File file, int type, @NotNull KeyStorePassword keyStorePassword, boolean enabled, boolean allowFallback) throws IOException, CodeSigningException {
        super(file, type, keyStorePassword, enabled);
        this.allowFallback = allowFallback;
    }

    @Override
    protected void selectAndUse(List<CertificateCandidate> allCertificates, @NotNull SigningResolver signingResolver) throws CodeSigningException {
        // Cleared first so that a repeated selection keeps no entries from an earlier run.
        keyEntries.clear();
        for (final CertificateType certificateType : CertificateType.values()) {
            filterCodeSigning(allCertificates, certificateType::matchesSubject).ifPresent(pair -> addKeyEntry(keyEntries, getChain(pair), pair.getPrivateKey()));
        }
        // The fallback runs only when nothing matched, so its entries are never mixed with
        // type-matched ones.
        if (keyEntries.isEmpty() && allowFallback) {
            super.selectAndUse(allCertificates, signingResolver);
        }
    }

    @Override
    public MacKeyHolder getKeyHolder(CertificateType certificateType) throws SigningException {
        return MacKeyHolderSource.getMacosSingleKeyHolder(certificateType, this, keyEntries, allowFallback);
    }

}
