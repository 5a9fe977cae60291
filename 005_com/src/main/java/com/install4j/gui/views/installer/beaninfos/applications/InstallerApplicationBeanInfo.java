/*
 * Describes the installer application bean to the configuration GUI. The constructor passes a
 * display name, a description and the InstallerApplication class to the superclass, then adds four
 * property descriptors. Three of them go through category helpers, and one is made dependent on
 * another. The last step sets the 16 and 24 pixel icons.
 */
package com.install4j.gui.views.installer.beaninfos.applications;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.MessageDialogs;
import com.install4j.gui.views.installer.beaninfos.util.PropertyDescriptorUtils;
import com.install4j.gui.views.installer.beaninfos.RegisteredBeanInfo;
import com.install4j.runtime.beans.applications.InstallerApplication;

import javax.swing.Icon;

@RegisteredBeanInfo
public class InstallerApplicationBeanInfo extends ApplicationBeanInfo {

	/**
	 * Both icons are loaded once when the class loads and shared by every instance; the
	 * constructor hands them to the superclass only at its end.
	 */
	private static final Icon icon16 = MessageDialogs.loadIcon("install_16.png");
	private static final Icon icon24 = MessageDialogs.loadIcon("install_24.png");

	/**
	 * Each name is passed with getBeanClass() to create a descriptor, so it has to identify a
	 * property of InstallerApplication.
	 */
	private static final String PROPERTY_SUPPRESS_PROGRESS_DIALOG = "suppressProgressDialog";
	private static final String PROPERTY_CREATE_STDERR_LOG = "createStderrLog";
	private static final String PROPERTY_STDERR_LOG = "stderrLog";
	/**
	 * Public, unlike the other names, so code outside this class can refer to the language script
	 * property by the same string.
	 */
	public static final String PROPERTY_LANGUAGE_SELECTION_SCRIPT = "languageSelectionScript";

	public InstallerApplicationBeanInfo() {
		super("Installer", "The installer is the sequence of screens and actions that are executed when the user invokes the media file.",
				InstallerApplication.class);
		addPropertyDescriptor(categoryExecutionOptions(Install4JPropertyDescriptor.create(PROPERTY_SUPPRESS_PROGRESS_DIALOG, getBeanClass(),
				"Suppress initial progress dialog", "If selected, the initial native progress dialog of the installer is not displayed.")));
		addPropertyDescriptor(categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_CREATE_STDERR_LOG, getBeanClass(),
				"Create log file for stderr output", "If selected, and output on stderr is detected, a log file will be created and all output to stderr will be redirected to that file.")));
		// The stderr log path gets no category helper; instead PropertyDescriptorUtils ties it to
		// createStderrLog, so the two properties stay linked.
		addPropertyDescriptor(PropertyDescriptorUtils.addDependentProperty(PROPERTY_CREATE_STDERR_LOG, Install4JPropertyDescriptor.create(PROPERTY_STDERR_LOG, getBeanClass(),
				"Log file for stderr", "The log file for the stderr output relative to the installer media file.", "environmentVariable")));

		// Declared with a String return type and one String parameter named languageCode. This is
		// the contract its help text describes: a null return keeps the language dialog, and a
		// configured code skips it.
		addPropertyDescriptor(categoryCustomizationOptions(ScriptPropertyDescriptor.create(PROPERTY_LANGUAGE_SELECTION_SCRIPT, getBeanClass(),
				"Replacement script for language code", "With this script you can replace the language that the installer will run with. " +
				"<p><b>Parameters:</b> The parameter <tt>languageCode</tt> contains the 2-letter ISO 639 code of " +
				"the auto-detected language. If auto-detection has not been enabled on the language step of the general settings, the " +
				"parameter will be <tt>null</tt>.</p>" +
				"<p><b>Return value:</b> If you return <tt>null</tt>, the language selection dialog will be shown, " +
				"if you return a language code, the language selection dialog will not be shown, and the returned language will be used. If the " +
				"returned language code is a language that is not configured for this installer, the language selection dialog will be shown.</p>",
				String.class, new ScriptParameter[]{new ScriptParameter("languageCode", String.class)})));

		setIcons(icon16, icon24);
	}
}
