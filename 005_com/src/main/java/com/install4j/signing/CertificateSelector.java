package com.install4j.signing;

import java.util.Objects;

/**
 * How a signer picks its certificate: by subject and issuer (both null picks the first code-signing
 * certificate) or by token label.
 */
public sealed abstract class CertificateSelector permits CertificateSelector.BySubject, CertificateSelector.ByLabel {

    public abstract boolean isAutomatic();

    public abstract String getDescription();

    public boolean matches(CertificateSelector other) {
        return equals(other);
    }

    public static final class BySubject extends CertificateSelector {
        private final String subject;
        private final String issuer;

        public BySubject(String subject, String issuer) {
            this.subject = subject;
            this.issuer = issuer;
        }

        public String getSubject() {
            return subject;
        }

        public String getIssuer() {
            return issuer;
        }

        @Override
        public boolean isAutomatic() {
            return subject == null && issuer == null;
        }

        @Override
        public String getDescription() {
            return isAutomatic() ? "first certificate" : subject + " issued by " + issuer;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BySubject other && Objects.equals(subject, other.subject) && Objects.equals(issuer, other.issuer);
        }

        @Override
        public int hashCode() {
            return Objects.hash(subject, issuer);
        }
    }

    public static final class ByLabel extends CertificateSelector {
        private final String label;

        public ByLabel(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        @Override
        public boolean isAutomatic() {
            return false;
        }

        @Override
        public String getDescription() {
            return "certificate labelled " + label;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ByLabel other && label.equalsIgnoreCase(other.label);
        }

        @Override
        public int hashCode() {
            return label.toLowerCase().hashCode();
        }
    }
}
