// Stand-in for the installer runtime's GroupType (see README, stubs/).
package com.install4j.api.formcomponents;

public class GroupType {
    public static final com.install4j.api.formcomponents.GroupType HORIZONTAL = new com.install4j.api.formcomponents.GroupType();
    public static final com.install4j.api.formcomponents.GroupType SINGLE_TAB = new com.install4j.api.formcomponents.GroupType();
    public static final com.install4j.api.formcomponents.GroupType TABBED_PANE = new com.install4j.api.formcomponents.GroupType();
    public static final com.install4j.api.formcomponents.GroupType VERTICAL = new com.install4j.api.formcomponents.GroupType();
}
