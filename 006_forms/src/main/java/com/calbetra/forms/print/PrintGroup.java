package com.calbetra.forms.print;

import com.calbetra.util.CollectionUtil;
import com.calbetra.forms.layout.print.FormSetNode;
import com.calbetra.forms.layout.print.PrintComponent;
import com.calbetra.forms.layout.print.TableColumnComponent;
import com.calbetra.forms.layout.print.PrintSection;
import com.calbetra.forms.layout.print.TableBoundComponent;
import com.calbetra.forms.layout.print.table.TableNode;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class representing a group of members which are printed together, framed by the
 * headers and footers of their form-set.
 */
public class PrintGroup {
	/**
	 * Set to null by close(); getTotalHeight, paint and setAvailableHeight dereference it, so they
	 * cannot be used after closing.
	 */
	private FormSetNode formSet;
	private List<PrintGroupMember> members = new ArrayList<PrintGroupMember>();
	private int availableHeight;
	/**
	 * Running sum of member heights, each read once when the member was added.
	 */
	private int membersHeight;
	/**
	 * Only members whose table has a non-null id are reachable here; a later member with the same
	 * id replaces the earlier one.
	 */
	private Map<String,PrintGroupMember> membersById = new HashMap<String,PrintGroupMember>();
	private boolean isStatic = false;
	
	public PrintGroup(FormSetNode formSet) {
		this.formSet = formSet;
	}
	
	/**
	 * Add a member to this group.
	 */
	public void addMember(PrintGroupMember member) {
		this.members.add(member);
		// The height is read once, so a member's height should already be final (for example after
		// fitHeight) when it is added.
		this.membersHeight += member.getHeight();
		//map tables by ID so that we can resolve targets from components
		if(member.getLayoutTable() != null) {
			String id = member.getLayoutTable().getId();
			if(id != null) {
				this.membersById.put(id, member);
			}
		}
	}
	
	public void setStatic(boolean isStatic) {
		this.isStatic = isStatic;
	}
	
	/**
	 * Can be negative once members exceed the space. Example: 500 available after
	 * setAvailableHeight, members of 120 and 200, leaves 180.
	 */
	public int getFreeHeight() {
		return this.availableHeight - this.membersHeight;
	}
	
	/**
	 * Members are closed before the form-set renders. Clearing the list and nulling the form-set
	 * make a second call a no-op.
	 */
	public void close(PrintModel model) {
		for(PrintGroupMember member : this.members) {
			member.close(model);
		}
		this.members.clear();
		if(this.formSet != null) {
			this.formSet.render(model);
			this.formSet = null;
		}
	}
	
	/**
	 * Example: header 40, footer 30, page header 20 included, members 100 and 150, gives 340.
	 */
	public int getTotalHeight(boolean includePageHeader, boolean includePageFooter) {
		int totalHeight = this.formSet.getVisibleHeaderHeight() + this.formSet.getVisibleFooterHeight();
		if(includePageHeader) {
			totalHeight += this.formSet.getPageHeaderHeight();
		}
		if(includePageFooter) {
			totalHeight += this.formSet.getPageFooterHeight();
		}
		for(PrintGroupMember member : this.members) {
			totalHeight += member.getHeight();
		}
		return totalHeight;
	}
	
	public int getMemberCount() {
		return this.members.size();
	}
	
	/**
	 * Prepare a section for painting: connect its components to the tables of
	 * the members of this group which they reference as their targets.
	 * 
	 * @param section the section to prepare; ignored if null
	 */
	protected void prepareSections(PrintSection section) {
		if(section != null) {
			// A static group never connects targets; it only logs an error when table-bound
			// components are present.
			if(!this.isStatic) {
				//resolve table-bound component targets
				for(TableBoundComponent table : section.getTableBoundComponents()) {
					PrintGroupMember member = findTargetMember(section, table.getTargetTableId(), table);
					if(member != null) {
						//connect the target
						table.connectTarget((TableNode)member.getLayoutTable(), member.getRowIndex(), member.getPageEnd());
					}
				}
				//resolve any table column targets
				for(TableColumnComponent tableCol : section.getTableColumnComponents()) {
					PrintGroupMember member = findTargetMember(section, tableCol.getTableId(), tableCol);
					if(member != null) {
						tableCol.setTargetTable((TableNode)member.getLayoutTable());
					}
				}
			} else {
				if(!CollectionUtil.isEmpty(section.getTableBoundComponents())) {
					com.calbetra.logging.LoggerProvider.getLogger().error(
						com.calbetra.diagnostics.DiagnosticMessage.format(this, new Object[]{
							"canvas", section}) +
						": a static print-group cannot contain " + 
						TableBoundComponent.class.getName()
					);
				}
			}
		}
	}
	
	/**
	 * Resolve the target member for a component.
	 * 
	 * @return the member whose table is the component's target, or null if there is none
	 */
	protected PrintGroupMember findTargetMember(PrintSection section, String targetTableId, PrintComponent component) {
		// A null id always misses, since addMember never stores a null key, and ends in the
		// "cannot be found" error.
		PrintGroupMember target = this.membersById.get(targetTableId);
		if(target == null) {
			com.calbetra.logging.LoggerProvider.getLogger().error(
				com.calbetra.diagnostics.DiagnosticMessage.format(this, new Object[]{
					"canvas", section,
					"targetTableId", targetTableId,
					"component", component
				}) +
				": component " + component + 
				" references table " + targetTableId + 
				" as its target but this table cannot be found in this print group => we cannot connect this component to its target table"
			);
		} else if(!(target.getLayoutTable() instanceof TableNode)) {
			com.calbetra.logging.LoggerProvider.getLogger().error(
				com.calbetra.diagnostics.DiagnosticMessage.format(this, new Object[]{
					"canvas", section,
					"targetTableId", targetTableId,
					"component", component
				}) +
				": component " + component + 
				" references table " + targetTableId + 
				" as its target but this is not a " +
				TableNode.class.getName() +
				" (it's a " + target.getLayoutTable().getClass().getName() + ")" + 
				" => we cannot connnect this component to " +
				targetTableId + 
				", since it only knows how to work with " + 
				TableNode.class.getSimpleName() + "s"
			);
		} else {
			return target;
		}
		// Both failure paths log and return null; callers then leave the component unconnected.
		return null;
	}
	
	/**
	 * Sections stack from the top in order: page header, form-set header, members, form-set
	 * footer. Each section is prepared just before it is painted.
	 */
	public void paint(Exporter painterAt, Rectangle pageBounds, boolean includePageHeader, boolean includePageFooter) {
		int currentY = 0;
		//paint page-header (repeat with every page)
		if(includePageHeader) {
			PrintSection pageHeader = this.formSet.getPageHeader();
			if(pageHeader != null) {
				this.prepareSections(pageHeader);
				int pageHeaderHeight = pageHeader.getHeight();
				//clip the X&Y axis and move the pointer
				painterAt.pushClip(0, currentY, pageBounds.width, pageHeaderHeight);
				currentY += pageHeaderHeight;
				try {
					pageHeader.paint(painterAt);
				} finally {
					painterAt.popClip();
				}
			}
		}
		//paint form-set header
		PrintSection header = this.formSet.getVisibleHeader();
		if(header != null) {
			this.prepareSections(header);
			int headerHeight = header.getHeight();
			//clip the X&Y axes
			painterAt.pushClip(0, currentY, pageBounds.width, headerHeight);
			currentY += headerHeight;
			try {
				header.paint(painterAt);
			} finally {
				painterAt.popClip();
			}
		}
		//paint members
		for(PrintGroupMember nextMember : this.members) {
			//prepare member sections for export
			prepareSections(nextMember.getHeaderSection());
			prepareSections(nextMember.getBodySection());
			prepareSections(nextMember.getFooterSection());
			
			//clip the X&Y axes and move the pointer
			int memberHeight = nextMember.getHeight();
			painterAt.pushClip(0, currentY, pageBounds.width, memberHeight);
			currentY += memberHeight;
			try {
				nextMember.paint(painterAt, pageBounds);
			} finally {
				painterAt.popClip();
			}
		}
		//paint form-set footer
		PrintSection footer = this.formSet.getVisibleFooter();
		if(footer != null) {
			this.prepareSections(footer);
			int footerHeight = footer.getHeight();
			//clip the X&Y axes
			painterAt.pushClip(0, currentY, pageBounds.width, footerHeight);
			currentY += footerHeight;
			try {
				footer.paint(painterAt);
			} finally {
				painterAt.popClip();
			}
		}
		//paint page-footer (repeat with every page -- if true)
		if(includePageFooter) {
			PrintSection pageFooter = this.formSet.getPageFooter();
			if(pageFooter != null) {
				this.prepareSections(pageFooter);
				int pageFooterHeight = pageFooter.getHeight();
				//clip the X&Y axes
				painterAt.pushClip(0, pageBounds.height - pageFooterHeight, pageBounds.width, pageFooterHeight);
				currentY += pageFooterHeight;
				try {
					pageFooter.paint(painterAt);
				} finally {
					painterAt.popClip();
				}
			}
		}
	}
	
	/**
	 * Example: height 800, header 40, footer 30, page header 20 included, page footer 50, leaves
	 * 660 for members.
	 */
	public void setAvailableHeight(int height, boolean includePageHeader) {
		//we must account for the page header and footers
		int headerFooterHeight = this.formSet.getVisibleHeaderHeight() + this.formSet.getVisibleFooterHeight();
		if(includePageHeader) {
			headerFooterHeight += this.formSet.getPageHeaderHeight();
		}
		headerFooterHeight += this.formSet.getPageFooterHeight();
		this.availableHeight = height - headerFooterHeight;
	}
}
