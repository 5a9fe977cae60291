// Stand-in for the desktop tool's CancelSupport (framework not in the tree; see README, stubs/ide).
package com.exe4j.common;

public class CancelSupport {
    public interface CancelListener {
    }
}
