/*
 * Defines how a key store hands out a MacKeyHolder for a certificate type. It also holds the
 * shared lookup that both shown implementations delegate to, passing their own keyEntries and
 * fallback setting.
 */
package com.install4j.codesign.macos;

import com.exe4j.signing.SigningException;
import com.install4j.codesign.KeyStoreSource;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MacKeyHolderSource {
    MacKeyHolder getKeyHolder(CertificateType certificateType) throws SigningException;

    /**
     * True when the subject matches the prefixes of any CertificateType.
     */
    static boolean isAppleSubject(String subject) {
        return Arrays.stream(CertificateType.values()).anyMatch(type -> type.matchesSubject(subject));
    }

    @NotNull
    static MacKeyHolder getMacosSingleKeyHolder(CertificateType certificateType, KeyStoreSource source, List<KeyStoreSource.KeyEntry> keyEntries, boolean allowFallback) throws SigningException {
        try {
            for (KeyStoreSource.KeyEntry pkcsHolder : keyEntries) {
                List<X509Certificate> chain = pkcsHolder.getCertificateChain();
                if (!chain.isEmpty() && certificateType.matchesSubject(chain.getFirst().getSubjectX500Principal().getName())) {
                    return new MacKeyHolder(certificateType, source, pkcsHolder);
                }
            }
            if (allowFallback && !keyEntries.isEmpty()) {
                return new MacKeyHolder(certificateType, source, keyEntries.getFirst());
            } else {
                throw new SigningException("Could not find " + certificateType.getDisplayName() + " cert.");
            }
        } catch (IOException | CertificateException ex) {
            throw new SigningException(ex);
        }
    }
}
