package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.context.Context;

import javax.swing.JComponent;

/**
 * This interface extends ICustomInstallerScreen with the creation of the screen's
 * component for a given install4j context.
 */
public interface ICustomInstallerScreenCreator extends ICustomInstallerScreen
{
	/**
	 * Builds the screen's component using the supplied install4j context, which callers take from
	 * their own getContext().
	 */
	public JComponent createComponent(Context context);
}
