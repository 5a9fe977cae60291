// Stand-in for the desktop tool's MergedProjectRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.mergedprojects;

public class MergedProjectRenderer extends com.welneria.internal.gui.renderers.ItemRenderer {
}
