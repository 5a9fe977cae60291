package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.context.UserCanceledException;
import com.install4j.api.formcomponents.ComponentTuple;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.api.screens.FormPanelContainer;
import com.belbeno.nexpose.install4j.InstallerStatusEnum;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Use this screen type to build form panels. The screen implements the {@link FormPanelContainer}
 * interface.
 *
 * Custom Form panel screen is the class where you can submit the components which are needed to be on the screen
 **/
public class CustomFormPanelScreen extends AbstractCustomInstallerScreen implements FormPanelContainer
{
    /**
     * Stays null until setFormPanel runs. Both createCustomPanel and handleConsole dereference it,
     * so the form must be set before either is called.
     */
    private FormEnvironment m_formEnvironment = null;
    private JPanel m_formPanel = null;

    public FormEnvironment getFormEnvironment()
    {
        return m_formEnvironment;
    }

    public boolean isScrollFormPanel()
    {
        return false;
    }

    public void setFormPanel(JPanel formPanel, FormEnvironment environment)
    {
        m_formPanel = formPanel;
        m_formEnvironment = environment;
    }

    /**
     * This screen always reports that it has a form panel. It relies on setFormPanel having
     * supplied one.
     */
    boolean hasFormPanel()
    {
        return true;
    }

    @Override
    public JComponent createCustomPanel(Border border)
    {
        // The font size comes as a string and is parsed here. A non-numeric value throws
        // NumberFormatException and no panel is built.
        Font mainFont = new Font(getMainFontName(), Font.PLAIN, Integer.parseInt(getMainFontSize()));
        m_formPanel.setFont(mainFont);
        m_formPanel.setBorder(BorderFactory.createEmptyBorder());
        // Any slot of a component tuple may be empty. Only the slots that are present get the main
        // font.
        for (FormComponent formComponent : m_formEnvironment.getFormComponents())
        {
            ComponentTuple componentTuple = m_formEnvironment.getComponentTuple(formComponent);
            JComponent comp = componentTuple.getCenterComponent();
            if (comp != null)
                comp.setFont(mainFont);
            comp = componentTuple.getRightComponent();
            if (comp != null)
                comp.setFont(mainFont);
            comp = componentTuple.getLeftComponent();
            if (comp != null)
                comp.setFont(mainFont);
        }

        return m_formPanel;
    }

    /**
     * Function is called from install4j framework to determine how to run screen if installing in console mode
     * Return value determines if we allow to cancel to continue running installer
     *
     * @param console Object on which we print and receive values in console mode
     * @return True if allow caller to continue, False otherwise
     */
    public boolean handleConsole(Console console)
    {
        boolean answer = false;
        try
        {
            answer = getFormEnvironment().handleConsole(console);
        }
        catch (UserCanceledException e)
        {
            // On cancel the installer is finished with the cancelled status, and false is
            // returned.
            getContext().finish(InstallerStatusEnum.INSTALLER_CANCELLED.getStatusValue());
        }
        return answer;
    }

}
