/*
 * Checked exception carrying a message, and optionally a causing exception, for an unrecognized
 * Linux distribution.
 */
package com.belbeno.nexpose.install4j;

/**
 * Exception for unknown Linux distributions.
 */
public class UnknownDistroException extends Exception {

	public UnknownDistroException(String message) {
		super(message);
	}
	
	public UnknownDistroException(final String message, final Exception inner) {
		super(message, inner);
	}
}
