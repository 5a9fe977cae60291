/*
 * Loads the donation screen details from the donation server without holding up the install
 * sequence, then publishes them as installer variables. install() sets the defaults
 * donateEnabled=false and donateServerBase first, then returns true while a background thread does
 * the request. On success the thread stores the raw JSON in donateDetails, replaces donateEnabled
 * with the server's flag, tracks that value, and sets "proxy" to true when a real proxy carried
 * the request. Uninstall and rollback do nothing.
 */
package org.jalvirix.install4j.donate;

import com.install4j.api.Util;
import com.install4j.api.actions.AbstractInstallOrUninstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.jalvirix.install4j.WebLogger;
import org.jalvirix.install4j.updatesys.Webinstaller;
import org.jalvirix.storage.JSonStorage;
import org.jalvirix.updatesys.client.defaultimpl.http.HttpClientImpl;
import org.jalvirix.updatesys.client.defaultimpl.http.ProxySelectorImpl;
import org.jalvirix.updatesys.client.http.HttpClientInterface;
import org.jalvirix.utils.logging2.ConsoleLogImpl;
import org.jalvirix.utils.net.httpconnection.HTTPProxy;
import org.jalvirix.utils.net.httpconnection.HTTPProxyStorable;

public class DonateLoadDetailsAction extends AbstractInstallOrUninstallAction {
    /**
     * The request paths are appended directly to this base, so it must end with a slash.
     */
    private String serverBase = "http://donate-server.example:81/fcgi/";

    public String getServerBase() {
        return this.serverBase;
    }

    public void setServerBase(final String serverBase) {
        this.serverBase = serverBase;
    }

    private List<HTTPProxyStorable> proxylist;
    private HttpClientImpl          httpClient;
    private boolean                 proxyVoleEnabled = true;

    public boolean isProxyVoleEnabled() {
        return this.proxyVoleEnabled;
    }

    public void setProxyVoleEnabled(final boolean proxyVoleEnabled) {
        this.proxyVoleEnabled = proxyVoleEnabled;
    }

    /**
     * Builds the client on first use and caches it. It uses the same shared Webinstaller proxy
     * caches and ask-user setting as the donation progress screen.
     */
    public HttpClientInterface createHTTPClient() {
        if (this.httpClient != null) { return this.httpClient; }
        this.httpClient = new HttpClientImpl(new ConsoleLogImpl());
        this.httpClient.setProxySelector(new ProxySelectorImpl() {
            {
                setAskUserForProxyEnabled(true);
            }

            @Override
            protected HashMap<String, List<HTTPProxy>> createCache() {
                return Webinstaller.PROXY_CACHE;
            }

            @Override
            protected HashSet<HTTPProxy> createAllSuccessCache() {
                return Webinstaller.PROXY_ALL_SUCCESS_CACHE;
            }

            @Override
            protected void initProxyVoleSelector() {
                if (DonateLoadDetailsAction.this.isProxyVoleEnabled()) {
                    super.initProxyVoleSelector();
                }
            }
        });
        return this.httpClient;
    }

    @Override
    public boolean install(final InstallerContext context) throws UserCanceledException {
        // Set before the thread starts, so later steps see donations disabled, and a server base,
        // even when the request is slow or fails.
        context.setVariable("donateEnabled", false);
        context.setVariable("donateServerBase", getServerBase());
        new Thread("Async Loading") {
            private List<HTTPProxyStorable> proxylist;

            @Override
            public void run() {

                try {
                    try {

                        System.out.println("Import proxyList");
                        this.proxylist = (List<HTTPProxyStorable>) context.getVariable("proxylist");
                        System.out.println(JSonStorage.toString(this.proxylist));
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    final HttpClientInterface http = createHTTPClient();
                    final URL url;
                    // The query is the language id followed by "&setup", with no parameter names.
                    // url is assigned inline so the proxy lookup below checks the same address.
                    final String json = new String(http.get(url = new URL(getServerBase() + "payment/getDonationScreenDetails?" + context.getLanguageId() + "&setup")), "UTF-8");
                    context.setVariable("donateDetails", json);
                    final DonationDetails details = JSonStorage.restoreFromString(json, DonationDetails.TYPEREF);
                    final boolean enabled = details.isEnabled();
                    context.setVariable("donateEnabled", enabled);
                    new WebLogger("/donation/details/" + enabled).install(context);
                    // Uses the httpClient field that createHTTPClient set above to find out
                    // whether a real proxy served this URL.
                    final List<HTTPProxy> proxies = httpClient.getProxySelector().getProxies(url);
                    if (proxies != null && proxies.size() > 0) {
                        HTTPProxy pused = proxies.get(0);
                        if (pused != null && !pused.isDirect() && !pused.isNone()) {
                            System.out.println("Set proxy");
                            context.setVariable("proxy", true);

                        }
                    }
                } catch (final Throwable e) {
                    Util.log(e);

                }
            }
        }.start();
        return true;
    }

    @Override
    public boolean uninstall(final UninstallerContext context) throws UserCanceledException {
        return true;
    }

    @Override
    public void rollback(final InstallerContext context) {
    }

}
