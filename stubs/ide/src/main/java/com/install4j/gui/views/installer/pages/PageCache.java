// Stand-in for the desktop tool's PageCache (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.pages;

public class PageCache {
}
