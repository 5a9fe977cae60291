// Stand-in for the desktop tool's Keystore (framework not in the tree; see README, stubs/ide).
package com.install4j.keystore;

public class Keystore {
    public static class CertificateInfo {
    }
}
