/*
 * Hosts an install4j form as the first installer screen, with the Back button hidden. install4j
 * hands over the form panel and its environment through setFormPanel. createCustomPanel then
 * applies the main font to that panel and to each form component's center component, and
 * handleConsole lets the same form run in console mode. setFormPanel has to come before both of
 * those calls, since they use the stored panel and environment.
 */
package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.context.Context;
import com.install4j.api.context.UserCanceledException;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.api.screens.FormPanelContainer;
import com.belbeno.nexpose.install4j.InstallerStatusEnum;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Simple base class for a screen that has a JPanel controlled by Install4J's
 * forms functionality
 */
public class WelcomeFormPanelScreen extends MainCustomInstallerScreen implements FormPanelContainer 
{
	private FormEnvironment m_formEnvironment = null;

	private JPanel m_formPanel = null;

	public FormEnvironment getFormEnvironment()
	{
		return m_formEnvironment;
	}

	@Override
	public boolean isScrollFormPanel() {
		// Returning false tells install4j not to make the form panel scrollable.
		return false;
	}

	public void setFormPanel(JPanel formPanel, FormEnvironment formEnvironment) 
	{
		m_formPanel = formPanel;
		m_formEnvironment = formEnvironment;		
	}

	@Override
	public JComponent createComponent(Context context) 
	{
		JComponent result = super.createComponent(context);
		
		// This is the first screen, so there is nothing to go back to
		setPreviousButtonVisible(false);
		
		return result;
	}

	// Make forms capable of console mode...
	
    public boolean handleConsole(Console console) {
        boolean result = false;
        try 
        {
            result = getFormEnvironment().handleConsole(console);
        } 
        catch (UserCanceledException ex) 
        {
            // A cancel in console mode ends the installer with the cancelled status value, and
            // result stays false.
            getContext().finish(InstallerStatusEnum.INSTALLER_CANCELLED.getStatusValue());
        }
        return result;
    }
	
	@Override
	public JPanel createCustomPanel(Border border) 
	{
		Font font = new Font(getMainFontName(), Font.PLAIN, Integer.parseInt(getMainFontSize()));
		m_formPanel.setFont(font);
		m_formPanel.setBorder(border);
		
		for (FormComponent formComponent : m_formEnvironment.getFormComponents())
		{
			JComponent component = m_formEnvironment.getComponentTuple(formComponent).getCenterComponent();
			// A component with no center part yields null here and is skipped; the other parts of
			// each tuple keep their own font.
			if (component != null) 
			{
				component.setFont(font);
			}
		}
		
		return m_formPanel;
	}
}
