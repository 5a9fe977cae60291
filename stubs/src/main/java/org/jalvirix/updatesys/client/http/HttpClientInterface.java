// Stand-in for the download manager's update-system HTTP client interface (outside framework; see README, stubs/).
package org.jalvirix.updatesys.client.http;

import java.net.URL;

import org.jalvirix.updatesys.transport.TransportException;

public interface HttpClientInterface {
    /** Fetches the URL and returns the response body. */
    byte[] get(URL url) throws TransportException, InterruptedException, ProxySelectorException;
}
