// Stand-in for the download manager's proxy-selection error (outside framework; see README, stubs/).
package org.jalvirix.updatesys.client.http;

public class ProxySelectorException extends Exception {
    public ProxySelectorException(Throwable cause) {
        super(cause);
    }
}
