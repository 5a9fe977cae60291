package com.belbeno.nexpose.install4j.extensions;

/**
 * This interface is implemented by all objects which perform asynchronous installation or 
 * uninstallation steps.  It describes the methods that they must use to interact with the 
 * installer's progress bar and labels.
 */
public interface IInstallerProgressUpdater
{
	/**
	 * Return the current value of the installer's progress bar.
	 * 
	 * @return the current value of the installer's progress bar.
	 */
	public int getProgressComplete();

	/**
	 * Update the value of the installer's progress bar to the specified value and set its 
	 * label to the supplied text.
	 * 
	 * @param nValue  the value to set the progress bar to.
	 * @param string  the label to display with the progress bar.
	 */
	public void setProgressComplete(final int nValue, final String string);


	/**
	 * Set the label for the installer's progress bar to the text supplied and set it to be "failed".
	 * 
	 * @param stText the label text for the progress bar.
	 */
	public void handleFailure(String stText);


	/**
	 * Update the summary at the top of the progress bar.
	 * 
	 * @param stText the new summary text.
	 */
	public void updateSummary(String stText);

	/**
	 * Set the label for the installer's progress bar to the text supplied.
	 * 
	 * @param string the label for the progress bar.
	 */
	public void setLabelText(String string);
}
