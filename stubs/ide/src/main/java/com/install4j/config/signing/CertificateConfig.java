// Stand-in for the desktop tool's CertificateConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.signing;

public class CertificateConfig {
    private java.lang.String _issuer = "";
    public java.lang.String getIssuer() { return _issuer; }
    public java.lang.String getIssuer(boolean p0) { return getIssuer(); }
    private java.lang.String _label = "";
    public java.lang.String getLabel() { return _label; }
    public java.lang.String getLabel(boolean p0) { return getLabel(); }
    private java.lang.Object _selectionMode = CertificateSelectionMode.SERIAL;
    public <R> R getSelectionMode() { return (R) _selectionMode; }
    private java.lang.String _serial = "";
    public java.lang.String getSerial() { return _serial; }
    public java.lang.String getSerial(boolean p0) { return getSerial(); }
    private java.lang.String _subject = "";
    public java.lang.String getSubject() { return _subject; }
    public java.lang.String getSubject(boolean p0) { return getSubject(); }
    public void setIssuer(java.lang.String issuer) { _issuer = issuer; }
    public void setLabel(java.lang.String label) { _label = label; }
    public void setSelectionMode(java.lang.Object selectionMode) { _selectionMode = selectionMode; }
    public void setSerial(java.lang.String serial) { _serial = serial; }
    public void setSubject(java.lang.String subject) { _subject = subject; }
}
