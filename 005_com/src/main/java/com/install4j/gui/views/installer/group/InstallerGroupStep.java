// Stand-in for the desktop tool's InstallerGroupStep, the installer's screens and actions (framework not in
// the tree; see README, stubs/ide). It sits in 005_com because its editor carries the tool's own bean actions
// and edits, and it offers the tool's own beans.
package com.install4j.gui.views.installer.group;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.config.beans.ItemType;
import com.install4j.config.beans.Setting;
import com.install4j.extensions.json.CountJsonPathAction;
import com.install4j.extensions.json.ModifyJsonPathAction;
import com.install4j.extensions.json.ReadJsonPathAction;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.installer.beans.BeanEditorPane;
import com.install4j.gui.views.installer.beans.BeanPropertyPane;
import com.install4j.gui.views.installer.beans.ConfigStep;
import com.install4j.gui.views.installer.beans.Editor;
import com.install4j.gui.views.installer.beans.Item;
import com.install4j.gui.views.installer.beans.ItemStep;
import com.install4j.gui.views.installer.beans.actions.AddCommentsAction;
import com.install4j.gui.views.installer.beans.actions.CopyBeanNameAction;
import com.install4j.gui.views.installer.beans.actions.CreateGroupAction;
import com.install4j.gui.views.installer.beans.actions.DissolveGroupAction;
import com.install4j.gui.views.installer.beans.actions.NextCommentAction;
import com.install4j.gui.views.installer.beans.actions.PreviousCommentAction;
import com.install4j.gui.views.installer.beans.actions.RemoveCommentsAction;
import com.install4j.gui.views.installer.beans.actions.RenameAction;
import com.install4j.gui.views.installer.beans.actions.SearchAllAction;
import com.install4j.gui.views.installer.beans.actions.SearchIdAction;
import com.install4j.gui.views.installer.edits.EditorState;
import com.install4j.gui.views.installer.edits.ForwardListEdit;
import com.install4j.gui.views.installer.edits.ReverseItemEdit;
import com.install4j.gui.views.installer.edits.ReverseListEdit;
import com.install4j.gui.views.installer.propertysheet.PropertyTableModel;
import com.install4j.gui.views.installer.propertysheet.ScriptPropertyEditor;
import com.install4j.gui.views.installer.propertysheet.TextOverrideTable;
import com.welneria.internal.gui.BaseAction;
import com.welneria.internal.gui.buttons.ButtonBar;

import javax.swing.JPopupMenu;
import java.awt.BorderLayout;
import java.beans.Introspector;
import java.util.Arrays;
import javax.swing.undo.UndoableEdit;
import java.util.ArrayList;
import java.util.List;

/** The installer's screens, actions, form components and applications as a list of beans; the selected bean's properties in its sheet. */
public class InstallerGroupStep extends ConfigStep {
    public static final String TITLE = "Screens and Actions";
    public static final String BEANS_PATH = "install4j.beans.installer";
    private static final String SHEET_CARD = "sheet";
    /** The packages of the tool's bean infos, where java.beans.Introspector looks for them. */
    private static final String[] BEAN_INFO_PACKAGES = {
            "com.install4j.gui.views.installer.beaninfos.actions.json", "com.install4j.gui.views.installer.beaninfos.actions.jdbc",
            "com.install4j.gui.views.installer.beaninfos.applications", "com.install4j.gui.views.installer.beaninfos.formcomponents"};

    static {
        ItemType.ACTION.registerBeanClass(ReadJsonPathAction.class);
        ItemType.ACTION.registerBeanClass(CountJsonPathAction.class);
        ItemType.ACTION.registerBeanClass(ModifyJsonPathAction.class);
        List<String> searchPath = new ArrayList<>(Arrays.asList(Introspector.getBeanInfoSearchPath()));
        for (String beanInfoPackage : BEAN_INFO_PACKAGES) {
            if (!searchPath.contains(beanInfoPackage)) {
                searchPath.add(beanInfoPackage);
            }
        }
        Introspector.setBeanInfoSearchPath(searchPath.toArray(new String[0]));
        // bean infos looked up before the search path named these packages are looked up again
        Introspector.flushCaches();
    }

    private final ItemStep sheet = new ItemStep(this);
    private BeansEditor editor;

    public InstallerGroupStep(ownerView frame) {
        super(frame);
    }

    @Override
    public String getStepName() {
        return TITLE;
    }

    @Override
    public String getBeansPath() {
        return BEANS_PATH;
    }

    @Override
    protected Editor createEditor() {
        editor = new BeansEditor(this);
        editor.initialize();
        return editor;
    }

    @Override
    protected void createPanels() {
        super.createPanels();
        sheet.setLayout(new BorderLayout());
        getCardPanel().add(sheet, SHEET_CARD);
    }

    /** The sheet of the selected bean: its properties in a text-override table, scripts in the script editor; changes are property edits. */
    @Override
    protected ItemStep showEditorFor(Setting setting) {
        BeanEditorPane editorPane = new BeanEditorPane(editor, editor.getSelectedItem());
        BeanPropertyPane<Setting> pane = new BeanPropertyPane<>(editorPane, setting);
        TextOverrideTable table = new TextOverrideTable(pane, true);
        table.setModel(new PropertyTableModel(pane.createProperties(), pane));
        table.setDialogEditor(ScriptProperty.class, (property, value) -> {
            ScriptPropertyEditor scriptEditor = new ScriptPropertyEditor(editorPane);
            scriptEditor.setEditedProperty(property);
            scriptEditor.setEditorValue(value);
            return scriptEditor.showDialog() ? scriptEditor.getEditorValue() : null;
        });
        pane.setPropertyTable(table);
        sheet.removeAll();
        sheet.add(pane, BorderLayout.CENTER);
        sheet.revalidate();
        sheet.repaint();
        getCardLayout().show(getCardPanel(), SHEET_CARD);
        return sheet;
    }

    /** The list of beans with the bean actions in its tool bar and context menu; its changes are edits of the undo manager. */
    public static class BeansEditor extends Editor {
        private final List<BaseAction> actions = new ArrayList<>();

        public BeansEditor(ConfigStep step) {
            super(step);
        }

        @Override
        protected void createActions() {
            actions.add(new RenameAction(this));
            actions.add(new CreateGroupAction(this));
            actions.add(new DissolveGroupAction(this));
            actions.add(new AddCommentsAction(this));
            actions.add(new RemoveCommentsAction(this));
            actions.add(new NextCommentAction(this));
            actions.add(new PreviousCommentAction(this));
            actions.add(new SearchAllAction(this));
            actions.add(new SearchIdAction(this));
            actions.add(new CopyBeanNameAction(this));
        }

        @Override
        protected void addToolbarActions() {
            actions.forEach(this::addAction);
        }

        @Override
        protected void addButtons(ButtonBar toolbar) {
            super.addButtons(toolbar);
            actions.forEach(action -> toolbar.addButton(action, ButtonBar.NORMAL));
        }

        @Override
        protected void addMenuItems(JPopupMenu popup) {
            popup.add(createAddItem(ItemType.SCREEN));
            popup.add(createAddItem(ItemType.ACTION));
            popup.add(createAddItem(ItemType.FORM_COMPONENT));
            popup.add(createAddItem(ItemType.APPLICATION));
        }

        @Override
        protected UndoableEdit createListEdit(List<Item> beforeItems, String presentationName) {
            return new ForwardListEdit(beforeItems, this, new EditorState(this), presentationName, null);
        }

        /** An added bean: undo removes its item, redo inserts its setting again (at the end of the list, where "Add" puts it). */
        @Override
        protected UndoableEdit createInsertEdit(List<Item> beforeItems, Item item, String presentationName) {
            return new ReverseItemEdit(beforeItems, item, this, new EditorState(this), presentationName, null);
        }

        @Override
        protected UndoableEdit createRemoveEdit(List<Item> beforeItems, String presentationName) {
            return new ReverseListEdit(beforeItems, this, new EditorState(this), presentationName, null);
        }
    }
}
