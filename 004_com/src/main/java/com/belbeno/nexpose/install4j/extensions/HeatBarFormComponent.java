package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.beans.AbstractBean;
import com.install4j.api.formcomponents.AbstractFormComponent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/**
 * This class implements a GUI element which displays a status bar with an accompanying label and where the bar
 * displays in a heat gradient.
 */
public class HeatBarFormComponent extends AbstractFormComponent
{
	private static final int BAR_HEIGHT = 10; // pixels
	/**
	 * The bar is two 90 pixel halves (180 wide). The outer panel is three widths (270), leaving
	 * room for the text label.
	 */
	private static final int BAR_ELEMENT_WIDTH = 90; // pixels

	/** Starting color of heat-map gradient. */
	private Color m_gradientStart = Color.LIGHT_GRAY;

	/** Middle color of heat-map gradient. */
	private Color m_gradientMid   = Color.LIGHT_GRAY;

	/** Ending color of heat-map gradient. */
	private Color m_gradientEnd   = Color.LIGHT_GRAY;

	/** Left side label for the gradient effect. */
	private GradientLabel m_glLeft;

	/** Right side label for the gradient effect. */
	private GradientLabel m_glRight;

	/** Text label shown beside the bar. */
	private JLabel m_textLabel;

	/** Panel holding the gradient bar. */
	private JPanel m_panel      = new JPanel();

	/** Panel returned from createCenterComponent as the actual form element. */
	private JPanel m_outerPanel = new JPanel();

	/** Messages used to indicate the strength of the password. */
	private static final String[] MESSAGES = {
		AbstractBean.replaceVariables("${i18n:PasswordTooShort}"),
		AbstractBean.replaceVariables("${i18n:PasswordVeryWeak}"),
		AbstractBean.replaceVariables("${i18n:PasswordVeryWeak}"),
		AbstractBean.replaceVariables("${i18n:PasswordVeryWeak}"),
		AbstractBean.replaceVariables("${i18n:PasswordWeak}"),
		AbstractBean.replaceVariables("${i18n:PasswordWeak}"),
		AbstractBean.replaceVariables("${i18n:PasswordGood}"),
		AbstractBean.replaceVariables("${i18n:PasswordGood}"),
		AbstractBean.replaceVariables("${i18n:PasswordStrong}"),
		AbstractBean.replaceVariables("${i18n:PasswordStrong}"),
		AbstractBean.replaceVariables("${i18n:PasswordVeryStrong}")
	};


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.install4j.api.formcomponents.AbstractFormComponent#createCenterComponent()
	 */
	/**
	 * Create the center component, which holds the heat bar followed by its text label.
	 */
	public JComponent createCenterComponent()
	{
		// Create the custom panel.
		m_glLeft = new GradientLabel(m_gradientStart, m_gradientMid);
		m_glRight = new GradientLabel(m_gradientMid, m_gradientEnd);
		m_textLabel = new JLabel();
		m_textLabel.setOpaque(false);
		m_textLabel.setPreferredSize(new Dimension(BAR_ELEMENT_WIDTH, BAR_HEIGHT));
		// The two halves share the middle color, left start to mid and right mid to end, so the
		// bar reads as one gradient.
		m_panel.setLayout(new GridLayout(1, 2));
		m_panel.add(m_glLeft);
		m_panel.add(m_glRight);
		m_panel.setOpaque(false);
		m_panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		m_panel.setPreferredSize(new Dimension(BAR_ELEMENT_WIDTH * 2, BAR_HEIGHT));
		// There is a 15 pixel horizontal gap between the bar and the text label.
		m_outerPanel.setLayout(new BorderLayout(15, 0));
		m_outerPanel.setBorder(BorderFactory.createEmptyBorder());
		m_outerPanel.add(m_panel, BorderLayout.CENTER);
		m_outerPanel.add(m_textLabel, BorderLayout.LINE_END);
		m_outerPanel.setPreferredSize(new Dimension(BAR_ELEMENT_WIDTH * 3, BAR_HEIGHT));
		return m_outerPanel;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.install4j.api.formcomponents.AbstractFormComponent#isFillCenterHorizontal()
	 */
	public boolean isFillCenterHorizontal()
	{
		// The form component stretches across the available width but keeps its own height.
		return true;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.install4j.api.formcomponents.AbstractFormComponent#isFillCenterVertical()
	 */
	public boolean isFillCenterVertical()
	{
		return false;
	}


	/**
	 * Update the gradients to represent a weaker or stronger fill of a heat-map bar.
	 * 
	 * @param nLevel the (0 (weak or missing) - 10 (strong)) signal strength value.
	 */
	public void updateGradientTarget(int nLevel)
	{
		// Anything less than or equal to zero returns the first message.
		if (nLevel < 0)
		{
			// A negative level is treated as 0, which gives full red and the first message.
			nLevel = 0;
		}

		// Frequently, we're going to over- or under-flow at the min/max levels.
		int nTemp = colorSafeInt(nLevel * 12);
		// The second value rises over three times as fast as the first. Level 5 gives 60 and 200,
		// and level 10 gives 120 and 255 (400 clamped).
		int nTempFast = colorSafeInt(nLevel * 40);

		// At level 5 the colors are start (195,60,0), mid (195,200,0) and end (55,200,0). At level
		// 0 all three are (255,0,0).
		m_gradientStart = new Color(colorSafeInt(255 - nTemp), nTemp, 0);

		// The red component needs no clamp here because nTemp is already within 0 to 255.
		m_gradientMid 	= new Color((255 - nTemp), nTempFast, 0);

		m_gradientEnd 	= new Color(colorSafeInt(255 - nTempFast), nTempFast, 0);

		// Even if we get more than ten the correct message here is the last.
		m_textLabel.setText(MESSAGES[(nLevel < MESSAGES.length) ? nLevel : MESSAGES.length -1]);
		// Update the gradients.
		m_glLeft.update(m_gradientStart, m_gradientMid);
		// The labels and the text label are created in createCenterComponent, so this method
		// relies on that having run first. Any level above 10 shows the last message.
		m_glRight.update(m_gradientMid, m_gradientEnd);
		// update only stores the colors, so the panel must be repainted for the labels to redraw.
		m_panel.repaint();
	}


	/**
	 * Return a value which is healthy for use in creating a new color; that is, that the value is between 0 and 255 inclusive.
	 * 
	 * @param nTemp the integer to check.
	 * @return the value turned into a color-safe value.
	 */
	private int colorSafeInt(int nTemp)
	{
		if (nTemp > 255)
		{
			// For example, 400 becomes 255 and -15 becomes 0.
			nTemp = 255;
		}
		else if (nTemp < 0)
		{
			nTemp = 0;
		}
		return nTemp;
	}


	/**
	 * A label that paints its whole area with a two-color gradient. Both colors must be non-null.
	 */
	protected class GradientLabel extends JLabel
	{
		/** The starting color of this gradient. */
		private Color m_start;

		/** The ending color of this gradient. */
		private Color m_end;


		/**
		 * Create a new instance with the specified starting and ending colors.
		 * 
		 * @param startColor the starting color for this instance.
		 * @param endColor   the ending color for this instance.
		 */
		public GradientLabel(Color startColor, Color endColor)
		{
			super();
			if (startColor == null)
			{
				throw new IllegalArgumentException("Starting gradient color cannot be null.");
			}
			if (endColor == null)
			{
				throw new IllegalArgumentException("Ending gradient color cannot be null.");
			}
			// The 90 pixel preferred width lets two labels fill the 180 pixel bar.
			setPreferredSize(new Dimension(BAR_ELEMENT_WIDTH, BAR_HEIGHT));

			update(startColor, endColor);
		}


		/* (non-Javadoc)
		 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
		 */
		protected void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			Graphics2D g2 = (Graphics2D)g;
			int nWidth  = getWidth();
			int nHeight = getHeight();
			// The non-cyclic gradient runs diagonally from the top-left corner to the bottom-right
			// corner.
			g2.setPaint(new GradientPaint(0, 0, m_start, nWidth, nHeight, m_end, false));
			g2.fillRect(0, 0, nWidth, nHeight);
		}


		/**
		 * Change the value of the starting and ending colors for this gradient label.
		 * 
		 * @param startColor the new starting color
		 * @param endColor   the new ending color
		 */
		protected void update(Color startColor, Color endColor)
		{
			this.m_start = startColor;
			this.m_end   = endColor;
		}
	}
}
