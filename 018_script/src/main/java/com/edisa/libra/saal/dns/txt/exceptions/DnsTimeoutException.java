// Company code the installer scripts call (018, 077), written from its callers.
package com.edisa.libra.saal.dns.txt.exceptions;

/** El servidor DNS no ha respondido a tiempo. */
public class DnsTimeoutException extends Exception {
    private static final long serialVersionUID = 1L;

    public DnsTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
