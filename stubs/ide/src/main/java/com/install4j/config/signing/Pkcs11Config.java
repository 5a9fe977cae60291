// Stand-in for the desktop tool's Pkcs11Config (framework not in the tree; see README, stubs/ide).
package com.install4j.config.signing;

public class Pkcs11Config {
    private com.install4j.config.signing.CertificateIdentifier _getCertificate;
    public com.install4j.config.signing.CertificateIdentifier getCertificate() { if (_getCertificate == null) _getCertificate = new com.install4j.config.signing.CertificateIdentifier(); return _getCertificate; }
    private java.lang.String _library = "";
    public java.lang.String getLibrary() { return _library; }
    public java.lang.String getLibrary(boolean p0) { return getLibrary(); }
    private int _slotIndex = 0;
    public int getSlotIndex() { return _slotIndex; }
    public void setLibrary(java.lang.String library) { _library = library; }
    public void setSlotIndex(int slotIndex) { _slotIndex = slotIndex; }
}
