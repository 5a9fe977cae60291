// Stand-in for the installer runtime's LayoutGroupImpl (see README, stubs/).
package com.install4j.runtime.installer.frontend;

public class LayoutGroupImpl extends com.install4j.api.formcomponents.LayoutGroup {
    private java.util.List _getChildren;
    public java.util.List getChildren() { if (_getChildren == null) _getChildren = new java.util.ArrayList<>(); return _getChildren; }
    public java.lang.String getInternalId() { return ""; }
}
