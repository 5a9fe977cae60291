package com.calbetra.forms.print;

import com.calbetra.forms.layout.print.CanvasNode;
import com.calbetra.forms.layout.print.LayoutTable;
import com.calbetra.forms.layout.print.PrintSection;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * A canvas printed inside a PrintGroup, either whole or limited to a range of rows of its layout
 * table.
 */
public class PrintGroupMember {
	private CanvasNode parentCanvas;
	/**
	 * -1 means the sections are painted whole instead of by row range.
	 */
	private int rowIndex;
	private int pageEnd;
	/**
	 * Body height only; getHeight adds the canvas header and footer. Stays 0 until fitHeight or
	 * setHeight.
	 */
	private int height;
	private PrintGroup group;
	private LayoutTable layoutTable = null;
	private boolean paginated = false;
	
	public PrintGroupMember(CanvasNode aCanvas, LayoutTable aLayoutTable, int aRowIndex, int aPageEnd) {
		this.parentCanvas = aCanvas;
		this.layoutTable = aLayoutTable;
		this.paginated = false;
		this.rowIndex = aRowIndex;
		this.pageEnd = aPageEnd;
	}
	
	/**
	 * Create a "paginated" member. Unlike a member created with a fixed
	 * page end, the range of table rows starting at the row index is
	 * determined by {@link #fitHeight(PrintModel, int)}.
	 * 
	 * @param aCanvas
	 * @param aLayoutTable
	 * @param aRowIndex
	 */
	public PrintGroupMember(CanvasNode aCanvas, LayoutTable aLayoutTable, int aRowIndex) {
		this.parentCanvas = aCanvas;
		this.layoutTable = aLayoutTable;
		// pageEnd stays 0 here until fitHeight succeeds.
		this.paginated = true;
		this.rowIndex = aRowIndex;
	}
	
	/**
	 * Create a non paginated member which is not bound to a table.
	 * 
	 * @param aCanvas
	 */
	public PrintGroupMember(CanvasNode aCanvas) {
		this.parentCanvas = aCanvas;
		// With -1 paint draws whole sections. layoutTable stays null, so fitHeight measures the
		// whole body.
		this.rowIndex = -1;
		this.pageEnd = -1;
	}
	
	/**
	 * Safe to repeat. Afterwards the canvas is null, so getHeight, fitHeight, paint and the
	 * section getters cannot be used.
	 */
	public void close(PrintModel model) {
		if(this.parentCanvas != null) {
			this.parentCanvas.close(model);
			this.parentCanvas = null;
		}
	}
	
	/**
	 * Example: body 200, header 30, footer 20, gives 250.
	 */
	public int getHeight() {
		int totalHeight = this.height;
		PrintSection header = this.parentCanvas.getHeader();
		if(header != null) {
			totalHeight += header.getHeight();
		}
		PrintSection footer = this.parentCanvas.getFooter();
		if(footer != null) {
			totalHeight += footer.getHeight();
		}
		return totalHeight;
	}
	
	/**
	 * Returns false and leaves height and pageEnd unchanged when nothing fits. Example: 500
	 * offered, header 30, footer 20, leaves 450 for the body.
	 */
	public boolean fitHeight(PrintModel model, int initialAvailableHeight) {
		int availableHeight = initialAvailableHeight;
		//headers and footers are taken from the available height in full
		PrintSection header = this.parentCanvas.getHeader();
		if(header != null) {
			availableHeight -= header.getHeight();
		}
		PrintSection footer = this.parentCanvas.getFooter();
		if(footer != null) {
			availableHeight -= footer.getHeight();
		}
		if((this.layoutTable != null) && this.paginated) {
			//the canvas body corresponds to a chunk of the "pure" 
			//table rows (i.e. NOT headers/footers)
			int tableHeight = this.layoutTable.getMinimumHeight(model, this.rowIndex);
			//we can use this building block if the table-rows fit into the available height
			if(tableHeight <= availableHeight) {
				//what is the largest number of rows that we can include?
				Dimension sizeAvailable = new Dimension(this.layoutTable.getSize().width, availableHeight);
				// Only the height is limited; the table keeps its own width.
				this.pageEnd = this.layoutTable.findPageEnd(model, this.rowIndex, sizeAvailable);
				//calculate the height *for the specific range*
				this.height = this.layoutTable.getRowsHeight(model, this.rowIndex, this.pageEnd);
				//we can use this block 
				return true;
			}
		} else {
			// Also used for a table-bound member built with a fixed page end, which keeps that
			// page end.
			int partHeight = this.parentCanvas.getBody().getHeight();
			//will this block fit?
			if(partHeight <= availableHeight) {
				this.height = partHeight;
				return true;
			}
		}
		return false;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
	public void paint(Exporter painterAt, Rectangle pageBounds) {
		int currentY = 0; 
		//paint the header
		PrintSection header = this.parentCanvas.getHeader();
		if(header != null) {
			int headerHeight = header.getHeight();
			painterAt.pushClip(0, currentY, pageBounds.width, headerHeight);
			currentY += headerHeight;
			try {
				//use table paginator if applicable
				if(this.rowIndex == -1) {
					header.paint(painterAt);
				} else {
					header.paintRows(painterAt, this.rowIndex, this.pageEnd);
				}
			} finally {
				painterAt.popClip();
			}
		}
		//paint the body
		PrintSection body = this.parentCanvas.getBody();
		if(body != null) {
			// Uses the fitted height, not the body's own height, so only the chosen rows get
			// space.
			int partHeight = this.height;
			painterAt.pushClip(0, currentY, pageBounds.width, partHeight);
			currentY += partHeight;
			try {
				//use table paginator if applicable
				if(this.rowIndex == -1) {
					body.paint(painterAt);
				} else {
					body.paintRows(painterAt, this.rowIndex, this.pageEnd);
				}
			} finally {
				painterAt.popClip();
			}
		}
		//paint the footer
		PrintSection footer = this.parentCanvas.getFooter();
		if(footer != null) {
			int footerHeight = footer.getHeight();
			painterAt.pushClip(0, currentY, pageBounds.width, footerHeight);
			currentY += footerHeight;
			try {
				//use table paginator if applicable
				if(this.rowIndex == -1) {
					footer.paint(painterAt);
				} else {
					footer.paintRows(painterAt, this.rowIndex, this.pageEnd);
				}
			} finally {
				painterAt.popClip();
			}
		}
	}

	public PrintSection getHeaderSection() {
		return this.parentCanvas.getHeader();
	}
	
	public PrintSection getBodySection() {
		return this.parentCanvas.getBody();
	}
	
	public PrintSection getFooterSection() {
		return this.parentCanvas.getFooter();
	}
	
	public PrintGroup getGroup() {
		return this.group;
	}

	public void setGroup(PrintGroup group) {
		this.group = group;
	}

	public int getRowIndex() {
		return this.rowIndex;
	}

	public int getPageEnd() {
		return this.pageEnd;
	}

	public LayoutTable getLayoutTable() {
		return this.layoutTable;
	}
}
