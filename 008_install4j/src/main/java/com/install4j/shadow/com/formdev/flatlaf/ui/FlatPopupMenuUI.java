/*
 * Swing's createUI factory returns a new delegate on each call; all popup menu behaviour comes
 * from the inherited basic UI.
 */
package com.install4j.shadow.com.formdev.flatlaf.ui;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

/**
 * UI delegate for {@link JPopupMenu}.
 *
 */
public class FlatPopupMenuUI
	extends BasicPopupMenuUI
{
	public static ComponentUI createUI( JComponent c ) {
		return new FlatPopupMenuUI();
	}
}
