// Stand-in for the desktop tool's CertificateSelectionMode (framework not in the tree; see README, stubs/ide).
package com.install4j.config.signing;

public enum CertificateSelectionMode {
    SERIAL, LABEL;
}
