package com.belbeno.nexpose.install4j;

import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormEnvironment;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Document listener for the user details screen page.
 */
public class UserDetailsScreenDocumentListener extends ScreenDocumentListener
{
	public static final String FIRSTNAME = "firstname";
	public static final String LASTNAME = "lastname";
	public static final String COMPANY = "company";

	/**
	 * Configures a doc listener for the control and field on the FormEnvironment.
	 *
	 * @param context
	 * @param fe
	 * @param jtf
	 * @param inputName
	 * @param label
	 */
	public static void setDocumentListener(final Context context, final FormEnvironment fe, final JTextField jtf, final String inputName, final JLabel label)
	{
		// Each field gets its own listener bound to its own label, so only that field's label
		// changes color.
		final UserDetailsScreenDocumentListener docListener = new UserDetailsScreenDocumentListener(context, fe, label);

		ScreenDocumentListener.setDocumentListener(docListener, jtf, inputName);
	}

	/**
	 * Constructor.
	 *
	 * @param context
	 * @param fe
	 * @param label
	 */
	protected UserDetailsScreenDocumentListener(final Context context, final FormEnvironment fe, final JLabel label)
	{
		super(context, fe, label);

	}

	@Override
	protected void performScreenActions(final String inputName)
	{
		// If not valid set to null, disable next button
		final String inputText = (String) m_context.getVariable(inputName);

		// Reset to black first so a value that was unsafe and is now accepted loses its red label.
		setBlack();

		if (!InstallerUtils.isInstallerInputSafe(inputText))
		{
			// Clearing the variable means an unsafe value is never left stored in the context
			// under this input name.
			m_context.setVariable(inputName, null);

			setRed();
		}

		// Runs after every edit, safe or not, so the next button state is recomputed each time.
		InstallerUtils.validateDetailsScreenNextState(m_context, m_formEnv);
	}
}
