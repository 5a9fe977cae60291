package com.install4j.runtime.flatlaf;

import com.install4j.shadow.com.formdev.flatlaf.ui.FlatPopupMenuUI;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import javax.swing.JPopupMenu;
import javax.swing.UIManager;
import java.awt.Color;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FlatLafLookAndFeelHandlerTest {

    @AfterEach
    void clear() {
        System.clearProperty("i4j.laf.lightTheme");
        System.clearProperty("i4j.laf.customLightTheme");
    }

    @Test
    void followsTheDesktopAndSwitchesBetweenDarkAndLight() throws Exception {
        FlatLafLookAndFeelHandler handler = new FlatLafLookAndFeelHandler();
        handler.applyLookAndFeel(true);
        assertTrue(handler.isDark());
        assertEquals("FlatLaf Dark", UIManager.getLookAndFeel().getName());
        assertEquals(FlatPopupMenuUI.class, new JPopupMenu().getUI().getClass());
        handler.setDark(false);
        assertFalse(handler.isDark());
        assertEquals("FlatLaf Light", UIManager.getLookAndFeel().getName());
    }

    @Test
    void setDarkBeforeApplyInstallsTheDarkTheme() {
        FlatLafLookAndFeelHandler handler = new FlatLafLookAndFeelHandler();
        handler.setDark(true);
        assertTrue(handler.isDark());
    }

    @Test
    void customThemeIsLoadedFromTheClassPath() throws Exception {
        System.setProperty("i4j.laf.lightTheme", "CUSTOM");
        System.setProperty("i4j.laf.customLightTheme", "sand.theme.json");
        new FlatLafLookAndFeelHandler().applyLookAndFeel(false);
        assertEquals("Sand", UIManager.getLookAndFeel().getName());
        assertEquals(new Color(0xe8dcc0), UIManager.getColor("Panel.background"));
    }
}
