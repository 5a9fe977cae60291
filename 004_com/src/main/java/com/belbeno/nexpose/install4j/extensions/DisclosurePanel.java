package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.Util;
import com.install4j.api.context.Context;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.net.MalformedURLException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.Spring;
import javax.swing.SpringLayout;
import javax.swing.UIManager;

/**
 * This is a panel class which implements a disclosure triangle.
 */
public class DisclosurePanel extends JPanel
{
	/** This is the panel holding the label and the hidden and disclosed components. **/
	private JPanel m_panel;

	/** This is the label that we display to the right of the disclosure triangle. **/
	private JLabel m_label;

	/** If we are initially hidden, this is the component (button, i.e.) that we hide. **/
	private Component m_hiddenComponent;

	/** This is the component which is hidden initially but which is disclosed by the panel. **/
	private Component m_disclosedComponent;

	/** This is the text that we display when collapsed. **/
	private String m_hiddenText;

	/** This is the text that we display when disclosed. **/
	private String m_disclosedText;

	/** The current state of the component. **/
	private boolean m_disclosed = false;


	/**
	 * Create a disclosure panel without a component shown while collapsed.
	 * @param context the install4j context, used to find the icons
	 * @param strHiddenText the label text while collapsed
	 * @param strDisclosedText the label text while disclosed
	 * @param displayComponent the component shown while disclosed
	 */
	public DisclosurePanel(Context context, String strHiddenText, String strDisclosedText, Component displayComponent)
	{
		this(context, strHiddenText, strDisclosedText, null, displayComponent);
	}


	/**
	 * Create a disclosure panel.
	 * @param context the install4j context, used to find the icons
	 * @param strHiddenText the label text while collapsed
	 * @param strDisclosedText the label text while disclosed
	 * @param hiddenComponent the component shown while collapsed, may be null
	 * @param displayComponent the component shown while disclosed
	 */
	public DisclosurePanel(Context context, String strHiddenText, String strDisclosedText,
		Component hiddenComponent, Component displayComponent)
	{
		super();
		// Both label texts are required. decorateLabelText would otherwise embed the word "null"
		// into the HTML.
		if ((strHiddenText == null) || (strDisclosedText == null))
		{
			throw new IllegalArgumentException("Hidden text and disclosed text must not be null.");
		}
		if (displayComponent == null)
		{
			throw new IllegalArgumentException("Component cannot be null.");
		}
		// hiddenComponent may be null, and every later use checks for that.
		this.m_hiddenComponent = hiddenComponent;
		this.m_disclosedComponent = displayComponent;
		this.m_hiddenText = strHiddenText;
		this.m_disclosedText = strDisclosedText;
		// Build and initialize the disclosure button.
		final JToggleButton disclosureButton = new JToggleButton();
		disclosureButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		disclosureButton.setContentAreaFilled(false);
		disclosureButton.setFocusPainted(false);
		disclosureButton.setRequestFocusEnabled(false);
		Icon icon = null, selectedIcon = null;
		// Looks best if we can find the icons in our resources directory.
		if (context != null)
		{
			try
			{
				File resourceDir = context.getResourceDirectory();
				if ((resourceDir != null) && (resourceDir.exists()))
				{
					File file1 = new File(resourceDir, "collapsed-icon.png");
					File file2 = new File(resourceDir, "expanded-icon.png");
					// Icons are loaded only as a pair. If either file is missing, both fall back
					// to the look-and-feel icons, so the collapsed and expanded glyphs always come
					// from one source.
					if (file1.exists() && file2.exists())
					{
						icon = new ImageIcon(file1.toURI().toURL());
						selectedIcon = new ImageIcon(file2.toURI().toURL());
					}
				}
			}
			catch (MalformedURLException urle)
			{
				Util.log(urle);
				// Both are reset so that a half-loaded pair never reaches the button.
				icon = selectedIcon = null;
			}
		}
		// If we couldn't find the icons in our resources directory then use the plaf icons as a backup.
		if ((icon == null) || (selectedIcon == null))
		{
			icon = UIManager.getIcon("Tree.collapsedIcon");
			selectedIcon = UIManager.getIcon("Tree.expandedIcon");
		}
		disclosureButton.setIcon(icon);
		disclosureButton.setSelectedIcon(selectedIcon);
		// Get components in the correct state.
		if (this.m_hiddenComponent != null)
		{
			this.m_hiddenComponent.setVisible(true);
		}
		// The panel starts collapsed. This matches m_disclosed being false and the toggle button
		// being unselected.
		this.m_disclosedComponent.setVisible(false);
		// Set properties.
		setLayout(new BorderLayout());
		setAlignmentX(LEFT_ALIGNMENT);
		setAlignmentY(TOP_ALIGNMENT);
		// Set up the disclosure button.
		Box box = new Box(BoxLayout.Y_AXIS);
		// The 3 pixel top border moves the button down. The glue below it takes the spare height,
		// which keeps the button at the top of the WEST area.
		box.setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));
		box.add(disclosureButton);
		box.add(Box.createGlue());
		add(box, BorderLayout.WEST);
		// Set up the outer panel.
		m_panel = new JPanel();
		SpringLayout sl = new SpringLayout();
		m_panel.setLayout(sl);
		// Build and initialize the label.
		m_label = new JLabel(decorateLabelText(m_hiddenText));
		// Clicking the label runs through doClick, so it fires the same item event as clicking the
		// triangle and keeps the button selection and m_disclosed in step.
		m_label.addMouseListener(new MouseListener()
		{
			public void mouseReleased(MouseEvent e)
			{
				// No action.
			}


			public void mousePressed(MouseEvent e)
			{
				// No action.
			}


			public void mouseExited(MouseEvent e)
			{
				// No action.
			}


			public void mouseEntered(MouseEvent e)
			{
				// No action.
			}


			public void mouseClicked(MouseEvent e)
			{
				// If label clicked on, effectively clicks the button.
				disclosureButton.doClick();
			}
		});
		m_panel.add(m_label);
		// Set up the label to be in the top left hand corner.
		sl.putConstraint(SpringLayout.WEST, m_label, 0, SpringLayout.WEST, m_panel);
		sl.putConstraint(SpringLayout.NORTH, m_label, 0, SpringLayout.NORTH, m_panel);
		// If we have a hidden component, add it, in the bottom left.
		if (this.m_hiddenComponent != null)
		{
			m_panel.add(this.m_hiddenComponent);
			sl.putConstraint(SpringLayout.WEST, this.m_hiddenComponent, 0, SpringLayout.WEST, m_panel);
			// The hidden and disclosed components share one position directly under the label.
			// Only one of them is visible at a time.
			sl.putConstraint(SpringLayout.NORTH, this.m_hiddenComponent, 0, SpringLayout.SOUTH, m_label);
		}
		// Add the disclosed component in the bottom left.
		m_panel.add(this.m_disclosedComponent);
		sl.putConstraint(SpringLayout.WEST, this.m_disclosedComponent, 0, SpringLayout.WEST, m_panel);
		sl.putConstraint(SpringLayout.NORTH, this.m_disclosedComponent, 0, SpringLayout.SOUTH, m_label);
		constrainPanel(this.m_hiddenComponent);
		// Add the listener.
		disclosureButton.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				// An item event fires on both select and deselect, and each event flips the state
				// once.
				handleToggle();
			}
		});
		add(m_panel, BorderLayout.CENTER);
	}


	/**
	 * Handle a toggle of state between collapsed and disclosed.
	 */
	private void handleToggle()
	{
		if (!m_disclosed)
		{
			m_label.setText(decorateLabelText(m_disclosedText));
			m_disclosedComponent.setVisible(true);
			if (m_hiddenComponent != null)
			{
				m_hiddenComponent.setVisible(false);
			}
		}
		else
		{
			m_label.setText(decorateLabelText(m_hiddenText));
			m_disclosedComponent.setVisible(false);
			if (m_hiddenComponent != null)
			{
				m_hiddenComponent.setVisible(true);
			}
		}
		// The flag is flipped only after the label and visibility have been updated from the old
		// value.
		m_disclosed = !m_disclosed;
		constrainPanel(m_disclosed ? m_disclosedComponent : m_hiddenComponent);
		// Visibility changes alter the preferred size, so SpringLayout must lay the panel out
		// again.
		m_panel.revalidate();
	}


	/**
	 * Tie the panel's east and south edges to the label and the component shown under it.
	 * @param bottom the component shown under the label, may be null
	 */
	private void constrainPanel(Component bottom)
	{
		SpringLayout sl = (SpringLayout) m_panel.getLayout();
		Component south = (bottom != null) ? bottom : m_label;
		sl.putConstraint(SpringLayout.SOUTH, m_panel, 0, SpringLayout.SOUTH, south);
		sl.getConstraints(m_panel).setConstraint(SpringLayout.EAST,
			Spring.max(sl.getConstraint(SpringLayout.EAST, m_label), sl.getConstraint(SpringLayout.EAST, south)));
	}


	/**
	 * Simple method to HTMLize text.
	 * @param strText the text to decorate
	 * @return the text, underlined, as HTML
	 */
	private String decorateLabelText(String strText)
	{
		// The text is inserted as is, so any markup in it is rendered. For example, "Details"
		// becomes "<html><u>Details</u></html>".
		return "<html><u>" + strText + "</u></html>";
	}
}
