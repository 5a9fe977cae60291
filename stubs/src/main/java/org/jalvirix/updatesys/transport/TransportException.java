// Stand-in for the download manager's transport error (outside framework; see README, stubs/).
package org.jalvirix.updatesys.transport;

public class TransportException extends Exception {
    public TransportException(String message) {
        super(message);
    }

    public TransportException(Throwable cause) {
        super(cause);
    }
}
