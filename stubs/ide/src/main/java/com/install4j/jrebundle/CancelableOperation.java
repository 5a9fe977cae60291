// Stand-in for the desktop tool's CancelableOperation (framework not in the tree; see README, stubs/ide).
package com.install4j.jrebundle;

import com.exe4j.common.CancelSupport;

public interface CancelableOperation {
    void addListener(CancelSupport.CancelListener listener);

    void removeListener(CancelSupport.CancelListener listener);

    boolean isCanceled();
}
