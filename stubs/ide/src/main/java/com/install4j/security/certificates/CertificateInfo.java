// Stand-in for the desktop tool's CertificateInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.security.certificates;

public class CertificateInfo extends com.install4j.core.signing.Certificate {
    private final String label;
    private final String subject;
    private final String issuer;
    private String serial = "";
    private java.util.Date notBefore;
    private java.util.Date notAfter;
    public CertificateInfo(String label, String subject, String issuer) { this.label = label; this.subject = subject; this.issuer = issuer; }
    public CertificateInfo(String label, String subject, String issuer, String serial, java.util.Date notBefore, java.util.Date notAfter) {
        this(label, subject, issuer); this.serial = serial; this.notBefore = notBefore; this.notAfter = notAfter;
    }
    public String getLabel() { return label; }
    public String getSubject() { return subject; }
    public String getIssuer() { return issuer; }
    public String getSerial() { return serial; }
    public java.util.Date getNotBefore() { return notBefore; }
    public java.util.Date getNotAfter() { return notAfter; }
    /** Valid now: after its start and before its end (open ends count as valid). */
    public boolean isValid() { java.util.Date now = new java.util.Date(); return (notBefore == null || !now.before(notBefore)) && (notAfter == null || !now.after(notAfter)); }
}
