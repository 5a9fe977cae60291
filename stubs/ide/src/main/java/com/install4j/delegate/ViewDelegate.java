// Stand-in for the desktop tool's ViewDelegate (framework not in the tree; see README, stubs/ide).
package com.install4j.delegate;

public class ViewDelegate {
}
