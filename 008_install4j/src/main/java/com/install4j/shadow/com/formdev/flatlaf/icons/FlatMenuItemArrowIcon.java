/*
 * Overrides both painting entry points of the menu arrow icon with empty bodies, so menu items
 * draw no arrow.
 */
package com.install4j.shadow.com.formdev.flatlaf.icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Menu item arrow icon that paints nothing.
 */
public class FlatMenuItemArrowIcon
	extends FlatMenuArrowIcon
{
	@Override
	public void paintIcon( Component c, Graphics g, int x, int y ) {
	}

	@Override
	protected void paintIcon( Component c, Graphics2D g ) {
	}
}
