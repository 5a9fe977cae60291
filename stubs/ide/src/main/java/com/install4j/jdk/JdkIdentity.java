// Stand-in for the desktop tool's JdkIdentity (framework not in the tree; see README, stubs/ide).
package com.install4j.jdk;

public class JdkIdentity {
}
