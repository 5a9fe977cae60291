// Stand-in for the desktop tool's InstalledJdk (framework not in the tree; see README, stubs/ide).
package com.install4j.jdk;

public class InstalledJdk {
}
