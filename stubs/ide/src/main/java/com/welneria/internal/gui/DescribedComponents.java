// Stand-in for the desktop tool's DescribedComponents (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class DescribedComponents {
    public static void add(com.install4j.gui.views.common.LanguageComboBox p0, com.install4j.gui.views.ConfigurationStep p1, java.lang.String p2) {}
    public static void add(java.lang.Object p0, java.lang.String p1, com.install4j.gui.views.ConfigurationStep p2, java.lang.String p3) {}
}
