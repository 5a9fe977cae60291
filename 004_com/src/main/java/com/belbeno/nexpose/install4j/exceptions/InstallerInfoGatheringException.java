package com.belbeno.nexpose.install4j.exceptions;

/**
 * Exception class to be thrown when an installer is unable to gather needed
 * information.
 */
public class InstallerInfoGatheringException extends RuntimeException
{

	public InstallerInfoGatheringException(String message)
	{
		super(message);
	}

	/**
	 * Unchecked, so callers need not declare it; use this form to keep the original cause.
	 */
	public InstallerInfoGatheringException(final String message, final Exception inner)
	{
		super(message, inner);
	}
}
