package com.belbeno.nexpose.install4j;

/**
 * This exception exists for custom errors that need to be returned when SELinux is being 
 * evaluated.
 */
public class SELinuxException extends Exception {
	
	public SELinuxException(String message) {
		super(message);
	}
	
	/**
	 * Keeps the underlying exception as the cause.
	 */
	public SELinuxException(String message, Exception e) {
		super(message, e);
	}


}
