// Stand-in for the desktop tool's FrameRefreshListener (framework not in the tree; see README, stubs/ide).
package com.exe4j.event;

public interface FrameRefreshListener {
}
