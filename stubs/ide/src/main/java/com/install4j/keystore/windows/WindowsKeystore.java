// Stand-in for the desktop tool's WindowsKeystore (framework not in the tree; see README, stubs/ide).
package com.install4j.keystore.windows;

public class WindowsKeystore {
    public WindowsKeystore(com.install4j.keystore.auth.Credentials p0, java.lang.Object p1) {}
    /** The Windows certificate store is only there on Windows; elsewhere it lists nothing. */
    public java.util.List<com.install4j.security.certificates.CertificateInfo> getCertificates() throws com.install4j.keystore.KeystoreException { return new java.util.ArrayList<>(); }
    public WindowsKeystore() {}
}
