/*
 * Panel shown when a style group is selected: a single info label, centred in a one-cell MigLayout
 * grid that grows in both directions.
 */
package com.install4j.gui.views.installer.styles;

import com.welneria.internal.gui.InfoLabel;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class StyleGroupHelpPanel extends JPanel {
    public StyleGroupHelpPanel() {
        setLayout(new MigLayout("", "[grow]", "[grow]"));
        add(new InfoLabel("Style groups allow you to group styles for organizational purposes"), "align 50% 50%, flowy, split");
    }
}
