// Stand-in for the download manager's Swing helpers (outside framework; see README, stubs/).
package org.jalvirix.utils.swing;

import java.awt.Font;

import javax.swing.JComponent;

public class SwingUtils {
    public static <T extends JComponent> T toBold(T component) {
        component.setFont(component.getFont().deriveFont(component.getFont().getStyle() | Font.BOLD));
        return component;
    }
}
