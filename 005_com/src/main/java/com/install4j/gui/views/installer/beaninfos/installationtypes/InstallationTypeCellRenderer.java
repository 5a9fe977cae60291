/*
 * Renders installation types in a list as the type's name with an icon, followed by the displayed
 * id in IdDisplayMode.ID_COLOR when the settings ask for ids. The static getIcon picks a customize
 * or a default icon, large or small, from the config's customize flag; the report in
 * InstallationTypesPanel also calls it for the small variant.
 */
package com.install4j.gui.views.installer.beaninfos.installationtypes;

import com.welneria.internal.gui.renderers.StyledListRenderer;
import com.install4j.MessageDialogs;
import com.install4j.gui.views.common.IdDisplayMode;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;
import com.jidesoft.swing.StyledLabelBuilder;

import javax.swing.Icon;
import javax.swing.JList;

public class InstallationTypeCellRenderer extends StyledListRenderer {
  public static final Icon DEFAULT_ICON_24 = MessageDialogs.loadIcon("installation_type_default_24.png");
  public static final Icon DEFAULT_ICON_16 = MessageDialogs.loadIcon("installation_type_default_16.png");

  private static final Icon CUSTOMIZE_ICON_24 = MessageDialogs.loadIcon("installation_type_customize_24.png");
  private static final Icon CUSTOMIZE_ICON_16 = MessageDialogs.loadIcon("installation_type_customize_16.png");

  private IdDisplayMode settings;

  public InstallationTypeCellRenderer(IdDisplayMode settings) {
    this.settings = settings;
  }

  public static Icon getIcon(InstallationTypeConfig config, boolean largeIcon) {
    if (largeIcon) {
      return config.isUserCanCustomize() ? CUSTOMIZE_ICON_24 : DEFAULT_ICON_24;
    } else {
      return config.isUserCanCustomize() ? CUSTOMIZE_ICON_16 : DEFAULT_ICON_16;
    }
  }

  @Override
  protected void customizeStyledLabel(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    // The renderer component is reused for every cell, so style ranges from the previous cell are
    // cleared first.
    clearStyleRanges();
    StyledLabelBuilder builder = new StyledLabelBuilder();
    // Values of any other type leave the builder empty, which gives an empty label text.
    if (value instanceof InstallationTypeConfig) {
      InstallationTypeConfig config = (InstallationTypeConfig)value;
      builder.add(config.getName());
      // The list always uses the large icon.
      setIcon(getIcon(config, true));
      if (settings.isShowIds()) {
        builder.add(" [ID " + config.getDisplayedId() + "]", IdDisplayMode.ID_COLOR);
      }
    }
    builder.configure(this);
  }

}
