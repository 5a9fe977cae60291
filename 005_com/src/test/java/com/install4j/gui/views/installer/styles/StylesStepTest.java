package com.install4j.gui.views.installer.styles;

import com.install4j.config.beans.Option;
import com.install4j.config.beans.StyleSetting;
import com.install4j.gui.ConfigurationView;
import org.junit.jupiter.api.Test;

import javax.swing.JTree;
import java.awt.GraphicsEnvironment;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class StylesStepTest {

    /** The styles step lists the styles and groups it was given; a style opens the style editor on it, a group the group card. */
    @Test
    void showsGivenStyles() {
        assumeFalse(GraphicsEnvironment.isHeadless());
        StyleSetting standard = style("Standard");
        StyleSetting banner = style("Banner");
        Option group = new Option();
        group.setLabel("Wizard styles");
        group.setBeanConfigs(List.of(banner));
        ConfigurationView window = new ConfigurationView();
        StylesStep step = new StylesStep(window);
        step.getItemStore().setItems(List.of(standard, group));
        window.getContentPane().add(step);
        window.pack();

        JTree tree = step.getTreeView().getTree();
        assertEquals(3, tree.getRowCount());
        assertEquals("Standard", tree.getPathForRow(0).getLastPathComponent().toString());
        assertEquals("Wizard styles", tree.getPathForRow(1).getLastPathComponent().toString());
        assertEquals("Banner", tree.getPathForRow(2).getLastPathComponent().toString());

        tree.setSelectionRow(2);
        assertTrue(step.getStylesPanel().isVisible());
        assertSame(banner, step.getStylesPanel().getSelectedItem());
        tree.setSelectionRow(1);
        assertFalse(step.getStylesPanel().isVisible());
        window.dispose();
    }

    private static StyleSetting style(String label) {
        StyleSetting style = new StyleSetting();
        style.setLabel(label);
        return style;
    }
}
