/*
 * Unchecked exception whose message becomes the reason shown on failure.
 */
package com.install4j.script;

class PrepFailure extends RuntimeException {

	final I4jScript_Internal_295 outer;

	PrepFailure(I4jScript_Internal_295 outer, String msg) {
		super(msg);this.outer = outer;
	}
}
