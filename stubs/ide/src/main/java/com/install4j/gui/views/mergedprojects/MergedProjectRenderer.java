// Stand-in for the desktop tool's MergedProjectRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.mergedprojects;

import com.install4j.config.merge.MergedProject;

/** A merged project by its name and file; a disabled one greyed. */
public class MergedProjectRenderer extends com.welneria.internal.gui.renderers.ItemRenderer {
    public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value, int index, boolean selected, boolean focus) {
        MergedProject project = (MergedProject) value;
        super.getListCellRendererComponent(list, project.getDisplayName() + " (" + project.getFileName() + ")", index, selected, focus);
        setEnabled(project.isEnabled());
        return this;
    }
}
