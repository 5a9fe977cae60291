/*
 * Certificate kinds, each recognized by one or more subject prefixes. DISTRIBUTION accepts either
 * of two prefixes.
 */
package com.install4j.codesign.macos;

import java.util.Arrays;

public enum CertificateType {
    DEVELOPER_ID("Developer ID Application"),
    DISTRIBUTION("Apple Distribution", "3rd Party Mac Developer Application"),
    THIRD_PARTY_MAC_DEVELOPER_INSTALLER("3rd Party Mac Developer Installer");

    final String[] subjectPrefixes;

    CertificateType(String... subjectPrefix) {
        this.subjectPrefixes = subjectPrefix;
    }

    public boolean matchesSubject(String subject) {
        // The subject must contain a prefix followed by ": " somewhere in it. For example,
        // "CN=Developer ID Application: X" matches DEVELOPER_ID.
        return Arrays.stream(subjectPrefixes).map(prefix -> prefix + ": ").anyMatch(subject::contains);
    }

    public String getDisplayName() {
        if (subjectPrefixes.length == 1) {
            return subjectPrefixes[0];
        } else {
            return String.join(" or ", subjectPrefixes);
        }
    }
}
