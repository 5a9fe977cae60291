package com.install4j.gui.views;

import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.Option;
import com.install4j.config.beans.Setting;
import com.install4j.config.beans.StyleSetting;
import com.install4j.gui.ConfigurationView;
import com.install4j.extensions.json.ModifyJsonPathAction;
import com.install4j.extensions.json.ReadJsonPathAction;
import com.install4j.gui.views.installer.beaninfos.actions.json.JsonBeanInfoHelper;
import com.install4j.gui.views.installer.beaninfos.applications.InstallerApplicationBeanInfo;
import com.install4j.gui.views.installer.group.InstallerGroupStep;
import com.install4j.gui.views.installer.propertysheet.TextOverrideTable;
import com.install4j.gui.views.installer.styles.StyleEditor;
import com.install4j.runtime.beans.actions.jdbc.SqlQueryAction;
import com.install4j.runtime.beans.applications.InstallerApplication;
import com.install4j.runtime.beans.formcomponents.FileChooserComponent;
import com.install4j.runtime.beans.formcomponents.HtmlDisplayFormComponent;
import com.install4j.runtime.beans.formcomponents.LabelComponent;
import com.install4j.gui.views.installer.styles.StylesStep;
import com.install4j.runtime.beans.styles.FormStyle;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.answerInput;
import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.button;
import static com.install4j.gui.views.MainWindowTest.find;
import static com.install4j.gui.views.MainWindowTest.openView;
import static com.install4j.gui.views.MainWindowTest.pressKey;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class InstallerStepTest {

    /** From the window: a configurable style added through the add menu, made default, the styles reset (confirmed) and the reset undone. */
    @Test
    void styleAddedMadeDefaultResetAndResetUndone() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        Setting standard = project.getStyleConfigs().get(0);
        assertEquals(standard.getId(), project.getDefaultStyleId());
        ConfigurationView window = open(project);
        StylesStep step = showStep(window, StylesStep.class);

        SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(step, "addButton")).doClick());
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) findShowing(StyleEditor.ADD_CONFIGURABLE_STYLE_MENU_ITEM)).doClick());
        assertEquals(2, project.getStyleConfigs().size());
        StyleSetting added = (StyleSetting) project.getStyleConfigs().get(1);
        assertInstanceOf(FormStyle.class, added.getOrInstantiateBean());
        assertSame(added, step.getStylesPanel().getSelectedItem());

        SwingUtilities.invokeAndWait(() -> button(step, "Set As Default").doClick());
        assertEquals(added.getId(), project.getDefaultStyleId());

        SwingUtilities.invokeLater(() -> button(step, "Reset Styles To Default").doClick());
        Window confirm = awaitWindow(JDialog.class);
        assertNotNull(confirm, "no confirmation asked");
        SwingUtilities.invokeAndWait(() -> button(confirm, "Proceed").doClick());
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, project.getStyleConfigs().size());
        assertNotSame(standard, project.getStyleConfigs().get(0));
        assertEquals(project.getStyleConfigs().get(0).getId(), project.getDefaultStyleId());
        assertEquals(1, step.getTreeView().getTree().getRowCount());

        pressKey(window, "ctrl Z");
        assertEquals(List.of(standard, added), new ArrayList<>(project.getStyleConfigs()));
        assertEquals(added.getId(), project.getDefaultStyleId());
        assertEquals(2, step.getTreeView().getTree().getRowCount());
        SwingUtilities.invokeAndWait(window::dispose);
    }

    /** From the window: beans added from the add menu (the second add undone and redone), one renamed and commented, both grouped (a bean added beside the group undone and redone) and the group dissolved, a search that finds one, one removed (undone and redone); the changes undone and redone. */
    @Test
    void beansAddedRenamedCommentedGroupedAndFound() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        List<Setting> beans = project.getBeanConfigs(InstallerGroupStep.BEANS_PATH);
        ConfigurationView window = open(project);
        InstallerGroupStep step = showStep(window, InstallerGroupStep.class);
        JTree list = (JTree) find(step, "itemTree");

        addBean(step, ReadJsonPathAction.class);
        addBean(step, SqlQueryAction.class);
        assertEquals(2, beans.size());
        Setting json = beans.get(0);
        assertInstanceOf(ReadJsonPathAction.class, json.getBean());
        assertInstanceOf(SqlQueryAction.class, beans.get(1).getBean());
        Setting sql = beans.get(1);
        SwingUtilities.invokeAndWait(() -> window.getUndoManager().undo());
        assertEquals(List.of(json), beans);
        assertEquals(1, list.getRowCount());
        SwingUtilities.invokeAndWait(() -> window.getUndoManager().redo());
        assertEquals(List.of(json, sql), beans);
        assertEquals(2, list.getRowCount());

        SwingUtilities.invokeAndWait(() -> list.setSelectionRow(0));
        answer(step, "Rename", " Read version ");
        assertEquals("Read version", json.getLabel());
        answer(step, "Add Comments", "reads the version");
        assertEquals("reads the version", json.getComment());
        pressKey(window, "ctrl Z");
        assertEquals("", json.getComment());
        pressKey(window, "ctrl Y");
        assertEquals("reads the version", json.getComment());

        SwingUtilities.invokeAndWait(() -> list.setSelectionRows(new int[]{0, 1}));
        answer(step, "Create Group From Selection", "Database");
        assertEquals(1, beans.size());
        Option group = (Option) beans.get(0);
        assertEquals("Database", group.getLabel());
        assertEquals(2, ((List<?>) group.getBeanConfigs()).size());
        pressKey(window, "ctrl Z");
        assertEquals(2, beans.size());
        assertEquals(2, list.getRowCount());
        pressKey(window, "ctrl Y");
        assertSame(group, beans.get(0));
        assertEquals(3, list.getRowCount());
        addBean(step, SqlQueryAction.class);
        Setting query = beans.get(1);
        SwingUtilities.invokeAndWait(() -> window.getUndoManager().undo());
        SwingUtilities.invokeAndWait(() -> window.getUndoManager().redo());
        assertEquals(List.of(group, query), beans);
        assertEquals(2, ((List<?>) group.getBeanConfigs()).size());
        SwingUtilities.invokeAndWait(() -> window.getUndoManager().undo());
        assertEquals(List.of(group), beans);
        SwingUtilities.invokeAndWait(() -> {
            list.setSelectionRow(0);
            button(step, "Dissolve Group").doClick();
        });
        assertEquals(List.of(json.getId(), sql.getId()), List.of(beans.get(0).getId(), beans.get(1).getId()));

        SwingUtilities.invokeAndWait(() -> list.setSelectionRow(1));
        answer(step, "Search Names, Comments and Properties", "VERSION");
        assertArrayEquals(new int[]{0}, list.getSelectionRows());

        SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(step, "removeButton")).doClick());
        assertEquals(List.of(SqlQueryAction.class), List.of(beans.get(0).getBean().getClass()));
        pressKey(window, "ctrl Z");
        assertSame(json, beans.get(0));
        assertEquals(2, beans.size());
        SwingUtilities.invokeAndWait(() -> window.getUndoManager().redo());
        assertEquals(List.of(sql), beans);
        SwingUtilities.invokeAndWait(window::dispose);
    }

    /** From the window: a bean's properties, found through its bean info, shown in its sheet; a value typed into the sheet goes to the bean, undone and redone; a script property set in the script editor. */
    @Test
    void beanPropertiesEditedInTheSheet() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        ConfigurationView window = open(project);
        InstallerGroupStep step = showStep(window, InstallerGroupStep.class);
        addBean(step, ReadJsonPathAction.class);
        ReadJsonPathAction action = (ReadJsonPathAction) project.getBeanConfigs(InstallerGroupStep.BEANS_PATH).get(0).getBean();

        TextOverrideTable sheet = (TextOverrideTable) find(step, TextOverrideTable.class::isInstance);
        assertNotNull(sheet, "no property sheet for the added bean");
        assertEquals(List.of("file", "jsonPath", "variableName"), sheetRows(step));
        assertEquals(JsonBeanInfoHelper.DISPLAY_NAME_JSON_PATH, sheet.propertyAtRow(1).getDisplayName());

        type(sheet, 1, "$.version");
        assertEquals("$.version", action.getJsonPath());
        type(sheet, 0, "conf/app.json");
        assertEquals(new java.io.File("conf/app.json"), action.getFile());
        pressKey(window, "ctrl Z");
        assertNull(action.getFile());
        assertEquals("$.version", action.getJsonPath());
        pressKey(window, "ctrl Z");
        assertNull(action.getJsonPath());
        pressKey(window, "ctrl Y");
        assertEquals("$.version", action.getJsonPath());
        assertEquals("$.version", sheet.getValueAt(1, 1));

        addBean(step, "addAPPLICATION", InstallerApplication.class);
        InstallerApplication application = (InstallerApplication) project.getBeanConfigs(InstallerGroupStep.BEANS_PATH).get(1).getBean();
        TextOverrideTable applicationSheet = (TextOverrideTable) find(step, TextOverrideTable.class::isInstance);
        int scriptRow = applicationSheet.rowOfProperty(InstallerApplicationBeanInfo.PROPERTY_LANGUAGE_SELECTION_SCRIPT);
        SwingUtilities.invokeAndWait(() -> assertTrue(applicationSheet.editCellAt(scriptRow, 1)));
        SwingUtilities.invokeLater(() -> ((AbstractButton) applicationSheet.getEditorComponent()).doClick());
        Window scriptEditor = awaitWindow(JDialog.class);
        assertNotNull(scriptEditor, "no script editor");
        SwingUtilities.invokeAndWait(() -> {
            JTextArea code = (JTextArea) find(scriptEditor, "codeTextArea");
            code.setText("return \"de\";");
            button(scriptEditor, "OK").doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("return \"de\";", application.getLanguageSelectionScript().getValue());
        SwingUtilities.invokeAndWait(window::dispose);
    }

    /** From the window: form components added from the add menu show the properties of their form-component bean infos (by name); a label's text typed into its sheet. */
    @Test
    void formComponentsShowTheirBeanInfosProperties() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        ConfigurationView window = open(project);
        InstallerGroupStep step = showStep(window, InstallerGroupStep.class);
        addBean(step, "addFORM_COMPONENT", FileChooserComponent.class);
        assertTrue(sheetRows(step).containsAll(List.of("initialFile", "initialBrowserDirectory")), sheetRows(step).toString());
        addBean(step, "addFORM_COMPONENT", HtmlDisplayFormComponent.class);
        assertEquals(List.of("displayedText", "displayedTextFile", "documentUpdateCaretPosition", "height", "textSource", "variableName"), sheetRows(step));
        addBean(step, "addFORM_COMPONENT", LabelComponent.class);
        assertEquals(List.of("labelColor", "labelFont", "labelFontSizePercent", "labelFontStyle", "labelFontType", "labelText"), sheetRows(step));

        type((JTable) find(step, TextOverrideTable.class::isInstance), 5, "Installation folder:");
        LabelComponent label = (LabelComponent) project.getBeanConfigs(InstallerGroupStep.BEANS_PATH).get(2).getBean();
        assertEquals("Installation folder:", label.getLabelText());
        SwingUtilities.invokeAndWait(window::dispose);
    }

    /** From the window: the SQL query and JSON modification actions show the properties of their bean infos, with those that the shared action bean infos add. */
    @Test
    void actionsShowTheirBeanInfosProperties() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ConfigurationView window = open(new ProjectConfig());
        InstallerGroupStep step = showStep(window, InstallerGroupStep.class);
        addBean(step, SqlQueryAction.class);
        assertEquals(List.of("errorMessagesVariableName", "failIfNotFound", "firstOnly", "sqlQuery", "variableName"), sheetRows(step));
        addBean(step, ModifyJsonPathAction.class);
        assertEquals(List.of("failIfNoReplacement", "files", "jsonPath", "jsonValueSource", "jsonValueText", "jsonValueVariableName", "keyName",
                "logReplacement", "modificationType", "newKeyName", "replaceScript"), sheetRows(step));
        SwingUtilities.invokeAndWait(window::dispose);
    }

    private static List<String> sheetRows(Component step) {
        TextOverrideTable sheet = (TextOverrideTable) find(step, TextOverrideTable.class::isInstance);
        List<String> names = new ArrayList<>();
        for (int row = 0; row < sheet.getRowCount(); row++) {
            names.add(sheet.propertyAtRow(row).getName());
        }
        return names;
    }

    /** Types the text into the value cell of the row and ends the edit, as the user does with Enter. */
    private static void type(JTable table, int row, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> MainWindowTest.type(table, row, 1, text));
    }

    /** The add button's menu item for the bean class. */
    private static void addBean(Component step, Class<?> beanClass) throws Exception {
        addBean(step, "addACTION", beanClass);
    }

    static void addBean(Component step, String menu, Class<?> beanClass) throws Exception {
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(step, "addButton")).doClick());
        SwingUtilities.invokeAndWait(() -> {
            JMenu actions = (JMenu) findShowing(menu);
            ((AbstractButton) find(actions.getPopupMenu(), beanClass.getName())).doClick();
        });
    }

    /** Presses the button and answers the question it asks with the text. */
    private static void answer(Component root, String buttonText, String text) throws Exception {
        SwingUtilities.invokeLater(() -> button(root, buttonText).doClick());
        answerInput(text);
        SwingUtilities.invokeAndWait(() -> { });
    }

    static ConfigurationView open(ProjectConfig project) throws Exception {
        return (ConfigurationView) SwingUtilities.getWindowAncestor(openView(project, InstallerView.class));
    }

    /** The installer view's step of this type, shown as a click on its tab shows it. */
    static <T extends Component> T showStep(ConfigurationView window, Class<T> type) throws Exception {
        InstallerView installer = window.getView(InstallerView.class);
        T step = type.cast(installer.getSteps().stream().filter(type::isInstance).findFirst().orElseThrow());
        SwingUtilities.invokeAndWait(() -> installer.showStep(step));
        return step;
    }

    private static Component findShowing(String name) {
        for (Window window : Window.getWindows()) {
            Component found = window.isShowing() ? find(window, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
