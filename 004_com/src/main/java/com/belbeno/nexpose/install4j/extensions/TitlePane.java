/*
 * Shows a single bold, right-aligned heading whose font and color come from install4j compiler
 * variables read when the class loads. setTitleText must be called before prepare, which copies
 * the text into the label only once.
 */
package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.beans.AbstractBean;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Title Pane controller that is instantiated and configured
 * from the Install4J generated install code.
 */
public class TitlePane extends JLabel
{
	// Configured via Install4J compiler variables
	private static String ms_fontName = AbstractBean.replaceVariables("${compiler:TITLE_FONT}");
	private static String ms_fontSize = AbstractBean.replaceVariables("${compiler:TITLE_FONT_SIZE}");
	private static String ms_textColor = AbstractBean.replaceVariables("${compiler:TITLE_TEXT_COLOR}");
	
	/**
	 * Stays null until setTitleText is called; if prepare runs first it passes null to setText and
	 * the label shows nothing.
	 */
	private String m_titleText = null;
	
	protected void prepare()
	{
		setHorizontalAlignment(SwingConstants.RIGHT);
		setVerticalAlignment(SwingConstants.CENTER);
		setText(m_titleText);
		// Integer.parseInt throws NumberFormatException if the compiler variable is not a whole
		// number.
		setFont(new Font(ms_fontName, Font.BOLD, Integer.parseInt(ms_fontSize)));
		setForeground(AbstractCustomInstallerScreen.colorFromRGBString(ms_textColor));
		setBorder(BorderFactory.createEmptyBorder(5,5,5,10));
		setPreferredSize(new Dimension(300, 40));		
	}

	protected String getTitleText() {
		return m_titleText;
	}

	protected void setTitleText(String titleText) {
		m_titleText = titleText;
	}
}
