// Stand-in for the desktop tool's FrameSource (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class FrameSource {
    private com.install4j.gui.ownerView _getFrame;
    public com.install4j.gui.ownerView getFrame() { if (_getFrame == null) _getFrame = new com.install4j.gui.ownerView(); return _getFrame; }
}
