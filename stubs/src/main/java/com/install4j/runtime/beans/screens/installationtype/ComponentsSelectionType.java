// Stand-in for the installer runtime's ComponentsSelectionType (see README, stubs/).
package com.install4j.runtime.beans.screens.installationtype;

public class ComponentsSelectionType {
    public static final com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType ALL = new com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType();
    public static final com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType DEFAULT = new com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType();
    public static final com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType SPECIFIC = new com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType();
}
