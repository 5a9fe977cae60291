// Stand-in for the desktop tool's CertificateIdentifier (framework not in the tree; see README, stubs/ide).
package com.install4j.config.signing;

public class CertificateIdentifier extends com.install4j.config.signing.CertificateConfig {
    public void clear() {}
    private com.install4j.config.signing.CertificateIdentifier _copy;
    public com.install4j.config.signing.CertificateIdentifier copy() { if (_copy == null) _copy = new com.install4j.config.signing.CertificateIdentifier(); return _copy; }
    public com.install4j.config.signing.SelectionMode getType() { return com.install4j.config.signing.SelectionMode.SERIAL; }
    public boolean isEmpty() { return false; }
    public boolean matches(com.install4j.keystore.Keystore.CertificateInfo p0, com.install4j.config.signing.SelectionMode p1) { return false; }
    public void setCertificate(com.install4j.keystore.Keystore.CertificateInfo p0, com.install4j.config.signing.SelectionMode p1) {}
    public void setFrom(com.install4j.config.signing.CertificateIdentifier p0) {}
}
