/*
 * Customizer tab for an installation type screen. setObject takes the screen and loads its configs
 * into an InstallationTypesList, and save writes the list's current items back to the screen. It
 * checks that names and custom ids are unique for the edit dialog, and it raises an
 * "installationTypes" property change whenever a type changes. It also adds an HTML section for
 * each type to the project report.
 */
package com.install4j.gui.views.installer.beaninfos.installationtypes;

import com.welneria.internal.gui.MultiLineLabel;
import com.welneria.internal.text.HtmlUtil;
import com.install4j.api.beaninfo.ProjectReportProperty;
import com.install4j.config.ComponentRegistry;
import com.install4j.config.components.ComponentConfig;
import com.install4j.gui.ReportWriter;
import com.install4j.gui.views.common.RenameDialog;
import com.install4j.gui.views.installer.beaninfos.customizers.FormComponentCustomizer;
import com.install4j.gui.views.installer.core.InstallerContext;
import com.install4j.runtime.beans.screens.InstallationTypeScreen;
import com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class InstallationTypesPanel extends FormComponentCustomizer implements RenameDialog.NameValidator {
  public static final String TAB_TITLE = "Installation types";

  private InstallationTypesList typesList;
  private InstallationTypeScreen screen;
  private InstallerContext context;

  public InstallationTypesPanel(InstallerContext context) {
    this.context = context;
  }

  public InstallerContext getContext() {
    return context;
  }

  @Override
  protected void save() {
    // Requires setObject to have set the screen first, since screen is null until then.
    screen.setInstallationTypeConfigs(typesList.getItems());
  }

  @Override
  public void setObject(Object obj) {
    screen = (InstallationTypeScreen) obj;
    typesList.setItems(getInstallationTypeConfigs());
  }

  @Override
  public boolean isIdAvailable(String newId, Object o) {
    // The object passed in is the config being edited; it is skipped by identity so it never
    // clashes with itself. String.equals makes the match exact and case-sensitive, so "Full" and
    // "full" can coexist.
    for (InstallationTypeConfig config : typesList.getItems()) {
      if (config != o && config.getCustomizedId().equals(newId)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isNameAvailable(String name, Object o) {
    for (InstallationTypeConfig config : typesList.getItems()) {
      if (config != o && config.getName().equals(name)) {
        return false;
      }
    }
    return true;
  }

  public List<InstallationTypeConfig> getInstallationTypeConfigs() {
    if (screen == null) {
      // Before a screen is set, a fresh empty list is returned, so the report has nothing to
      // write.
      return new ArrayList<>();
    }
    return screen.getInstallationTypeConfigs();
  }

  @Override
  protected void initLayout() {
    super.initLayout();
    // createListPanel adds typesList, so initLayout must have run before initDefaults.
    typesList = new InstallationTypesList(this);
  }

  @Override
  protected void initDefaults() {
    super.initDefaults();
    addTab(TAB_TITLE, InstallationTypeCellRenderer.DEFAULT_ICON_24, createListPanel());
  }

  private JPanel createListPanel() {
    JPanel panel = new JPanel(new MigLayout("insets 0, wrap", "[grow]", "[][grow]"));
    panel.add(new MultiLineLabel("Installation types are defined by a configurable set of components. The first installation type is selected by default. "), "growx");
    panel.add(typesList, "grow");
    return panel;
  }

  public void fireTypesChanged() {
    // Old and new values are both null, and PropertyChangeSupport skips an event only when both
    // are non-null and equal, so this always fires.
    getPropertyChangeSupport().firePropertyChange("installationTypes", null, null);
  }

  @Override
  public ProjectReportProperty[] getProjectReportProperties() {
    return new ProjectReportProperty[]{new ProjectReportProperty("Installation types", getReportText())};
  }

  private String getReportText() {
    List<InstallationTypeConfig> configs = getInstallationTypeConfigs();
    if (configs.isEmpty()) {
      // An empty list yields null text rather than an empty string.
      return null;
    }
    StringWriter writer = new StringWriter();
    PrintWriter printer = new PrintWriter(writer);
    for (InstallationTypeConfig config : configs) {
      // Each type becomes one section holding an HTML header, the small icon and a details table.
      ReportWriter.writeSection(printer, describeHeader(config), InstallationTypeCellRenderer.getIcon(config, false));
      writeDetails(printer, config);
      ReportWriter.endSection(printer);
    }
    printer.flush();
    return writer.toString();
  }

  private String describeHeader(InstallationTypeConfig config) {
    StringBuilder builder = new StringBuilder();
    builder.append("<b>");
    // The header is markup, so the name is escaped; a name containing "<" would otherwise be read
    // as a tag.
    builder.append(HtmlUtil.escape(config.getName()));
    builder.append("</b>");
    // The id suffix follows the same show-ids setting as the list and is written in a #808080
    // font.
    if (getCallback().isShowIds()) {
      builder.append("<font color=\"#808080\"> [ID ");
      builder.append(config.getId());
      builder.append("]</font>");
    }
    return builder.toString();
  }

  private void writeDetails(PrintWriter printer, InstallationTypeConfig config) {
    // The description is escaped here, while the "Selected components" cell is already markup from
    // describeComponents and is not escaped again.
    ReportWriter.writeTable(printer, new String[][]{
        new String[]{"Description", HtmlUtil.escape(config.getDescription())},
        new String[]{"Display description", ReportWriter.formatBoolean(config.isDisplayDescription())},
        new String[]{"User can customize components", ReportWriter.formatBoolean(config.isUserCanCustomize())},
        new String[]{"Selected components", describeComponents(config)}
    }, false);
  }

  private String describeComponents(InstallationTypeConfig config) {
    ComponentsSelectionType componentsSelectionType = config.getComponentsSelectionType();
    if (componentsSelectionType == ComponentsSelectionType.ALL) {
      return "All components";
    } else if (componentsSelectionType == ComponentsSelectionType.DEFAULT) {
      return "Default selected components";
    } else {
      StringBuilder builder = new StringBuilder();
      // Only the specific case needs the registry, to turn each stored id into a display name.
      ComponentRegistry componentRegistry = getParentWindow().getProjectConfig().getComponentRegistry();
      List<String> selectedComponentIds = config.getSelectedComponentIds();
      // For example, ids [] give "(none selected)", while ids [a, b] where only a still exists
      // give a list with a single item.
      if (selectedComponentIds.isEmpty()) {
        builder.append("(none selected)");
      } else {
        builder.append("<ul>");
        for (String componentId : selectedComponentIds) {
          ComponentConfig componentConfig = componentRegistry.findComponent(componentId);
          // Ids of components that no longer exist are skipped
          if (componentConfig != null) {
            builder.append("<li>");
            builder.append(HtmlUtil.escape(componentConfig.getDisplayName(false)));
            builder.append("</li>");
          }
        }
        builder.append("</ul>");
      }
      return builder.toString();
    }
  }

}
