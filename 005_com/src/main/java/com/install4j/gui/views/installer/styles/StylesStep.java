/*
 * Configuration step for styles. It turns stored settings into tree items, writes edited trees
 * back, and switches a card panel between the style view and a help panel for groups. Settings
 * flow from the item store through buildNodes into Items. storeNodes rebuilds the store's list
 * from the tree, replacing each Option's children with the children found under its node. The
 * style view is created in createPanels, so that must run before showEditorFor returns it.
 */
package com.install4j.gui.views.installer.styles;

import com.install4j.config.beans.ItemType;
import com.install4j.config.beans.Option;
import com.install4j.config.beans.Setting;
import com.install4j.config.beans.StyleSetting;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.installer.beans.ConfigStep;
import com.install4j.gui.views.installer.beans.Editor;
import com.install4j.gui.views.installer.beans.Item;
import com.install4j.gui.views.installer.beans.ItemHelper;
import com.install4j.gui.views.installer.beans.ItemStep;
import com.install4j.gui.views.installer.beans.ItemTreeView;
import com.install4j.gui.views.installer.beans.ItemView;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class StylesStep extends ConfigStep {
    public final static String TITLE = "Styles";
    public final static String BEANS_PATH = "install4j.beans.styles";
    /**
     * Card names; showEditorFor and showGroupEditor must use the same names that createPanels
     * registered.
     */
    private static final String STYLE_CARD = "style";
    private static final String GROUP_CARD = "styleGroup";
    private StyleStepView styleEditor;
    private StyleGroupHelpPanel groupPanel;

    public StylesStep(ownerView t) {
        super(t);
    }

    @Override
    public String getBeansPath() {
        return BEANS_PATH;
    }

    public StyleSetting getSelectedStyle() {
        // Returns null when the step is not showing or when no style item is found.
        if (!isShowing()) {
            return null;
        }
        Item item = (Item) getInstaller().getItem(ItemType.STYLE);
        if (item == null) {
            return null;
        }
        return (StyleSetting) item.getSetting();
    }

    public StyleStepView getStylesPanel() {
        return styleEditor;
    }

    @Override
    public String getStepName() {
        return TITLE;
    }

    @Override
    public String getDescription() {
        return "In this step, you configure the styles that can be applied to installer applications, " +
                "screen groups and single screens. A style is a graphical envelope that embeds " +
                "the screen content and adds navigation controls.";
    }

    @Override
    protected Editor createEditor() {
        return new StyleEditor(this);
    }

    @Override
    protected String getEmptyMessage() {
        return "Please select a style";
    }

    @Override
    public boolean isComplete() {
        // The first enabled setting that fails validation makes the step incomplete; disabled
        // settings are skipped. Example: for [disabled and invalid, enabled and valid], the loop
        // finishes and super.isComplete() decides.
        for (Setting config : getItemStore().getItems()) {
            if ((!config.isEnabled() || isValidItem(config))) {
                continue;
            }

            return false;
        }

        return super.isComplete();
    }

    @Override
    protected List<Item> buildNodes() {
        List<Item> result = new ArrayList<>();
        for (Setting setting : getItemStore().getItems()) {
            // A null parent puts each top-level setting's Item into result, while its children
            // hang under that Item.
            StyleNodeBuilder.addNodeToList(null, setting, result);
        }
        return result;
    }

    @Override
    protected void storeNodes(List<Item> nodes) {
        getItemStore().setItems(collectConfigs(nodes));
    }

    /**
     * Recursively turns the tree back into settings: style settings are kept as they are, and each
     * Option has its children collected again and set before it is added, so rows moved between
     * groups are stored. Any other setting type throws IllegalStateException.
     */
    private List<Setting> collectConfigs(List<Item> nodes) {
        List<Setting> result = new ArrayList<>();
        for (Item node : nodes) {
            Setting setting = node.getSetting();
            if (setting instanceof StyleSetting) {
                result.add((StyleSetting)setting);
            } else if (setting instanceof Option) {
                Option option = (Option) setting;
                option.setBeanConfigs(collectConfigs(ItemHelper.getChildren(node)));
                result.add(option);
            } else {
                throw new IllegalStateException(setting.toString());
            }
        }
        return result;
    }

    @Override
    protected ItemStep showEditorFor(Setting node) {
        // Only StyleSetting nodes have an editor card; any other node throws
        // IllegalArgumentException.
        if (node instanceof StyleSetting) {
            getCardLayout().show(getCardPanel(), STYLE_CARD);
            return styleEditor;
        } else {
            throw new IllegalArgumentException();
        }
    }

    public ItemTreeView getTreeView() {
        return (ItemTreeView) super.getTree();
    }

    @Override
    protected boolean showGroupEditor(Setting node) {
        // An Option shows the group help card; other nodes go to the inherited handling.
        if (node instanceof Option) {
            getCardLayout().show(getCardPanel(), GROUP_CARD);
            return true;
        } else {
            return super.showGroupEditor(node);
        }
    }

    @Override
    protected void createPanels() {
        super.createPanels();
        JPanel cardPanel = getCardPanel();
        styleEditor = new StyleStepView(this);
        cardPanel.add(styleEditor, STYLE_CARD);
        groupPanel = new StyleGroupHelpPanel();
        cardPanel.add(groupPanel, GROUP_CARD);
    }

    @Override
    public void expandAllRows() {
        super.expandAllRows();
        // Also expands every row of the installer's table.
        getInstaller().getTable().expandAll();
    }

    @Override
    public ItemView getTree() {
        return getTreeView();
    }
}
