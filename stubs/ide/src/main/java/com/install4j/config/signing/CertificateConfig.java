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
    public void setIssuer(java.lang.String p0) { _issuer = p0; }
    public void setLabel(java.lang.String p0) { _label = p0; }
    public void setSelectionMode(java.lang.Object p0) { _selectionMode = p0; }
    public void setSerial(java.lang.String p0) { _serial = p0; }
    public void setSubject(java.lang.String p0) { _subject = p0; }
}
