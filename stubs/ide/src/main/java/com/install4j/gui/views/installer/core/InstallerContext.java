// Stand-in for the desktop tool's InstallerContext (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.core;

public class InstallerContext {
    private com.install4j.gui.views.installer.beans.Editor _getSession;
    public com.install4j.gui.views.installer.beans.Editor getSession() { if (_getSession == null) _getSession = new com.install4j.gui.views.installer.beans.Editor(); return _getSession; }
}
