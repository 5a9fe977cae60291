// Stand-in for the desktop tool's PageHost (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.pages;

public interface PageHost {
    default void initBean(com.install4j.config.beans.Setting p0) {}
    default boolean navigateTo(java.util.List p0) { return false; }
}
