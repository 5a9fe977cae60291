// Stand-in for the desktop tool's Credentials (framework not in the tree; see README, stubs/ide).
package com.install4j.keystore.auth;

public class Credentials {
    public Credentials(java.lang.String p0, java.lang.String p1) {}
    public Credentials() {}
}
