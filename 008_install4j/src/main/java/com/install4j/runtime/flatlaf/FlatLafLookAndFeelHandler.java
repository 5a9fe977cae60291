/*
 * Picks and installs a FlatLaf look and feel for the installer and lets it switch between light
 * and dark later. The installer's look-and-feel config supplies the dark-mode strategy and the
 * light and dark themes. applyLookAndFeel must run first: it resolves dark mode, builds a theme
 * through createLookAndFeel and stores it in the lookAndFeel field. setDark and isDark then read
 * and replace that field. The class also supplies FlatLaf-specific widget tweaks through client
 * properties.
 */
package com.install4j.runtime.flatlaf;

import com.install4j.api.Util;
import com.install4j.api.laf.IndeterminateStateComponent;
import com.install4j.api.laf.LookAndFeelHandler;
import com.install4j.runtime.installer.config.InstallerConfig;
import com.install4j.runtime.installer.config.InstallerLookAndFeelConfig;
import com.install4j.runtime.installer.config.laf.DarkModeStrategy;
import com.install4j.runtime.installer.config.laf.FlatLafDarkTheme;
import com.install4j.runtime.installer.config.laf.FlatLafLightTheme;
import com.install4j.shadow.com.formdev.flatlaf.FlatDarculaLaf;
import com.install4j.shadow.com.formdev.flatlaf.FlatDarkLaf;
import com.install4j.shadow.com.formdev.flatlaf.FlatIntelliJLaf;
import com.install4j.shadow.com.formdev.flatlaf.FlatLaf;
import com.install4j.shadow.com.formdev.flatlaf.FlatLightLaf;
import com.install4j.shadow.com.formdev.flatlaf.IntelliJTheme;

import java.io.IOException;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;

import org.jetbrains.annotations.NotNull;

public class FlatLafLookAndFeelHandler implements LookAndFeelHandler {

    /**
     * Null until applyLookAndFeel succeeds; afterwards it is the last look and feel installed
     * here.
     */
    private FlatLaf lookAndFeel;

    @Override
    public void applyLookAndFeel(boolean darkDesktop) throws Exception {
        // Registered before any theme is created, so FlatLaf can also look up defaults in the
        // relocated package through this class loader.
        FlatLaf.registerCustomDefaultsSource("com.install4j.shadow.com.formdev", this.getClass().getClassLoader());

        InstallerLookAndFeelConfig lafConfig = InstallerConfig.getCurrentInstance().getLookAndFeelConfig();
        // With AUTO_DETECT the caller's desktop flag decides; the other strategies ignore it.
        boolean darkMode = isDarkModeUsed(lafConfig.getDarkModeStrategy(), darkDesktop);

        lookAndFeel = createLookAndFeel(darkMode);

        UIManager.setLookAndFeel(lookAndFeel);
    }

    @Override
    public boolean isDarkModeSwitchingSupported() {
        return true;
    }

    @Override
    public void setDark(boolean dark) {
        if (isDark() == dark) {
            return;
        }

        // Kept so the field can be restored if installing the new theme fails.
        FlatLaf oldLookAndFeel = lookAndFeel;
        try {
            FlatLaf lookAndFeel = createLookAndFeel(dark);
            this.lookAndFeel = lookAndFeel;
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
            // Only matters when creation succeeded but UIManager.setLookAndFeel threw; restoring
            // keeps isDark in line with the theme still installed.
            this.lookAndFeel = oldLookAndFeel;
            Util.logError(null, dark ? "Error switch to dark mode" : "Error switching to light mode");
            Util.log(e);
            e.printStackTrace();
        }
    }

    @Override
    public boolean isDark() {
        // Before applyLookAndFeel this reports light, so setDark(false) at that point returns
        // early and installs nothing.
        return lookAndFeel != null ? lookAndFeel.isDark() : false;
    }

    @Override
    public boolean isWideTreeSelection() {
        // Read from the currently installed defaults, so the answer follows the active theme.
        return UIManager.getBoolean("Tree.wideSelection");
    }

    @Override
    public @NotNull JCheckBox createTriStateCheckBox() {
        return new FlatLafTriStateCheckBox();
    }

    @Override
    public void disableExtraSelectionPainting(JTree tree) {
        // FlatLaf reads this tree client property when painting; false turns off its own selection
        // painting for this tree only.
        tree.putClientProperty("JTree.paintSelection", false);
    }

    @NotNull
    private FlatLaf createLookAndFeel(boolean darkMode) throws IOException {
        InstallerLookAndFeelConfig lafConfig = InstallerConfig.getCurrentInstance().getLookAndFeelConfig();
        if (darkMode) {
            FlatLafDarkTheme theme = lafConfig.getDarkTheme();
            switch (theme) {
                case DARK:
                    return new FlatDarkLaf();
                case DARCULA:
                    return new FlatDarculaLaf();
                case CUSTOM:
                    // A custom theme is loaded from a classpath resource named in the config
                    // rather than built in code.
                    return loadTheme(lafConfig.getCustomDarkThemeName());
                default:
                    throw new IllegalStateException(theme.name());
            }
        } else {
            FlatLafLightTheme theme = lafConfig.getLightTheme();
            switch (theme) {
                case LIGHT:
                    return new FlatLightLaf();
                case LIGHT_INTELLIJ:
                    return new FlatIntelliJLaf();
                case CUSTOM:
                    return loadTheme(lafConfig.getCustomLightThemeName());
                default:
                    throw new IllegalStateException(theme.name());
            }
        }
    }

    /**
     * Maps the configured strategy to a yes/no decision; an enum constant not handled here fails
     * fast with an IllegalStateException.
     */
    private boolean isDarkModeUsed(DarkModeStrategy darkModeStrategy, boolean darkDesktop) {
        switch (darkModeStrategy) {
            case AUTO_DETECT:
                return darkDesktop;
            case ALWAYS_LIGHT:
                return false;
            case ALWAYS_DARK:
                return true;
            default:
                throw new IllegalStateException(darkModeStrategy.name());
        }
    }

    @NotNull
    private FlatLaf loadTheme(String themeName) throws IOException {
        // The leading slash makes the name absolute from the classpath root; for example
        // "my.theme.json" becomes "/my.theme.json", not a path relative to this class's package.
        return IntelliJTheme.createLaf(this.getClass().getResourceAsStream("/" + themeName));
    }

    private static class FlatLafTriStateCheckBox extends JCheckBox implements IndeterminateStateComponent {
        @Override
        public void setIndeterminate(boolean indeterminate) {
            // Null removes the property, so the box is drawn from its plain selected state again.
            putClientProperty("JButton.selectedState", indeterminate ? "indeterminate" : null);
        }

        @Override
        public void setSelected(boolean selected) {
            // Any explicit select or deselect clears the mixed state first, so the box never shows
            // indeterminate and checked at once.
            setIndeterminate(false);
            super.setSelected(selected);
        }
    }
}
