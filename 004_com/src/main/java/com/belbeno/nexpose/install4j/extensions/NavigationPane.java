/*
 * Renders a left-hand list of installer screen names as HTML in a label, with the current screen
 * bolded, bulleted and tinted. Each instance adds its own label through setNavLabel to a list
 * shared by all instances, so a pane lists every screen registered so far, in first-registration
 * order. prepare must run after setNavLabel, because it builds the text once from the label and
 * the list as they stand at that moment.
 */
package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.beans.AbstractBean;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Navigation Pane controller that is instantiated and configured
 * from the Install4J generated install code.
 */
public class NavigationPane extends JLabel 
{
	private String m_navigationLabel = "UNSET NAVIGATION LABEL!!!";
	
	/**
	 * Shared by all instances; setNavLabel skips a name already present, so each name appears
	 * once.
	 */
	private static ArrayList<String> ms_nagivationScreens = new ArrayList<String>(10);
	
	// Configured via Install4J compiler variables
	private static String ms_currentNavigationColor = AbstractBean.replaceVariables("${compiler:NAVIGATION_FOCUS_COLOR}");
	private static String ms_backgroundNavigationColor = AbstractBean.replaceVariables("${compiler:NAVIGATION_UNFOCUS_COLOR}");
	
	private static String ms_fontName = AbstractBean.replaceVariables("${compiler:NAVIGATION_FONT}");
	private static String ms_fontSize = AbstractBean.replaceVariables("${compiler:NAVIGATION_FONT_SIZE}");
	
	protected void prepare()
	{
		getInsets(new Insets(80,20,0,3));
		
		setHorizontalAlignment(SwingConstants.LEFT);
		setVerticalAlignment(SwingConstants.TOP);
		setFont(new Font(ms_fontName, Font.PLAIN, Integer.parseInt(ms_fontSize)));
		setText(prepareNavigationPane());
		setPreferredSize(new Dimension(155, 412));		
		setForeground(AbstractCustomInstallerScreen.colorFromRGBString(ms_backgroundNavigationColor));
		setBorder(BorderFactory.createEmptyBorder(40,5,5,0));
		
	}
	
	protected void setNavLabel(String desc)
	{
		m_navigationLabel = desc;
		if (!ms_nagivationScreens.contains(desc))
		{
			ms_nagivationScreens.add(desc);
		}
	}
	
	protected String getNavLabel()
	{
		return m_navigationLabel;
	}
	
	protected String prepareNavigationPane()
	{
		String html = "<html><body>";		
		// Each gap paragraph is three quarters of the font size, truncated to an int, then halved
		// by integer division: a size of 14 gives 10.5, then 10, then 5 px.
		int spacing = (int) (Integer.parseInt(ms_fontSize) * .75)/2;
		for (String screenName : ms_nagivationScreens) {
			
			// An exact string match against this pane's own label picks the highlighted entry;
			// every other entry gets two non-breaking spaces in place of the bullet so the names
			// line up.
			if (screenName.contentEquals(m_navigationLabel)) {
				html += "<b style=\"color:rgb("+ ms_currentNavigationColor +")\"><p>\u2022&nbsp;";
			} else {
				html += "<p>&nbsp;&nbsp;";
			}
			
			html += screenName + "</p>";
			
			if (screenName.contentEquals(m_navigationLabel)) {
				html += "</b>";
			}
			
			html +="<p style=\"font-size:"+ spacing + "px\"></p>";
		}
		html += "</body></html>";
		
		return html;	
	}
	
}
