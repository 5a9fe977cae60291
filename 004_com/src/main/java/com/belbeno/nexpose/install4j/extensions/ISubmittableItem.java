package com.belbeno.nexpose.install4j.extensions;

/**
 * This is a pretty simple interface that just provides information about how
 * to submit something.
 */
public interface ISubmittableItem
{
	/**
	 * Return the string representation of the thing used as the field
	 * for submission.
	 * @return String the string representation of the field.
	 */
	public abstract String getSubmissionField();
}
