// Stand-in for the desktop tool's ProgressListener (framework not in the tree; see README, stubs/).
package com.welneria.internal.util;

public interface ProgressListener {
    void setPercentCompleted(int percent);
}
