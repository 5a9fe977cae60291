// Stand-in for the desktop tool's CertificateIdentifier (framework not in the tree; see README, stubs/ide).
package com.install4j.config.signing;

/**
 * Names a certificate either by subject, issuer and serial (SERIAL) or by its label (LABEL); the
 * mode is kept as the certificate dialog's CertificateSelectionMode.
 */
public class CertificateIdentifier extends com.install4j.config.signing.CertificateConfig {
    /** Back to nothing configured. */
    public void clear() {
        setSelectionMode(CertificateSelectionMode.SERIAL);
        setSubject("");
        setIssuer("");
        setSerial("");
        setLabel("");
    }
    public com.install4j.config.signing.CertificateIdentifier copy() {
        CertificateIdentifier copy = new CertificateIdentifier();
        copy.setFrom(this);
        return copy;
    }
    public com.install4j.config.signing.SelectionMode getType() {
        return SelectionMode.valueOf(((Enum<?>) getSelectionMode()).name());
    }
    public boolean isEmpty() {
        return getSubject().isEmpty() && getIssuer().isEmpty() && getSerial().isEmpty() && getLabel().isEmpty();
    }
    /** True when this identifier already names the certificate in that mode. */
    public boolean matches(com.install4j.keystore.Keystore.CertificateInfo certificate, com.install4j.config.signing.SelectionMode mode) {
        com.install4j.security.certificates.CertificateInfo info = (com.install4j.security.certificates.CertificateInfo) certificate;
        if (getType() != mode) {
            return false;
        }
        return mode == SelectionMode.LABEL ? getLabel().equals(info.getLabel())
                : getSubject().equals(info.getSubject()) && getIssuer().equals(info.getIssuer()) && getSerial().equals(info.getSerial());
    }
    /** Names the chosen certificate in the chosen mode; the other mode's values are cleared. */
    public void setCertificate(com.install4j.keystore.Keystore.CertificateInfo certificate, com.install4j.config.signing.SelectionMode mode) {
        com.install4j.security.certificates.CertificateInfo info = (com.install4j.security.certificates.CertificateInfo) certificate;
        clear();
        setSelectionMode(CertificateSelectionMode.valueOf(mode.name()));
        if (mode == SelectionMode.LABEL) {
            setLabel(info.getLabel());
        } else {
            setSubject(info.getSubject());
            setIssuer(info.getIssuer());
            setSerial(info.getSerial());
        }
    }
    public void setFrom(com.install4j.config.signing.CertificateIdentifier other) {
        setSelectionMode(other.getSelectionMode());
        setSubject(other.getSubject());
        setIssuer(other.getIssuer());
        setSerial(other.getSerial());
        setLabel(other.getLabel());
    }
}
