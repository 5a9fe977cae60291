/*
 * Renders launcher entries in a list editor as a styled label with the launcher's name and a
 * type-specific icon, and offers the icon choice as a static helper for other callers. All ten
 * icons are loaded once, when the class initializes, as a 32-pixel set and a 16-pixel set.
 * customizeStyledLabel first lets the base renderer set up the label. It then replaces text and
 * icon only for Launcher values, and ends with applyState for every value.
 */
package com.install4j.gui.views.launchers;

import com.welneria.internal.gui.StyledLabelUtil;
import com.exe4j.config.ExecutableType;
import com.install4j.MessageDialogs;
import com.install4j.config.launcher.Launcher;
import com.install4j.gui.views.LaunchersView;
import com.install4j.gui.views.common.listeditor.ListEditorCellRenderer;
import com.jidesoft.swing.StyledLabelBuilder;

import javax.swing.Icon;
import javax.swing.JList;

public class LauncherListCellRenderer extends ListEditorCellRenderer {
    private static final Icon launcherIcon32 = MessageDialogs.loadIcon("launcher_32.png");
    private static final Icon guiLauncherIcon32 = MessageDialogs.loadIcon("launcher_gui_32.png");
    private static final Icon serviceLauncherIcon32 = MessageDialogs.loadIcon("launcher_service_32.png");
    private static final Icon consoleLauncherIcon32 = MessageDialogs.loadIcon("launcher_console_32.png");
    private static final Icon externalLauncherIcon32 = MessageDialogs.loadIcon("external_launcher_32.png");

    private static final Icon launcherIcon16 = MessageDialogs.loadIcon("launcher_16.png");
    private static final Icon guiLauncherIcon16 = MessageDialogs.loadIcon("launcher_gui_16.png");
    private static final Icon serviceLauncherIcon16 = MessageDialogs.loadIcon("launcher_service_16.png");
    private static final Icon consoleLauncherIcon16 = MessageDialogs.loadIcon("launcher_console_16.png");
    private static final Icon externalLauncherIcon16 = MessageDialogs.loadIcon("external_launcher_16.png");

    /**
     * External launchers get the external icon whatever their executable type. Otherwise the
     * executable type picks the icon, and any type other than GUI, CONSOLE or SERVICE falls back
     * to the generic launcher icon. The big flag chooses between the 32- and 16-pixel variants.
     */
    public static Icon getLauncherIcon(Launcher launcher, boolean big) {
        if (launcher.isExternal()) {
            return big ? externalLauncherIcon32 : externalLauncherIcon16;
        } else {
            ExecutableType type = launcher.getExecutableConfig().getExecutable().getType();
            switch (type) {
            case GUI:
                return big ? guiLauncherIcon32 : guiLauncherIcon16;
            case CONSOLE:
                return big ? consoleLauncherIcon32 : consoleLauncherIcon16;
            case SERVICE:
                return big ? serviceLauncherIcon32 : serviceLauncherIcon16;
            default:
                return big ? launcherIcon32 : launcherIcon16;
            }
        }
    }

    public LauncherListCellRenderer(LaunchersView listEditorView) {
        super(listEditorView);
    }

    @Override
    protected void customizeStyledLabel(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        super.customizeStyledLabel(list, value, index, isSelected, cellHasFocus);
        if (value instanceof Launcher) {
            final Launcher launcher = (Launcher) value;
            // The name is escaped so that characters in it are not read as style markup, while the
            // text from getDecorationText is appended as it is.
            StyledLabelBuilder.setStyledText(this, StyledLabelUtil.escape(launcher.getName(false)) + getDecorationText(value));
            setIcon(getLauncherIcon(launcher, true));
        }
        applyState();
    }
}
