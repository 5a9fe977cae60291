package com.install4j.signing.pkcs11;

import com.install4j.config.ProjectProperties;
import com.install4j.signing.CertificateSelector;
import com.install4j.signing.CodeSigner;
import com.install4j.signing.SigningException;
import com.install4j.signing.WrongPasswordException;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A set of signing certificates opened from a PKCS#11 library and slot. matches is true only when
 * library, slot index, selector and project properties resolve to the same parameters this source
 * was opened with.
 */
public interface CertificateSource {
    /**
     * Determines if the source represents the given original parameters.
     * @param context the project context
     * @param library the library file
     * @param slotIndex the slot index
     * @param selector the selection mode
     * @return true if the source represents the given original parameters
     */
    boolean matches(@Nullable ProjectProperties context, @NotNull File library, int slotIndex, @NotNull CertificateSelector selector) throws IOException;

    /**
     * Lists all certificates in the source
     * @return a list of certificate descriptions
     */
    List<CodeSigner.CertificateInfo> listCertificates() throws WrongPasswordException, SigningException;
}
