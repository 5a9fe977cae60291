// Stand-in for the desktop tool's WindowsKeystore (framework not in the tree; see README, stubs/ide).
package com.install4j.keystore.windows;

public class WindowsKeystore {
    public WindowsKeystore(com.install4j.keystore.auth.Credentials p0, java.lang.Object p1) {}
    public java.lang.Object getCertificates() { return null; }
    public WindowsKeystore() {}
}
