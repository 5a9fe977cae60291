// Stand-in for the download manager's HTTP client (outside framework; see README, stubs/): GET over java.net.
package org.jalvirix.updatesys.client.defaultimpl.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jalvirix.updatesys.client.http.HttpClientInterface;
import org.jalvirix.updatesys.client.http.ProxySelectorException;
import org.jalvirix.updatesys.transport.TransportException;
import org.jalvirix.utils.logging2.ConsoleLogImpl;
import org.jalvirix.utils.net.httpconnection.HTTPProxy;

/** Tries the proxies of its selector in turn; the first that answers is remembered as working. */
public class HttpClientImpl implements HttpClientInterface {
    private final ConsoleLogImpl logger;
    private ProxySelectorImpl proxySelector;

    public HttpClientImpl(ConsoleLogImpl logger) {
        this.logger = logger;
    }

    public ConsoleLogImpl getLogger() {
        return logger;
    }

    public ProxySelectorImpl getProxySelector() {
        return proxySelector;
    }

    public void setProxySelector(ProxySelectorImpl proxySelector) {
        this.proxySelector = proxySelector;
    }

    @Override
    public byte[] get(URL url) throws TransportException, InterruptedException, ProxySelectorException {
        TransportException failure = null;
        for (HTTPProxy proxy : proxySelector.getProxies(url)) {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            logger.info("GET " + url + " via " + proxy);
            try {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection(proxy.toProxy());
                if (HttpBackend.getGlobalUserAgent() != null) {
                    connection.setRequestProperty("User-Agent", HttpBackend.getGlobalUserAgent());
                }
                if (connection.getResponseCode() / 100 != 2) {
                    throw new TransportException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    byte[] body = in.readAllBytes();
                    proxySelector.reportSuccess(url, proxy);
                    return body;
                }
            } catch (IOException e) {
                failure = new TransportException(e);
            }
        }
        throw failure;
    }
}
