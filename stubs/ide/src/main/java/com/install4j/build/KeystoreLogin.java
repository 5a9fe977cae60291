// Stand-in for the desktop tool's KeystoreLogin (framework not in the tree; see README, stubs/ide).
package com.install4j.build;

public class KeystoreLogin {
    public static void login(Object platform, Object keystore, Object mode) throws com.install4j.keystore.KeystoreException, com.install4j.keystore.KeystoreAccessException, com.exe4j.errors.PromptException {}
}
