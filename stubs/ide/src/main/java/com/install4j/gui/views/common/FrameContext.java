// Stand-in for the desktop tool's FrameContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class FrameContext {
    public FrameContext(com.install4j.gui.ownerView p0) {}
    public FrameContext() {}
}
