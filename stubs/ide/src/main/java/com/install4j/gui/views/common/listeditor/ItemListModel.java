// Stand-in for the desktop tool's ItemListModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.listeditor;

public class ItemListModel<T> extends com.install4j.gui.views.listeditor.EditableListModel<T> {
}
