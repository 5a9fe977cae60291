/*
 * Tree node for a layout group. The icon is chosen by group type, the text is the group's
 * design-time name, and the id is the LayoutGroupImpl internal id that CouplingTree also uses when
 * marking groups checked.
 */
package com.install4j.gui.views.installer.beaninfos.customizers.coupling;

import com.install4j.api.formcomponents.GroupType;
import com.install4j.api.formcomponents.LayoutGroup;
import com.install4j.gui.views.installer.beaninfos.groups.HorizontalFormComponentGroupBeanInfo;
import com.install4j.gui.views.installer.beaninfos.groups.TabGroupBeanInfo;
import com.install4j.gui.views.installer.beaninfos.groups.TabbedPaneGroupBeanInfo;
import com.install4j.gui.views.installer.beaninfos.groups.VerticalFormComponentGroupBeanInfo;
import com.install4j.gui.views.installer.forms.GroupIcons;
import com.install4j.runtime.installer.frontend.LayoutGroupImpl;

import javax.swing.Icon;

public class LayoutGroupCouplingNode extends CouplingTreeNode {

	private final LayoutGroup layoutGroup;

	public LayoutGroupCouplingNode(CouplingTree tree, LayoutGroup layoutGroup, boolean selected) {
		super(tree, selected);
		this.layoutGroup = layoutGroup;
	}

	@Override
	public Icon getIcon() {
		// Four group types map to their bean-info icons; any other type, including null, falls
		// back to the default group icon.
		GroupType groupType = layoutGroup.getGroupType();
		if (groupType == GroupType.HORIZONTAL) {
			return HorizontalFormComponentGroupBeanInfo.ICON_16;
		} else if (groupType == GroupType.VERTICAL) {
			return VerticalFormComponentGroupBeanInfo.ICON_16;
		} else if (groupType == GroupType.TABBED_PANE) {
			return TabbedPaneGroupBeanInfo.ICON_16;
		} else if (groupType == GroupType.SINGLE_TAB) {
			return TabGroupBeanInfo.ICON_16;
		}
		return GroupIcons.DEFAULT_GROUP_ICON;
	}

	/**
	 * Open and closed states reuse the type icon, so expanding a group does not change its look.
	 */
	@Override
	public Icon getOpenIcon() {
		return getIcon();
	}

	@Override
	public Icon getClosedIcon() {
		return getIcon();
	}

	@Override
	protected String getText() {
		return getTree().getFormEnvironment().getDesignTimeName(layoutGroup);
	}

	@Override
	public String getNodeId() {
		// The cast requires a LayoutGroupImpl, as CouplingTree already does when building these
		// nodes.
		return ((LayoutGroupImpl)layoutGroup).getInternalId();
	}

	@Override
	protected String getSelectedLabel() {
		return isSelected() ? "Selected coupled group" : "Deselected coupled group";
	}
}
