// Stand-in for the desktop tool's CertificateInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.security.certificates;

public class CertificateInfo {
    public java.lang.Object getIssuer() { return null; }
    public java.lang.Object getLabel() { return null; }
    public java.lang.Object getNotAfter() { return null; }
    public java.lang.Object getNotBefore() { return null; }
    public java.lang.Object getSerial() { return null; }
    public java.lang.Object getSubject() { return null; }
    public boolean isValid() { return false; }
}
