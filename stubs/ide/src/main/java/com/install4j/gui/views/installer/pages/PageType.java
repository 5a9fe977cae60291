// Stand-in for the desktop tool's PageType (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.pages;

public class PageType {
    public static final com.install4j.gui.views.installer.pages.PageType STYLE = new com.install4j.gui.views.installer.pages.PageType();
}
