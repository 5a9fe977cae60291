// Stand-in for the desktop tool's ax (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.componentsettings;

public class ax {
}
