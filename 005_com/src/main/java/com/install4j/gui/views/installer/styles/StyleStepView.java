/*
 * Item step that shows the editor for the selected style, tied to the install scope and the STYLE
 * item type. It is also the PageHost for the StyleComponent page it creates, and it combines both
 * roles. Bean initialisation runs the step's logic and then the host's default method. Navigation
 * falls back to the host only when the step cannot handle the path.
 */
package com.install4j.gui.views.installer.styles;

import com.install4j.config.beans.ItemType;
import com.install4j.config.beans.Scope;
import com.install4j.config.beans.Setting;
import com.install4j.config.beans.StyleSetting;
import com.install4j.gui.views.installer.beans.ItemStep;
import com.install4j.gui.views.installer.pages.Page;
import com.install4j.gui.views.installer.pages.PageHost;
import com.install4j.gui.views.installer.pages.PageType;

import java.util.List;

public class StyleStepView extends ItemStep implements PageHost {
    private StyleComponent styleComponent;

    public StyleStepView(StylesStep stylesStep) {
        super(stylesStep);
        styleComponent = new StyleComponent(this);
    }

    @Override
    public Page getComponent() {
        return styleComponent;
    }

    @Override
    public PageType getPanelType() {
        return PageType.STYLE;
    }

    @Override
    public Scope getScope() {
        return Scope.INSTALL;
    }

    @Override
    public ItemType getItemType() {
        return ItemType.STYLE;
    }

    protected StyleSetting asStyle(Setting setting) {
        // Only a cast: it returns the same object, and a setting that is not a StyleSetting throws
        // ClassCastException.
        return (StyleSetting) setting;
    }

    @Override
    public void initBean(Setting configForSelectedItem) {
        super.initBean(configForSelectedItem);
        // The PageHost default runs after ItemStep's version, so both inherited initialisations
        // take place.
        PageHost.super.initBean(configForSelectedItem);
    }

    @Override
    protected StyleSetting getSelectedStyle() {
        return (StyleSetting) getSelectedItem();
    }

    @Override
    public boolean navigateTo(List path) {
        if (!super.navigateTo(path)) {
            // The host is tried only when the step's own navigation returns false.
            return PageHost.super.navigateTo(path);
        }
        return true;
    }

    @Override
    protected void loadItems(List groupedScreens) {
        super.loadItems(groupedScreens);
        // The form component customizer is added after the items are loaded.
        addFormComponentCustomizer();
    }

    @Override
    protected Setting toEditable(Setting original) {
        return asStyle(original);
    }
}
