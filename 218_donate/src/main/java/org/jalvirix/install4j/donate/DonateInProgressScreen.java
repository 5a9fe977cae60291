/*
 * Shows a wizard screen that creates a donation on the donation server, opens its payment page in
 * the browser and waits until the server reports an outcome. activated() copies the donation
 * choices from installer variables into fields, hides Back and Cancel, and starts a background
 * thread. That thread builds request URLs with toQuery and fetches them through getPage, which
 * reuses one lazily built HTTP client and sets the installer variable "proxy" when a real proxy
 * carried the request. Each outcome is handed to the Swing event thread, which finishes the
 * progress bar built in createComponent and moves the wizard forward or back.
 */
package org.jalvirix.install4j.donate;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.AbstractInstallerScreen;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.jalvirix.install4j.WebLogger;
import org.jalvirix.install4j.updatesys.Webinstaller;
import org.jalvirix.storage.JSonStorage;
import org.jalvirix.storage.StorageException;
import org.jalvirix.storage.TypeRef;
import org.jalvirix.swing.MigPanel;
import org.jalvirix.updatesys.client.defaultimpl.http.HttpClientImpl;
import org.jalvirix.updatesys.client.defaultimpl.http.ProxySelectorImpl;
import org.jalvirix.updatesys.client.http.HttpClientInterface;
import org.jalvirix.updatesys.client.http.ProxySelectorException;
import org.jalvirix.updatesys.transport.TransportException;
import org.jalvirix.utils.Application;
import org.jalvirix.utils.IO;
import org.jalvirix.utils.encoding.URLEncode;
import org.jalvirix.utils.logging2.ConsoleLogImpl;
import org.jalvirix.utils.net.httpconnection.HTTPProxy;
import org.jalvirix.utils.net.httpconnection.HTTPProxyStorable;
import org.jalvirix.utils.os.CrossSystem;
import org.jalvirix.utils.swing.EDTRunner;
import org.jalvirix.utils.swing.SwingUtils;
import org.jalvirix.utils.swing.dialog.ContainerDialog;

public class DonateInProgressScreen extends AbstractInstallerScreen {

    private List<HTTPProxyStorable> proxylist;
    private HttpClientImpl          httpClient;
    /**
     * When false, the proxy selector built in createHTTPClient skips its proxy-vole setup, because
     * the initProxyVoleSelector override only calls super while this flag is true.
     */
    private boolean                 proxyVoleEnabled = true;

    public boolean isProxyVoleEnabled() {
        return proxyVoleEnabled;
    }

    public void setProxyVoleEnabled(final boolean proxyVoleEnabled) {
        this.proxyVoleEnabled = proxyVoleEnabled;
    }

    /**
     * Builds the client on the first call and caches it in httpClient, so every later call and
     * getPage share one instance. The selector gets the static Webinstaller caches, so proxy
     * results found by other installer steps in this process are reused here. It may ask the user
     * for proxy settings.
     */
    public HttpClientInterface createHTTPClient() {
        if (this.httpClient != null) { return this.httpClient; }
        this.httpClient = new HttpClientImpl(new ConsoleLogImpl());
        this.httpClient.setProxySelector(new ProxySelectorImpl(this.httpClient.getLogger()) {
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
                if (DonateInProgressScreen.this.isProxyVoleEnabled()) {
                    super.initProxyVoleSelector();
                }
            }
        });
        return this.httpClient;
    }

    /**
     * Filled by activated from installer variables and read later by the background thread, so
     * activated must run before that thread starts.
     */
    double        amount;
    String[]      categories;
    String        currency;
    String        note;
    boolean       recurring;
    JProgressBar  prg;
    String        provider;

    @Override
    public void activated() {
        super.activated();
        WebLogger.track(getInstallerContext(), "/donation/setup/screenprogress/activated");

        // Cast through Number, so any numeric variable type works; a missing variable makes
        // activated throw before the thread starts.
        this.amount = ((Number) getInstallerContext().getVariable("DONATE_AMOUNT")).doubleValue();
        this.categories = (String[]) getInstallerContext().getVariable("DONATE_CATEGORIES");
        this.currency = (String) getInstallerContext().getVariable("DONATE_CURRENCY");
        this.note = (String) getInstallerContext().getVariable("DONATE_NOTE");
        this.recurring = getInstallerContext().getBooleanVariable("DONATE_RECURRING");
        this.provider = (String) getInstallerContext().getVariable("DONATE_PROVIDER");
        // A failure to read or print the proxy list is only printed, so the screen still goes on
        // to start the donation.
        try {

            System.out.println("Import proxyList");
            this.proxylist = (List<HTTPProxyStorable>) getInstallerContext().getVariable("proxylist");
            System.out.println(JSonStorage.toString(this.proxylist));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getInstallerContext().getWizardContext().setCancelButtonVisible(false);
        getInstallerContext().getWizardContext().setBackButtonVisible(false);
        // The Next button stays usable, so the user can leave the screen without waiting for the
        // payment.
        getInstallerContext().getWizardContext().setNextButtonText(getMessage("donate_next_without"));
        new Thread("Performing Donation") {
            // Serializes each argument to JSON, encodes it per RFC 2396 and joins the results with
            // '&', without parameter names. The server therefore reads values by position:
            // toQuery(a, b) gives encoded-JSON(a) + "&" + encoded-JSON(b). With no arguments it
            // returns an empty string.
            protected String toQuery(final Object... objects) throws UnsupportedEncodingException, StorageException {

                final StringBuilder sb = new StringBuilder();
                for (final Object object : objects) {
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(URLEncode.encodeRFC2396(JSonStorage.serializeToJson(object)));
                }
                return sb.toString();
            }

            @Override
            public void run() {

                // Tags the request with its origin, the setup id and the operating system.
                final HashMap<String, String> custom = new HashMap<String, String>();
                custom.put("source", "setup2");
                custom.put("setupID", getInstallerContext().getCompilerVariable("id"));
                custom.put("os", CrossSystem.getOS().name());
                // Read as Object and concatenated, so a missing variable becomes the text "null",
                // the URL constructor throws, and the fallback in the catch block runs.
                final Object base = getInstallerContext().getVariable("donateServerBase");
                try {
                    WebLogger.track(getInstallerContext(), "/donation/setup/screenprogress/create");
                    // The argument order (provider, currency, amount, recurring, custom,
                    // categories, note) is the positional contract with the server; the fallback
                    // call below keeps the same order.
                    URL url = new URL(base + "payment/createDonation?" + toQuery(DonateInProgressScreen.this.provider, DonateInProgressScreen.this.currency, DonateInProgressScreen.this.amount, DonateInProgressScreen.this.recurring, custom, DonateInProgressScreen.this.categories, DonateInProgressScreen.this.note));
                    String json = getPage(url);
                    // The response body is a JSON string holding the transaction id that the
                    // redirect and status requests use.
                    final String transactionID = JSonStorage.restoreFromString(json, TypeRef.STRING);
                    WebLogger.track(getInstallerContext(), "/donation/setup/screenprogress/redirect");
                    CrossSystem.openURL(getInstallerContext().getVariable("donateServerBase") + "payment/donationRedirect?" + toQuery(transactionID));
                    // Polls the status about once per second with no limit. It ends only on
                    // CANCELED, FAILED or DONE, or when an exception reaches the catch block; any
                    // other status falls through the switch to the sleep.
                    while (true) {

                        url = new URL(getInstallerContext().getVariable("donateServerBase") + "payment/getStatus?" + toQuery(transactionID));
                        json = getPage(url);
                        Util.logInfo(this, json);
                        final TransactionStatus enu = JSonStorage.restoreFromString(json, new TypeRef<TransactionStatus>() {
                        });
                        switch (enu) {
                        case CANCELED:
                            WebLogger.track(getInstallerContext(), "/donation/setup/screenprogress/canceled");
                            // Progress bar and wizard changes are handed to the Swing event thread
                            // rather than made from this worker thread.
                            new EDTRunner() {
                                @Override
                                protected void runInEDT() {
                                    DonateInProgressScreen.this.prg.setIndeterminate(false);
                                    DonateInProgressScreen.this.prg.setValue(100);
                                    // A canceled payment moves forward, the same as a finished
                                    // one, not back to the choice screen.
                                    getInstallerContext().getWizardContext().pressNextButton();
                                }
                            };
                            return;
                        case FAILED:
                            WebLogger.track(getInstallerContext(), "/donation/setup/screenprogress/failed");
                            /* error */
                            new EDTRunner() {
                                @Override
                                protected void runInEDT() {
                                    DonateInProgressScreen.this.prg.setIndeterminate(false);
                                    DonateInProgressScreen.this.prg.setValue(100);
                                    Util.showErrorMessage(getInstallerContext().getMessage("donate_failed"));
                                    // A failed payment returns to the previous screen so the user
                                    // can try again.
                                    getInstallerContext().getWizardContext().pressPreviousButton();
                                }
                            };
                            return;
                        case DONE:
                            WebLogger.track(getInstallerContext(), "/donation/setup/screenprogress/success");
                            /* done */
                            final File cfg = new File(getInstallerContext().getInstallationDirectory(), "cfg");
                            cfg.mkdirs();
                            File donation = null;
                            int i = 0;
                            // Picks the first unused name. If donation_0.json and donation_1.json
                            // exist, i takes the values 0, 1 and 2, and donation_2.json is
                            // written.
                            do {

                                donation = new File(cfg, "donation_" + (i++) + ".json");
                            } while (donation.exists());
                            // The record saved on success holds the chosen values, the transaction
                            // id and the current time in milliseconds.
                            final Transaction transaction = new Transaction();
                            transaction.setAmount(DonateInProgressScreen.this.amount);
                            transaction.setProvider(DonateInProgressScreen.this.provider);
                            transaction.setCategories(DonateInProgressScreen.this.categories);
                            transaction.setCurrency(DonateInProgressScreen.this.currency);
                            transaction.setNote(DonateInProgressScreen.this.note);
                            transaction.setTid(transactionID);
                            transaction.setTime(System.currentTimeMillis());
                            IO.writeStringToFile(donation, JSonStorage.serializeToJson(transaction));
                            new EDTRunner() {
                                @Override
                                protected void runInEDT() {
                                    DonateInProgressScreen.this.prg.setIndeterminate(false);
                                    DonateInProgressScreen.this.prg.setValue(100);
                                    getInstallerContext().getWizardContext().pressNextButton();
                                }
                            };
                            return;
                        }
                        Thread.sleep(1000);
                    }
                } catch (final Throwable e) {
                    try {

                        WebLogger.track(getInstallerContext(), "/donation/setup/screenprogress/exception/" + URLEncode.encodeRFC2396(e.getMessage()));
                    } catch (final UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                    new EDTRunner() {
                        @Override
                        protected void runInEDT() {

                            final HashMap<String, String> custom = new HashMap<String, String>();
                            // The fallback request carries its own source tag and no setupID.
                            custom.put("source", "setup2Fallback");
                            custom.put("os", CrossSystem.getOS().name());
                            Util.log(e);
                            try {

                               CrossSystem.openURL(getInstallerContext().getVariable("donateServerBase") + "payment/fallbackDonation?" + toQuery(DonateInProgressScreen.this.provider, DonateInProgressScreen.this.currency, DonateInProgressScreen.this.amount, DonateInProgressScreen.this.recurring, custom, DonateInProgressScreen.this.categories, DonateInProgressScreen.this.note));
                            } catch (Throwable e) {
                                Util.log(e);
                            }
                            Util.showErrorMessage(getInstallerContext().getMessage("donate_failed"));
                            getInstallerContext().getWizardContext().pressNextButton();
                        }
                    };
                    return;
                }

            }

        }.start();
    }

    /**
     * Builds a bold heading across the top, a left panel with the status label and progress bar,
     * and a heart image aligned to the bottom right. prg is set here, and the background thread
     * later writes to it.
     */
    @Override
    public JComponent createComponent() {
        final MigPanel p = new MigPanel("ins 0", "[grow,fill][]0", "[]");

        final URL stream = Application.getRessourceURL("tafel_herz.png");
        final MigPanel left = new MigPanel("ins 0,wrap 3", "[][][]", "[]");

        p.add(SwingUtils.toBold(new JLabel(getMessage("donate_inprogress"))), "spanx");
        p.add(left, "pushy,growy");
        try {
            // If the image resource is missing, a plain "ICON" label stands in. If reading it
            // fails, the error is logged and the image is left out.
            final JLabel icon = stream == null ? new JLabel("ICON") : new JLabel(new ImageIcon(ImageIO.read(stream)));
            icon.setBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, Color.gray));
            p.add(icon, "aligny bottom");
        } catch (final IOException e) {
            Util.log(e);
        }
        this.prg = new JProgressBar();
        // Stays indeterminate until the background thread reaches an outcome and fills it to 100.
        this.prg.setIndeterminate(true);
        this.prg.setString(getMessage("donate_progressbar"));
        this.prg.setStringPainted(true);

        left.add(new JLabel(getMessage("donate_status")));
        left.add(this.prg, "spanx,pushx,growx,gaptop 35");

        return p;
    }

    public String getSubTitle() {
        return getMessage("donate_description");
    }

    public String getTitle() {
        return getMessage("donate_title");
    }

    /**
     * Shows the component in a dialog without an installer. getMessage then has no context and
     * returns the raw message keys.
     */
    public static void main(final String[] args) {
        new ContainerDialog(0, "", (JPanel) new DonateInProgressScreen().createComponent(), null, null, null).show();
    }

    /**
     * Returns the key itself when no installer context exists, as in main.
     */
    private String getMessage(final String string) {
        final InstallerContext context = getInstallerContext();
        if (context == null) { return string; }
        return context.getMessage(string);
    }

    @Override
    public boolean isFillHorizontal() {
        return true;
    }

    @Override
    public boolean isFillVertical() {
        return true;
    }

    /**
     * Fetches the URL and decodes the body as UTF-8, then asks the shared selector which proxies
     * apply to that URL. If the first one is neither direct nor none, it sets "proxy" to true.
     * Nothing here ever sets the variable back to false.
     */
    public String getPage(URL url) throws UnsupportedEncodingException, TransportException, InterruptedException, ProxySelectorException {
        final HttpClientInterface http = createHTTPClient();
        final String json = new String(http.get(url), "UTF-8");
        // Reads this.httpClient directly, which is safe to dereference only because
        // createHTTPClient above has just ensured it is set.
        final List<HTTPProxy> proxies = this.httpClient.getProxySelector().getProxies(url);
        System.out.println(proxies);
        if (proxies != null && proxies.size() > 0) {
            HTTPProxy pused = proxies.get(0);
            System.out.println(pused);
            if (pused != null && !pused.isDirect() && !pused.isNone()) {
                System.out.println("Set proxy");
                getInstallerContext().setVariable("proxy", true);

            }
        }

        return json;
    }

}
