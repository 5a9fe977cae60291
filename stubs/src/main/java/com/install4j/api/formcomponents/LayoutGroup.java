// Stand-in for the installer runtime's LayoutGroup (see README, stubs/).
package com.install4j.api.formcomponents;

public class LayoutGroup {
    private com.install4j.api.formcomponents.GroupType _getGroupType;
    public com.install4j.api.formcomponents.GroupType getGroupType() { if (_getGroupType == null) _getGroupType = new com.install4j.api.formcomponents.GroupType(); return _getGroupType; }
}
