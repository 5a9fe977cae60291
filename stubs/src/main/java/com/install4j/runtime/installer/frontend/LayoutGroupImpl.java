// Stand-in for the installer runtime's LayoutGroupImpl (see README, stubs/).
package com.install4j.runtime.installer.frontend;

public class LayoutGroupImpl extends com.install4j.api.formcomponents.LayoutGroup {
    public java.util.List getChildren() { return new java.util.ArrayList<>(); }
    public java.lang.String getInternalId() { return ""; }
}
