// Stand-in for the installer runtime's LookAndFeelHandler (not the real runtime; see README, stubs/).
package com.install4j.api.laf;

import javax.swing.JCheckBox;
import javax.swing.JTree;

public interface LookAndFeelHandler {
    void applyLookAndFeel(boolean darkDesktop) throws Exception;

    boolean isDarkModeSwitchingSupported();

    void setDark(boolean dark);

    boolean isDark();

    boolean isWideTreeSelection();

    JCheckBox createTriStateCheckBox();

    void disableExtraSelectionPainting(JTree tree);
}
