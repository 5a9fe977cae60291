/*
 * Abstract view that shows configuration items as a wrapping list whose first cell is a new-item
 * entry and whose later cells each hold one item, and edits them through an EditableListModel that
 * subclasses create. New, edit, delete, copy and rename reach the model through ListItemAction
 * objects, which are wired into a menu, a toolbar, a context menu and key bindings. The selection
 * listener enables the four item actions only while a real item is selected. Drag and drop inside
 * the list moves or copies items, and the cell renderer draws a drop indicator. Frame refreshes
 * reload the model, and config replacement events swap items in place.
 */
package com.install4j.gui.views.listeditor;

import com.welneria.internal.gui.AppMenu;
import com.welneria.internal.gui.AppPopupMenu;
import com.welneria.internal.gui.AppScrollPane;
import com.welneria.internal.gui.ItemList;
import com.welneria.internal.gui.KeyBindings;
import com.welneria.internal.util.StringUtil;
import com.exe4j.event.ConfigEvent;
import com.exe4j.event.FrameRefreshListener;
import com.install4j.MessageDialogs;
import com.install4j.config.ConfigChangeListener;
import com.install4j.config.ConfigManager;
import com.install4j.config.ListItemConfig;
import com.install4j.config.ProjectConfig;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.BaseView;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.dnd.MouseDragGestureRecognizer;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

/**
 * Subclasses supply the model, the renderer, labels, icons and the mapping from config objects to
 * positions; E is the item config type the model holds.
 */
public abstract class EditableListPanel<E extends ListItemConfig> extends BaseView implements FrameRefreshListener, ConfigChangeListener, DragGestureListener,
        DropTargetListener, ActionListener, ListSelectionListener {

    /**
     * Passed to each ListItemAction as its component name.
     */
    public static final String NEW_ITEM = "newItem";
    public static final String EDIT_ITEM = "editItem";
    public static final String DELETE_ITEM = "deleteItem";
    public static final String COPY_ITEM = "copyItem";
    public static final String RENAME_ITEM = "renameItem";


    /**
     * Its renderer must stay a ListItemCellRenderer, because updateDropIndicator casts to that
     * type.
     */
    private ItemList<E> itemList;
    private EditableListModel<E> itemModel;
    private AppScrollPane scrollPane;
    private JPopupMenu contextMenu;
    private JMenu menu;
    /**
     * Built once in createComponents and handed to the frame each time a non-embedded view is
     * activated; the new action has no button here.
     */
    private AbstractButton[] toolbarButtons;

    public static final Icon EDIT_ICON_SMALL = MessageDialogs.loadIcon("item_edit_16.png");
    public static final Icon EDIT_ICON_LARGE = MessageDialogs.loadIcon("item_edit_24.png");
    private static final Icon DELETE_ICON_SMALL = MessageDialogs.loadIcon("item_delete_16.png");
    private static final Icon DELETE_ICON_LARGE = MessageDialogs.loadIcon("item_delete_24.png");

    private static final Icon COPY_ICON_SMALL = MessageDialogs.loadIcon("item_copy_16.png");
    private static final Icon COPY_ICON_LARGE = MessageDialogs.loadIcon("item_copy_24.png");

    private static final Icon RENAME_ICON_SMALL = MessageDialogs.loadIcon("name_edit_16.png");
    private static final Icon RENAME_ICON_LARGE = MessageDialogs.loadIcon("name_edit_24.png");

    /**
     * Each key stroke is set as an action accelerator and bound on itemList with WHEN_FOCUSED, so
     * it fires only while the list has focus.
     */
    private static final KeyStroke NEW_KEY_STROKE = AppMenu.NEW_ITEM_KEY_STROKE;
    private static final KeyStroke DELETE_KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
    /**
     * Enter on a real item fires editAction; on cell 0 that action is disabled, and the key
     * listener in addListeners creates a new item instead.
     */
    private static final KeyStroke EDIT_KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
    private static final KeyStroke COPY_KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_D, AppMenu.SHORTCUT_MASK);
    private static final KeyStroke RENAME_KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_R, AppMenu.SHORTCUT_MASK);

    /**
     * Created in createActions and compared by identity in actionPerformed.
     */
    private ListItemAction newAction;
    private ListItemAction editAction;
    private ListItemAction deleteAction;
    private ListItemAction copyAction;
    private ListItemAction renameAction;

    public EditableListPanel(ownerView frame) {
        super(frame);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // ListItemAction re-fires with itself as source, so the action is identified by identity.
        // The model counts items without the new-item entry, so cell i holds item i - 1.
        Object actionObject = e.getSource();
        if (actionObject == editAction) {
            // These four actions are enabled only while a cell above 0 is selected, so the offset
            // index is never negative when they fire.
            itemModel.editItem(itemList.getSelectedIndex() - 1);
        } else if (actionObject == deleteAction) {
            itemModel.deleteItem(itemList.getSelectedIndex() - 1);
        } else if (actionObject == copyAction) {
            itemModel.copyItem(itemList.getSelectedIndex() - 1);
        } else if (actionObject == renameAction) {
            itemModel.renameItem(itemList.getSelectedIndex() - 1);
        } else if (actionObject == newAction) {
            itemModel.newItem();
        }
    }

    @Override
    public void configChanged(ConfigEvent event) {
        // Only replacement events are handled; the subclass's indexOf turns both the old and the
        // new config object into positions for the model.
        if (event.isReplacement()) {
            int oldIndex = indexOf((ProjectConfig)event.getOldValue());
            int newIndex = indexOf((ProjectConfig)event.getNewValue());
            itemModel.replaceItem(oldIndex, newIndex);
        }
    }

    /**
     * Maps a config object to the position that the model's replaceItem expects.
     */
    protected abstract int indexOf(ProjectConfig item);

    public JList getItemList() {
        return this.itemList;
    }

    public EditableListModel<E> getItemModel() {
        return this.itemModel;
    }

    @Override
    public void dragGestureRecognized(DragGestureEvent e) {
        // Cell 0 (the new-item entry) and -1 (an empty list) are never dragged; the payload is the
        // list cell index, which drop reads back, and a null cursor leaves the cursor choice to
        // the drag source.
        int itemIndex = itemList.locationToIndex(e.getDragOrigin());
        if (itemIndex > 0) {
            final ItemIndexTransferable transferable = new ItemIndexTransferable(itemIndex);
            e.startDrag(null, transferable);
        }
    }

    @Override
    public void dragEnter(DropTargetDragEvent dtde) {
        // Accepts the drag with whatever action the user chose, move or copy; the indicator is
        // updated in either case.
        if (supportsItemFlavor(dtde.getCurrentDataFlavorsAsList())) {
            dtde.acceptDrag(dtde.getDropAction());
        } else {
            dtde.rejectDrag();
        }
        updateDropIndicator(dtde);
    }

    @Override
    public void dragOver(DropTargetDragEvent dtde) {
        // Unlike dragEnter, this accepts nothing again; it only rejects drags that lack the index
        // flavor on each move.
        if (!supportsItemFlavor(dtde.getCurrentDataFlavorsAsList())) {
            dtde.rejectDrag();
        }
        updateDropIndicator(dtde);
    }

    @Override
    public void dropActionChanged(DropTargetDragEvent dtde) {
    }

    @Override
    public void dragExit(DropTargetEvent dte) {
        // Passing null clears the indicator when the pointer leaves the list.
        updateDropIndicator((DropTargetDragEvent)null);
    }

    @Override
    public void drop(DropTargetDropEvent dtde) {
        boolean success = false;

        // Both checks must pass: the drag must carry the index flavor and must start in this JVM.
        if (supportsItemFlavor(dtde.getCurrentDataFlavorsAsList()) && dtde.isLocalTransfer()) {
            dtde.acceptDrop(dtde.getDropAction());
            int sourceIndex = -1;
            try {
                sourceIndex = ((Integer)dtde.getTransferable().getTransferData(ItemIndexTransferable.INDEX_FLAVOR)).intValue();
            } catch (UnsupportedFlavorException e) {
            } catch (IOException e) {
            }
            // For a move, a target below the source is raised by one. With cell 0 for new and
            // items in cells 1, 2 and 3, dragging cell 3 onto the left half of cell 1 gives drop
            // index 0, which is raised to 1, so the call is moveOrCopy(3, 1, false). Dragging cell
            // 1 onto the right half of cell 3 gives 3, which stays as it is. A copy keeps the drop
            // index unchanged.
            int targetIndex = getDropIndex(dtde.getLocation());
            boolean copy = dtde.getDropAction() == DnDConstants.ACTION_COPY;
            if (!copy) {
                if (targetIndex < sourceIndex) {
                    targetIndex++;
                }
            }
            success = itemModel.moveOrCopy(sourceIndex, targetIndex, copy);
        } else {
            dtde.rejectDrop();
        }

        // dropComplete is reported on both paths: it is false when the drop is rejected or when
        // the model returns false. The indicator is cleared afterwards.
        dtde.dropComplete(success);
        updateDropIndicator((DropTargetDragEvent)null);
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Both -1 (no selection) and 0 (the new-item entry) disable the four item actions;
        // newAction stays enabled throughout.
        boolean itemSelected = itemList.getSelectedIndex() > 0;
        editAction.setEnabled(itemSelected);
        deleteAction.setEnabled(itemSelected);
        copyAction.setEnabled(itemSelected);
        renameAction.setEnabled(itemSelected);
    }

    @Override
    public void viewActivated() {
        super.viewActivated();

        // Embedded views leave the frame's menu bar and toolbar untouched.
        if (!isEmbedded()) {
            final ownerView frame = getFrame();
            frame.addMenu(menu);
            frame.addToolbarButtons((AbstractButton[])toolbarButtons);
        }
    }

    @Override
    public void setViewEnabled(boolean newValue) {
        super.setViewEnabled(newValue);
        // Repaints so every cell is drawn again after the enabled state changes.
        itemList.repaint();
    }

    /**
     * i is a list index, so 0 selects the new-item entry and any i above 0 selects model item i -
     * 1.
     */
    public void selectIndex(int i) {
       itemList.setSelectedIndex(i);
    }

    /**
     * Feeds the action texts and tooltips; getItemLabel becomes the second element of each
     * action's toolbar text.
     */
    protected abstract String getItemName();

    protected abstract String getItemLabel();

    /**
     * getTitle and getMnemonic set up the menu that is installed in the frame.
     */
    protected abstract String getTitle();

    protected abstract char getMnemonic();

    /**
     * Called once in createComponents, and the result becomes the list model.
     */
    protected abstract EditableListModel<E> createModel();

    /**
     * Must return a ListItemCellRenderer, since the drop indicator is set through a cast to that
     * type.
     */
    protected abstract ListItemCellRenderer createCellRenderer();

    /**
     * These icons serve the new action only; the other actions use the shared constants above.
     */
    protected abstract Icon getNewLargeIcon();

    protected abstract Icon getNewSmallIcon();

    @Override
    protected void createActions() {
        super.createActions();

        newAction = new ListItemAction(this, getNewSmallIcon(), getNewLargeIcon(),
                "New " + StringUtil.capitalize(getItemName()), "Create a new " + getItemName(),
                new String[]{"New", getItemLabel()}, NEW_KEY_STROKE, NEW_ITEM);
        editAction = new ListItemAction(this, EDIT_ICON_SMALL, EDIT_ICON_LARGE,
                "Edit " + StringUtil.capitalize(getItemName()), "Edit the currently selected " + getItemName(),
                new String[]{"Edit", getItemLabel()},
                EDIT_KEY_STROKE, EDIT_ITEM);
        // The four item actions start disabled because nothing is selected yet; valueChanged
        // enables them.
        editAction.setEnabled(false);
        deleteAction = new ListItemAction(this, DELETE_ICON_SMALL, DELETE_ICON_LARGE,
                "Delete " + StringUtil.capitalize(getItemName()), "Delete the currently selected " + getItemName(),
                new String[]{"Delete", getItemLabel()},
                DELETE_KEY_STROKE, DELETE_ITEM);
        deleteAction.setEnabled(false);
        copyAction = new ListItemAction(this, COPY_ICON_SMALL, COPY_ICON_LARGE,
                "Copy " + StringUtil.capitalize(getItemName()), "Create a copy of the currently selected " + getItemName(),
                new String[]{"Copy", getItemLabel()},
                COPY_KEY_STROKE, COPY_ITEM);
        copyAction.setEnabled(false);
        renameAction = new ListItemAction(this, RENAME_ICON_SMALL, RENAME_ICON_LARGE,
                "Rename " + StringUtil.capitalize(getItemName()), "Rename the currently selected " + getItemName(),
                new String[]{"Rename", getItemLabel()},
                RENAME_KEY_STROKE, RENAME_ITEM);
        renameAction.setEnabled(false);
    }

    @Override
    protected void createComponents() {
        super.createComponents();

        itemList = new ItemList<>();
        // With HORIZONTAL_WRAP and a visible row count of -1, JList fills each row to the
        // available width and then wraps, so cells form a grid and getDropIndex judges a position
        // by x within a cell.
        itemList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        itemModel = createModel();
        itemList.setModel(itemModel);

        itemList.setCellRenderer(createCellRenderer());

        itemList.setVisibleRowCount(-1);
        // Single selection keeps getSelectedIndex the one cell that the item actions work on.
        itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        Toolkit tk = Toolkit.getDefaultToolkit();
        // Drag gestures on the list, and the drop target created below, route their events to this
        // panel for both move and copy.
        tk.createDragGestureRecognizer(MouseDragGestureRecognizer.class,  DragSource.getDefaultDragSource(), itemList,
                DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY, this);

        new DropTarget(itemList, DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY, this);

        // Reapplies the look and feel's scroll-pane border each time updateUI runs, for example
        // after a look-and-feel switch.
        scrollPane = new AppScrollPane(itemList) {
            @Override
            public void updateUI() {
                super.updateUI();
                setBorder(UIManager.getBorder("ScrollPane.border"));
            }
        };

        // The context menu leaves out the new action; handlePopup shows it only over real item
        // cells.
        contextMenu = new AppPopupMenu();
        contextMenu.add(editAction);
        contextMenu.add(renameAction);
        contextMenu.addSeparator();
        contextMenu.add(deleteAction);
        contextMenu.add(copyAction);

        // The new action has no toolbar button, and delete's button carries the spacer marker.
        toolbarButtons = new AbstractButton[] {editAction.createToolbarButton(true),
                renameAction.createToolbarButton(true), markAsSpacer(deleteAction.createToolbarButton(true)), copyAction.createToolbarButton(true),
        };

        menu = new AppMenu(getTitle());
        menu.setMnemonic(getMnemonic());
        menu.add(newAction);
        menu.addSeparator();
        menu.add(editAction);
        menu.add(renameAction);
        menu.addSeparator();
        menu.add(deleteAction);
        menu.add(copyAction);

    }

    /**
     * Sets the client property spacer to true and returns the same button so it can be used
     * inline; nothing in this class reads the property.
     */
    private AbstractButton markAsSpacer(AbstractButton button) {
        button.putClientProperty("spacer", Boolean.TRUE);
        return button;
    }


    @Override
    protected void addListeners() {
        super.addListeners();

        // These two registrations drive refresh and configChanged.
        getFrame().addRefreshListener(this);
        ConfigManager.getInstance().addConfigChangeListener(this);

        itemList.addListSelectionListener(this);

        // The popup check runs on both press and release, because platforms differ on which of the
        // two is the popup trigger.
        itemList.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                handlePopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                handlePopup(e);
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                int index = itemList.getSelectedIndex();
                // A double click acts only when the clicked cell is the selected one: cell 0
                // creates a new item, and cell i edits model item i - 1.
                if (e.getClickCount() == 2 && itemList.locationToIndex(e.getPoint()) == index) {
                    if (itemList.getSelectedIndex() == 0) {
                        itemModel.newItem();
                    } else {
                        itemModel.editItem(index - 1);
                    }
                }
            }
        });

        itemList.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                int index = itemList.getSelectedIndex();
                int keyCode = e.getKeyCode();
                // Enter on cell 0 creates an item here, because editAction, which owns the Enter
                // binding, is disabled on cell 0.
                if (index == 0 && keyCode == KeyEvent.VK_ENTER) {
                    itemModel.newItem();
                }
            }
        });

        registerActions();
    }

    @Override
    protected void registerActions() {
        super.registerActions();

        installAction(newAction);
        installAction(editAction);
        installAction(renameAction);
        installAction(deleteAction);
        installAction(copyAction);
    }

    private void installAction(ListItemAction action) {
        // Registered with WHEN_FOCUSED on itemList, so the binding is active only while the list
        // itself has focus.
        KeyBindings.register(JComponent.WHEN_FOCUSED, itemList, action);
    }

    @Override
    public void refresh() {
        // Reloads the model on each frame refresh.
        getItemModel().reload();
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();

        // A single growing cell with no insets lets the scroll pane fill the whole view.
        setLayout(new MigLayout("insets 0", "[grow]", "[grow]"));
        add(scrollPane, "grow");
    }

    private void handlePopup(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        // locationToIndex returns the nearest cell even for a point in empty space, so the bounds
        // check limits the menu to clicks on an actual item cell; cell 0 never gets a menu.
        int index = itemList.locationToIndex(e.getPoint());
        if (index > 0) {
            if (itemList.getCellBounds(index, index).contains(e.getPoint())) {
                // Selecting the cell first enables the menu's actions and points them at the
                // clicked item.
                itemList.setSelectedIndex(index);
                contextMenu.show(itemList, e.getX(), e.getY());
            }
        }
    }

    private boolean supportsItemFlavor(List<DataFlavor> flavors) {
        for (DataFlavor flavor : flavors) {
            // Flavors are compared by identity, so only the INDEX_FLAVOR object itself matches,
            // not a merely equal flavor.
            if (flavor == ItemIndexTransferable.INDEX_FLAVOR) {
                return true;
            }
        }
        return false;
    }

    private void updateDropIndicator(DropTargetDragEvent dtde) {
        // Stays null when dtde is null, which clears the indicator.
        ListItemConfig toDrawIndicatorAbove = null;
        if (dtde != null) {
            int insertIndex = getDropIndex(dtde.getLocation());
            // The model decides which item the indicator marks for a given drop index; the
            // renderer draws it after the repaint.
            toDrawIndicatorAbove = itemModel.getIndicatorItem(insertIndex);
        }

        ListItemCellRenderer cellRenderer = (ListItemCellRenderer)itemList.getCellRenderer();
        cellRenderer.setDropIndicatorItem(toDrawIndicatorAbove);

        itemList.repaint();
    }

    /**
     * The left half of a cell yields index - 1 and the right half yields index. For cell 2 at x
     * 100 with width 80, midX is 140, so x 120 gives 1 and x 150 gives 2. A point over cell 0
     * yields 0.
     */
    private int getDropIndex(Point point) {
        int index = itemList.locationToIndex(point);

        Rectangle cellBounds = itemList.getCellBounds(index, index);
        int midX = cellBounds.x + cellBounds.width / 2;

        if (index < 1) {
           return 0;
        }

        if (point.getX() <= midX) {
            return index - 1;
        } else {
            return index;
        }
    }


}
