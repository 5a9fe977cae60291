// Stand-in for the desktop tool's Certificate (framework not in the tree; see README, stubs/ide).
package com.install4j.core.signing;

public class Certificate extends com.install4j.keystore.Keystore.CertificateInfo {
}
