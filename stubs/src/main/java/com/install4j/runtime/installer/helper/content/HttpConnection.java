// Stand-in for the installer runtime's HttpConnection (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.helper.content;

import java.net.HttpURLConnection;

/** One HTTP request before it is sent: request headers can still be set. */
public class HttpConnection {
    private final HttpURLConnection connection;

    HttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void setRequestProperty(String name, String value) {
        connection.setRequestProperty(name, value);
    }
}
