// Stand-in for the desktop tool's PKCS#11 session layer (not in the tree; see README). Compile only:
// no session layer is here, so open fails; the JDK path (Pkcs11KeyStoreSource) works.
package com.install4j.signing.pkcs11;

import com.install4j.signing.SigningException;

import java.io.File;
import java.io.IOException;

public class Pkcs11SessionFactory {
    public static Pkcs11Session open(File library, int slotIndex) throws IOException, SigningException {
        throw new SigningException("no PKCS#11 session layer; set -Dinstall4j.p11Jdk=true to use the JDK's SunPKCS11 for " + library);
    }
}
