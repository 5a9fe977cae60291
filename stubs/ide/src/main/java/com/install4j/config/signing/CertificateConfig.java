// Stand-in for the desktop tool's CertificateConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.signing;

public class CertificateConfig extends com.install4j.config.signing.CertificateIdentifier {
    private java.lang.Object _selectionMode;
    public java.lang.Object getSelectionMode() { return _selectionMode; }
    public void setIssuer(java.lang.String p0) {}
    public void setLabel(java.lang.String p0) {}
    public void setSelectionMode(java.lang.Object p0) { _selectionMode = p0; }
    public void setSerial(java.lang.String p0) {}
    public void setSubject(java.lang.String p0) {}
}
