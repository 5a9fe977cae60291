// Stand-in for the desktop tool's KeystoreLogin (framework not in the tree; see README, stubs/ide).
package com.install4j.build;

public class KeystoreLogin {
    public static void login(java.lang.Object p0, com.install4j.keystore.Keystore p1, java.lang.Object p2) {}
}
