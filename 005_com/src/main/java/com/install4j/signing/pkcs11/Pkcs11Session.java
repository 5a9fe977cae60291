// Stand-in for the desktop tool's PKCS#11 session layer (not in the tree; see README). Compile only.
package com.install4j.signing.pkcs11;

import com.install4j.api.context.UserCanceledException;
import com.install4j.signing.CodeSigner;
import com.install4j.signing.SigningException;
import com.install4j.signing.WrongPasswordException;
import com.install4j.signing.pkcs11.token.TokenCertificate;

import java.io.IOException;
import java.util.List;

public interface Pkcs11Session {
    boolean needsLogin();

    List<TokenCertificate> login(String pin) throws SigningException, WrongPasswordException;

    List<TokenCertificate> getCertificates() throws SigningException, WrongPasswordException;

    boolean isInSigningSession();

    CodeSigner.SigningSession openSigningSession() throws SigningException, WrongPasswordException;

    byte[] sign(TokenCertificate certificate, String algorithm, byte[] digest) throws WrongPasswordException, SigningException, UserCanceledException, IOException;

    String getLibraryPath();

    int getSlotIndex();
}
