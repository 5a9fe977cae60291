// Stand-in for the desktop tool's SigningMode (framework not in the tree; see README, stubs/ide).
package com.install4j.config.signing;

public enum SigningMode {
    WINDOWS, EXECUTABLE, PKCS11, PKCS12;
}
