// Stand-in for the download manager's proxy selector (outside framework; see README, stubs/): the system
// proxies come from java.net.ProxySelector instead of a proxy-detection library.
package org.jalvirix.updatesys.client.defaultimpl.http;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.jalvirix.updatesys.client.http.ProxySelectorException;
import org.jalvirix.utils.logging2.ConsoleLogImpl;
import org.jalvirix.utils.net.httpconnection.HTTPProxy;

/** Proxies per host, cached; proxies that worked before come first. */
public class ProxySelectorImpl {
    private final ConsoleLogImpl logger;
    private final HashMap<String, List<HTTPProxy>> cache = createCache();
    private final HashSet<HTTPProxy> allSuccessCache = createAllSuccessCache();
    private ProxySelector systemSelector;
    private boolean initialized;

    public ProxySelectorImpl() {
        this(new ConsoleLogImpl());
    }

    public ProxySelectorImpl(ConsoleLogImpl logger) {
        this.logger = logger;
    }

    /** Whether the user may be asked for a proxy; this stand-in has no such dialog. */
    public void setAskUserForProxyEnabled(boolean askUserForProxyEnabled) {
    }

    protected HashMap<String, List<HTTPProxy>> createCache() {
        return new HashMap<>();
    }

    protected HashSet<HTTPProxy> createAllSuccessCache() {
        return new HashSet<>();
    }

    /** Uses the system's proxy settings; without this call every request goes out without a proxy. */
    protected void initProxyVoleSelector() {
        systemSelector = ProxySelector.getDefault();
    }

    public List<HTTPProxy> getProxies(URL url) throws ProxySelectorException {
        synchronized (cache) {
            List<HTTPProxy> proxies = cache.get(key(url));
            if (proxies == null) {
                if (!initialized) {
                    initialized = true;
                    initProxyVoleSelector();
                }
                proxies = new ArrayList<>();
                if (systemSelector != null) {
                    try {
                        for (Proxy proxy : systemSelector.select(url.toURI())) {
                            proxies.add(HTTPProxy.of(proxy));
                        }
                    } catch (URISyntaxException e) {
                        throw new ProxySelectorException(e);
                    }
                }
                if (proxies.isEmpty()) {
                    proxies.add(HTTPProxy.NONE);
                }
                proxies.sort((a, b) -> Boolean.compare(!allSuccessCache.contains(a), !allSuccessCache.contains(b)));
                cache.put(key(url), proxies);
                logger.info("proxies for " + key(url) + ": " + proxies);
            }
            return proxies;
        }
    }

    void reportSuccess(URL url, HTTPProxy proxy) {
        synchronized (cache) {
            allSuccessCache.add(proxy);
            List<HTTPProxy> proxies = cache.get(key(url));
            proxies.remove(proxy);
            proxies.add(0, proxy);
        }
    }

    private static String key(URL url) {
        return url.getProtocol() + "://" + url.getHost() + ":" + url.getPort();
    }
}
