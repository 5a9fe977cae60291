// Stand-in for the download manager's MigLayout panel (outside framework; see README, stubs/), over miglayout-swing.
package org.jalvirix.swing;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class MigPanel extends JPanel {
    public MigPanel(String layoutConstraints, String columnConstraints, String rowConstraints) {
        super(new MigLayout(layoutConstraints, columnConstraints, rowConstraints));
    }
}
