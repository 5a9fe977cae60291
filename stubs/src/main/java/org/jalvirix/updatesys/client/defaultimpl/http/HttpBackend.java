// Stand-in for the download manager's HTTP backend settings (outside framework; see README, stubs/).
package org.jalvirix.updatesys.client.defaultimpl.http;

/** The user agent that every request of {@link HttpClientImpl} sends. */
public class HttpBackend {
    private static volatile String globalUserAgent;

    public static void setGlobalUserAgent(String userAgent) {
        globalUserAgent = userAgent;
    }

    static String getGlobalUserAgent() {
        return globalUserAgent;
    }
}
