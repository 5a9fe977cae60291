/*
 * Runs a desktop helper that either stays resident with a tray icon and local HTTP and HTTPS
 * servers, or launches a single JNLP and exits, depending on the command line. main loads
 * Settings, sets up logging, and parses the arguments into the static jnlpPathOrURL and shortcut
 * fields. It then calls startGUIMode or startLaunchJnlpMode. In GUI mode, later launch requests
 * reach startupPerformed, which parses them and launches on a background thread. The static
 * theInstance is set first in main, and every other static path that dereferences it relies on
 * that.
 */
package it.drarivo.riahelper;

import com.install4j.api.launcher.StartupNotification;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import it.drarivo.riahelper.data.JsonMessage;
import it.drarivo.riahelper.data.Settings;
import it.drarivo.revagent.gui.AboutDialog;
import it.drarivo.revagent.gui.AppStringTable;
import it.drarivo.riahelper.gui.SettingsDialog;
import it.drarivo.riahelper.httphandlers.StaticDocsHandler;
import it.drarivo.riahelper.httphandlers.WebSocketHttpHandler;
import it.drarivo.riahelper.util.AutoUpdater;
import it.drarivo.riahelper.util.CertImporter;
import it.drarivo.riahelper.util.ClientUtil;
import it.drarivo.riahelper.util.HttpUtil;
import it.drarivo.riahelper.util.HttpsHostnameVerifier;
import it.drarivo.riahelper.util.HttpsTrustManager;
import it.drarivo.riahelper.util.JnlpFilesPurger;
import it.drarivo.riahelper.util.Logger;
import it.drarivo.riahelper.util.NetworkSetupWindows;
import it.drarivo.revagent.util.ObjectUtil;
import it.drarivo.riahelper.wsservices.WSRIAHelperServiceImpl;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

public class RIAHelper implements StartupNotification.Listener {
	public static final String APP_URL_PREFIX = "/RIAHelper";

	/**
	 * Values for runningMode, chosen by parseCmdLineParameters; GUI mode is the fallback for any
	 * argument shape not recognised there.
	 */
	public static final int RUN_MODE_GUI = 0;
	public static final int RUN_MODE_LAUNCHJNLP = 1;

	/**
	 * Set once at the start of main; getInstance returns null before that.
	 */
	private static RIAHelper theInstance = null;

	private static int runningMode = RUN_MODE_GUI;
	/**
	 * These three fields are always rewritten together by processMainArgument. An empty
	 * jnlpPathOrURL means GUI mode starts without launching anything. startupPerformed reads them
	 * under the RIAHelper.class lock.
	 */
	private static String jnlpPathOrURL = "";
	private static String jnlpDesktopShortcutName = null;
	private static String jnlpDesktopShortcutExt = null;

	private Settings serverSettings;

	/**
	 * One-shot timer that puts the standard image back after switchToBusyIconTemp shows the busy
	 * one.
	 */
	private Timer trayIconStdStatusRestorerTimer;
	private ImageIcon trayIconStdStatus;
	private ImageIcon trayIconBusyStatus;
	private TrayIcon trayIcon;
	private PopupMenu trayPopupMenu;
	private MenuItem aboutMenuItem;
	private MenuItem settingsMenuItem;
	private MenuItem openLogsFolderMenuItem;
	private MenuItem exitMenuItem;

	/**
	 * Used for every tray menu item; setLookAndFeel replaces it with the look and feel's
	 * Label.font when that font exists.
	 */
	public static Font defaultFont = new Font("Tahoma", Font.PLAIN, 11);

	/**
	 * Any failure is only printed, so the default look and feel and the Tahoma font stay in
	 * effect.
	 */
	private void setLookAndFeel() {
		try {
			// Use the system look and feel
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			Font defMenuItemFont = UIManager.getLookAndFeelDefaults().getFont("Label.font");
			if (defMenuItemFont != null) {
				defaultFont = defMenuItemFont;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds to the configured address, or to all interfaces when the address is null or empty. It
	 * tries the configured port and up to four higher ones: with port 8080 it tries 8080 through
	 * 8084 and stops at the first that binds. Errors are logged, never thrown.
	 */
	public void startHttpServer() {
		try {
			// Init HTTP server
			HttpServer server = HttpServer.create(null, 0);
			int port = serverSettings.getListeningPort();
			boolean continueTrying = true;

			// The upper limit is recomputed from the settings on each pass: configured port plus
			// 5, exclusive.
			while (continueTrying && port < serverSettings.getListeningPort() + 5) {
				try {
					Logger.logMessage("Trying to bind HTTP server to " + serverSettings.getListeningIPAddress()
							+ " port " + port + "...");
					if (serverSettings.getListeningIPAddress() != null
							&& serverSettings.getListeningIPAddress().length() > 0) {
						server.bind(new InetSocketAddress(serverSettings.getListeningIPAddress(), port), 0);
					} else {
						server.bind(new InetSocketAddress(port), 0);
					}

					Logger.logMessage(
							"HTTP server bound to " + serverSettings.getListeningIPAddress() + " port " + port);
					continueTrying = false;
				} catch (Exception ex) {
					Logger.logError("Failed to bind HTTP server to " + serverSettings.getListeningIPAddress() + " port "
							+ port);
					// A failed bind moves to the next port; after the fifth failure the loop
					// condition ends the search.
					port++;
				}
			}

			// Create the WS context
			WSRIAHelperServiceImpl wsStartupService = new WSRIAHelperServiceImpl();
			WebSocketHttpHandler wsHttpHandler = new WebSocketHttpHandler();
			wsHttpHandler.addWSEventsListener(wsStartupService);
			// HttpServer dispatches each request to the context with the longest matching path
			// prefix, so paths under this one reach the WebSocket handler and all others fall to
			// the root handler.
			server.createContext("/RIAHelper/RIAHelperWS", wsHttpHandler);

			// Create HTTP Documents handler
			server.createContext("/", new StaticDocsHandler());

			// Without an executor the server handles exchanges on its single dispatcher thread; a
			// cached pool gives each exchange, including long-lived WebSocket ones, its own
			// thread.
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();

			Path docRootPath = Paths.get(serverSettings.getDocumentRoot());
			Logger.logMessage("RIA Helper (HTTP) started [docroot = " + docRootPath + "]");

		} catch (Exception ex) {
			Logger.logError(ex);
		}
	}

	/**
	 * Returns without starting anything when CertImporter.loadKeyStore reports failure. One JKS
	 * store under the app data SSL folder supplies both the server key and the trusted
	 * certificates. Port search and contexts match startHttpServer. main calls this first, so when
	 * HTTPS takes port P on the same address, the HTTP bind to P fails and HTTP moves to P+1 (for
	 * example 8080 and 8081).
	 */
	public void startHttpsServer() {
		try {
			boolean loadCertsOK = CertImporter.loadKeyStore();
			if (loadCertsOK == false)
				return;

			KeyStore ks = KeyStore.getInstance("JKS");
			char[] password = "KEYSTORE_PASSWORD".toCharArray();

			// try-with-resources closes the stream whether or not load succeeds.
			try (FileInputStream ksIn = new FileInputStream(
					ClientUtil.getAppDataFolderPathname() + "/SSL/" + "RIAHelper" + "KS.ks")) {
				ks.load(ksIn, password);
			}

			KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
			kmf.init(ks, password);

			// Built from the same key store, so client certificates are checked only against the
			// certificates it contains.
			TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
			tmf.init(ks);

			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

			// Init HTTPS server
			HttpsServer server = HttpsServer.create(null, 0);
			int port = serverSettings.getListeningPort();
			boolean continueTrying = true;

			while (continueTrying && port < serverSettings.getListeningPort() + 5) {
				try {
					Logger.logMessage("Trying to bind HTTPS server to " + serverSettings.getListeningIPAddress()
							+ " port " + port + "...");
					if (serverSettings.getListeningIPAddress() != null
							&& serverSettings.getListeningIPAddress().length() > 0) {
						server.bind(new InetSocketAddress(serverSettings.getListeningIPAddress(), port), 0);
					} else {
						server.bind(new InetSocketAddress(port), 0);
					}

					Logger.logMessage(
							"HTTPS server bound to " + serverSettings.getListeningIPAddress() + " port " + port);
					continueTrying = false;
				} catch (Exception ex) {
					Logger.logError("Failed to bind HTTPS server to " + serverSettings.getListeningIPAddress()
							+ " port " + port);
					port++;
				}
			}

			// configure runs for each new connection and applies the context's default parameters
			// plus the client-certificate requirement.
			server.setHttpsConfigurator(new HttpsConfigurator(sslContext) {
				@Override
				public void configure(HttpsParameters params) {
					params.getClientAddress();
					SSLContext c = getSSLContext();

					SSLParameters sslparams = c.getDefaultSSLParameters();

					// Enable client authentication.
					sslparams.setNeedClientAuth(true);
					params.setSSLParameters(sslparams);
				}
			});

			// Create the WS context
			WSRIAHelperServiceImpl wsStartupService = new WSRIAHelperServiceImpl();
			WebSocketHttpHandler wsHttpHandler = new WebSocketHttpHandler();
			wsHttpHandler.addWSEventsListener(wsStartupService);
			server.createContext("/RIAHelper/RIAHelperWS", wsHttpHandler);

			// Create HTTP Documents handler
			server.createContext("/", new StaticDocsHandler());

			server.setExecutor(Executors.newCachedThreadPool());
			server.start();

			Path docRootPath = Paths.get(serverSettings.getDocumentRoot());
			Logger.logMessage("RIA Helper (HTTP) started [docroot = " + docRootPath + "]");

		} catch (Exception ex) {
			Logger.logError(ex);
		}
	}

	public static RIAHelper getInstance() {
		return theInstance;
	}

	public Settings getServerSettings() {
		return serverSettings;
	}

	/**
	 * Disables About, Settings and Exit while a modal dialog is open, so a second dialog can't be
	 * opened from the tray; Open logs folder stays enabled. This needs addTrayMenu to have created
	 * the items.
	 */
	private void setAppModalMenuItemsEnabled(boolean enabled) {
		aboutMenuItem.setEnabled(enabled);
		settingsMenuItem.setEnabled(enabled);
		exitMenuItem.setEnabled(enabled);
	}

	/**
	 * Clearing the field also makes later switchToBusyIconTemp calls do nothing.
	 */
	private void removeTrayIcon() {
		if (trayIcon != null) {
			SystemTray.getSystemTray().remove(trayIcon);
			trayIcon = null;
		}
	}

	/**
	 * Does nothing when the platform has no system tray, which leaves every tray field null.
	 * Otherwise it loads both icon images, builds the menu (About, separator, Settings, Open logs
	 * folder, separator, Exit) and adds the icon. It also creates the restorer timer. Failures are
	 * logged.
	 */
	private void addTrayMenu() {
		if (SystemTray.isSupported()) {
			try {
				URL imageIconStdStatusURL = RIAHelper.class
						.getResource("/it/drarivo/riahelper/images/TrayIconStd.png");
				URL imageIconBusyStatusURL = RIAHelper.class
						.getResource("/it/drarivo/riahelper/images/TrayIconBusy.png");
				trayIconStdStatus = new ImageIcon(imageIconStdStatusURL);
				trayIconBusyStatus = new ImageIcon(imageIconBusyStatusURL);
				trayIcon = new TrayIcon(trayIconStdStatus.getImage());

				trayIcon.setImageAutoSize(true);
				trayIcon.setToolTip("RIA Helper");

				trayPopupMenu = new PopupMenu("RIA Helper");

				aboutMenuItem = new MenuItem(AppStringTable.getInstance().get("tray.about"));
				aboutMenuItem.setFont(defaultFont);
				aboutMenuItem.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						showAboutDialogBox();
					}
				});

				settingsMenuItem = new MenuItem(AppStringTable.getInstance().get("tray.settings"));
				settingsMenuItem.setFont(defaultFont);
				settingsMenuItem.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						showSettingsDialogBox();
					}
				});

				openLogsFolderMenuItem = new MenuItem(AppStringTable.getInstance().get("tray.openLogsFolder"));
				openLogsFolderMenuItem.setFont(defaultFont);
				openLogsFolderMenuItem.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						openLogsFolder();
					}
				});

				exitMenuItem = new MenuItem(AppStringTable.getInstance().get("tray.exit"));
				exitMenuItem.setFont(defaultFont);
				exitMenuItem.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						exitAskConfirmation();
					}
				});

				trayPopupMenu.add(aboutMenuItem);
				trayPopupMenu.addSeparator();
				trayPopupMenu.add(settingsMenuItem);
				trayPopupMenu.add(openLogsFolderMenuItem);
				trayPopupMenu.addSeparator();
				trayPopupMenu.add(exitMenuItem);
				trayIcon.setPopupMenu(trayPopupMenu);

				SystemTray.getSystemTray().add(trayIcon);

				// Runs on the event dispatch thread, because Swing timers fire there.
				ActionListener trayIconStdStatusRestorer = new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						trayIcon.setImage(trayIconStdStatus.getImage());
					}
				};

				// A 1000 ms one-shot timer. Each restart in switchToBusyIconTemp resets the
				// countdown, so the busy image stays until one second after the last call.
				trayIconStdStatusRestorerTimer = new Timer(1000, trayIconStdStatusRestorer);
				trayIconStdStatusRestorerTimer.setRepeats(false);

			} catch (Exception ex) {
				Logger.logError(ex);
			}
		}
	}

	/**
	 * setVisible blocks until a modal dialog closes, so the menu is re-enabled only after the user
	 * dismisses it.
	 */
	public void showAboutDialogBox() throws SecurityException {
		setAppModalMenuItemsEnabled(false);

		AboutDialog aboutDlg = new AboutDialog(null);
		aboutDlg.setModalityType(Dialog.ModalityType.TOOLKIT_MODAL);
		aboutDlg.setAlwaysOnTop(true);
		aboutDlg.setVisible(true);

		setAppModalMenuItemsEnabled(true);
	}

	public void showSettingsDialogBox() throws SecurityException {
		setAppModalMenuItemsEnabled(false);

		SettingsDialog settingsDlg = new SettingsDialog(null, true);
		settingsDlg.setModalityType(Dialog.ModalityType.TOOLKIT_MODAL);
		settingsDlg.setAlwaysOnTop(true);
		settingsDlg.setVisible(true);

		settingsMenuItem.setEnabled(true);

		setAppModalMenuItemsEnabled(true);
	}

	/**
	 * Opens the folder that holds the log file named in Settings, and does nothing if that folder
	 * doesn't exist. Failures are logged.
	 */
	public void openLogsFolder() {
		try {
			String logFilePathname = Settings.getInstance().getLogFilePathname();
			File logFile = new File(logFilePathname);
			File logFolder = logFile.getParentFile();
			if (logFolder.exists()) {
				ClientUtil.showLocalDocument(logFolder.toURI().toURL());
			}
		} catch (Exception ex) {
			Logger.logError(ex);
		}
	}

	/**
	 * Shows a modal Yes/No warning. On Yes it removes the tray icon and ends the JVM with status
	 * 0, so the return true after it is never reached. Any other answer re-enables the menu and
	 * returns false.
	 */
	public boolean exitAskConfirmation() throws HeadlessException, SecurityException {
		setAppModalMenuItemsEnabled(false);

		JOptionPane optPane = new JOptionPane(AppStringTable.getInstance().get("tray.exit.confirm"),
				JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);

		JDialog confDlg = optPane.createDialog(null, "RIA Helper");
		confDlg.setLocationRelativeTo(null);
		confDlg.setAlwaysOnTop(true);
		confDlg.setModalityType(Dialog.ModalityType.TOOLKIT_MODAL);
		confDlg.setVisible(true);

		// getValue holds the Integer of the pressed button.
		if (ObjectUtil.areEqual(optPane.getValue(), new Integer(JOptionPane.YES_OPTION))) {
			removeTrayIcon();
			setAppModalMenuItemsEnabled(true);
			System.exit(0);
			return true;
		} else {
			setAppModalMenuItemsEnabled(true);
			return false;
		}
	}

	/**
	 * Tray icon and Swing timer work is done on the event dispatch thread. Calls from other
	 * threads, such as startupPerformed's caller, are queued with invokeLater, and calls already
	 * on that thread run at once.
	 */
	public void switchToBusyIconTemp() {
		try {
			Runnable localRunnable = new Runnable() {
				@Override
				public void run() {
					// Skips the update when the tray was never created or removeTrayIcon has run.
					if (trayIcon != null) {
						trayIcon.setImage(trayIconBusyStatus.getImage());
						trayIconStdStatusRestorerTimer.restart();
					}
				}
			};
			if (SwingUtilities.isEventDispatchThread()) {
				localRunnable.run();
			} else {
				SwingUtilities.invokeLater(localRunnable);
			}
		} catch (Throwable ex) {
			Logger.logError(ex);
		}
	}

	/**
	 * Walks all UIManager default keys and replaces fonts by key suffix, ignoring case and
	 * skipping keys that aren't Strings. For example, "Button.font" gets defFont, and
	 * "TitledBorder.titleFont" gets the bold variant.
	 */
	public static void applyFontAsDefaultForUIManager(Font defFont) {
		Font defFontStrong = defFont.deriveFont(Font.BOLD);
		Enumeration myEnum = UIManager.getDefaults().keys();
		while (myEnum.hasMoreElements()) {
			Object keyObj = myEnum.nextElement();
			String key = "";
			if (keyObj instanceof String) {
				key = (String) keyObj;
				String keyNormalized = key.trim().toLowerCase();
				if (keyNormalized.endsWith(".font") || keyNormalized.endsWith(".messagefont")
						|| keyNormalized.endsWith(".buttonfont") || keyNormalized.endsWith(".acceleratorfont")
						|| keyNormalized.endsWith(".selectedtabfont")) {
					UIManager.put(key, defFont);
				} else if (keyNormalized.endsWith(".titlefont")) {
					UIManager.put(key, defFontStrong);
				}
			}
		}
	}

	/**
	 * Builds a TLS context whose trust managers come from the platform default trust store, since
	 * init with a null KeyStore selects it. It has no key managers, so no client certificate is
	 * offered. Its socket factory is installed as the default for every later HttpsURLConnection.
	 * Being static synchronized, it shares the RIAHelper.class lock with startupPerformed's
	 * parsing block.
	 */
	public static synchronized void disableHttpsChecks() {
		try {
			// create the trust managers backed by the platform's default trust store
			TrustManagerFactory defaultTmf = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			defaultTmf.init((KeyStore) null);

			TrustManager[] myTMs = defaultTmf.getTrustManagers();

			// create the SSL context using the trust manager
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(null, myTMs, null);

			// create the SSL factory
			SSLSocketFactory sslFactory = ctx.getSocketFactory();

			// install the SSLSocketFactory to the HTTP connection factory
			HttpsURLConnection.setDefaultSSLSocketFactory(sslFactory);

		} catch (Exception ex) {
			Logger.logError(ex);
		}
	}

	public static String getClassName() {
		String thisClassName = RIAHelper.class.getName();
		// Keeps the simple name: "it.drarivo.riahelper.RIAHelper" becomes "RIAHelper", then
		// "RIAHelper.class".
		thisClassName = thisClassName.substring(thisClassName.lastIndexOf(".") + 1, thisClassName.length());
		thisClassName = thisClassName + ".class";
		return thisClassName;
	}

	/**
	 * Runs the resident mode and never returns normally. Labels are loaded before anything builds
	 * menus or dialogs. Both servers start before the tray icon, and the JNLP from the command
	 * line, if any, is launched after the background threads start. The thread then loops forever.
	 */
	private static void startGUIMode() throws InterruptedException, Exception {
		// Load GUI labels
		String strTablePathname = ClientUtil.getAppFolderPathname() + "GUILabels.properties";
		// Must happen before addTrayMenu and exitAskConfirmation look up labels through
		// AppStringTable.getInstance().
		new AppStringTable(strTablePathname);

		disableHttpsChecks();

		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				Logger.logMessage("RIA Helper v1.0.14 shut down");
			}
		});

		String startupStr = ">>>         RIA Helper, v1.0.14, Example Corp (c)         <<<";

		// Divider of dashes with the same length as the banner line.
		StringBuffer dividerBuf = new StringBuffer();
		for (int i = 0; i < startupStr.length(); i++) {
			dividerBuf.append('-');
		}
		String dividerStr = dividerBuf.toString();
		Logger.logRawLine(dividerStr);
		Logger.logRawLine(startupStr);
		Logger.logRawLine(dividerStr);
		Logger.logRawLine(" ");

		long curMaxMemBytes = Runtime.getRuntime().maxMemory();
		// Converts bytes to mebibytes: 268435456 bytes gives 256.0.
		double curMaxMemMegs = (double) curMaxMemBytes / (double) (1024 * 1024);

		Logger.logRawLine("Max VM memory (MB) = " + curMaxMemMegs);
		Logger.logRawLine("os.name = " + System.getProperty("os.name"));
		Logger.logRawLine("user.home = " + System.getProperty("user.home"));
		Logger.logRawLine(" ");

		ClientUtil.startUpdatingJREProps();

		// On Windows, make the system proxy bypass the local helper host
		if (ClientUtil.isWindows()) {
			Logger.logMessage("Fixing proxy configuration to bypass localhost.helper.example...");
			boolean updateSuccess = NetworkSetupWindows.addLocalhostDrariVoBypass();
			if (updateSuccess) {
				Logger.logMessage("Proxy configuration successfully fixed.");
			} else {
				Logger.logWarning("Unable to fix proxy configuration.");
			}
		}

		// Set up both http and https servers
		theInstance.startHttpsServer();
		theInstance.startHttpServer();

		// Add icon to notification area
		theInstance.addTrayMenu();

		// From here on, launches handed to the running instance arrive in startupPerformed.
		StartupNotification.registerStartupListener(RIAHelper.getInstance());
		try {
			if (ClientUtil.isMacOSX()) {
				Logger.logMessage("Registering Mac OS X-specific handlers...");
				MacOSXAppEventsListener.getInstance().registerAsListener();
				Logger.logMessage("Mac OS X-specific handlers registered.");
			}
		} catch (Throwable ex) {
			Logger.logError("Exception setting URI Handler: " + ex.toString());
		}

		// Start the jnlp file purger thread
		String jnlpsFolderPathname = System.getProperty("java.io.tmpdir") + "/" + "RIAHelper";
		// Targets the RIAHelper subfolder of the JVM temp directory.
		JnlpFilesPurger purger = new JnlpFilesPurger(jnlpsFolderPathname);
		purger.startThread();

		// Start the auto-updater thread
		AutoUpdater.getInstance().startThread();

		// Launch the JNLP passed on the command line, if any
		if (jnlpPathOrURL != null && !jnlpPathOrURL.isEmpty()) {
			RIAHelper.getInstance().switchToBusyIconTemp();
			Map<String, Object> statusDetails = new HashMap<String, Object>();
			ClientUtil.launchJnlp(theInstance.getServerSettings(), jnlpPathOrURL, statusDetails, jnlpDesktopShortcutName,
					jnlpDesktopShortcutExt);
		}

		// Every 60 seconds the logger is re-synced with the current serverSettings values, so a
		// changed log setting takes effect within a minute.
		while (true) {
			// loop forever, refreshing the log settings
			Thread.sleep(60000);
			Logger.setLogToFileEnabled(RIAHelper.getInstance().getServerSettings().isLogToFileEnabled());
			Logger.setLogFilePathname(RIAHelper.getInstance().getServerSettings().getLogFilePathname());
		}
	}

	/**
	 * Launch-only mode. It starts no servers, tray icon or background threads, turns file logging
	 * off, and detects JRE properties once instead of starting the updater. It returns
	 * launchJnlp's result, which main uses as the process exit status.
	 */
	private static int startLaunchJnlpMode() throws InterruptedException, Exception {
		// Load GUI labels
		String strTablePathname = ClientUtil.getAppFolderPathname() + "GUILabels.properties";
		new AppStringTable(strTablePathname);

		Logger.setLogToFileEnabled(false);

		disableHttpsChecks();

		ClientUtil.detectInstalledJREProps();

		ClientUtil.detectEmbeddedJREProps();

		// On Windows, make the system proxy bypass the local helper host
		if (ClientUtil.isWindows()) {
			Logger.logMessage("Fixing proxy configuration to bypass localhost.helper.example...");
			boolean updateSuccess = NetworkSetupWindows.addLocalhostDrariVoBypass();
			if (updateSuccess) {
				Logger.logMessage("Proxy configuration successfully fixed.");
			} else {
				Logger.logWarning("Unable to fix proxy configuration.");
			}
		}

		// Launch the JNLP specified on the command line (and return).
		Map<String, Object> statusDetails = new HashMap<String, Object>();
		int exitCode = ClientUtil.launchJnlp(theInstance.getServerSettings(), jnlpPathOrURL, statusDetails,
				jnlpDesktopShortcutName, jnlpDesktopShortcutExt);

		return exitCode;
	}

	/**
	 * One argument gives GUI mode with that argument, first read from a command file when it ends
	 * in ".rhjnlpcmd". "-launchjnlp X" (first word trimmed, any case) gives launch mode with X,
	 * and later arguments are ignored. Any other shape, such as no arguments, keeps GUI mode with
	 * jnlpPathOrURL left at its empty default.
	 */
	private static void parseCmdLineParameters(String[] args) {
		runningMode = RUN_MODE_GUI; // Default is the "normal" GUI mode

		if (args.length == 1) {
			// A single argument: the jnlp path/URL or a command
			runningMode = RUN_MODE_GUI; // Normal GUI mode
			String firstCmdLineArg = args[0];
			if (firstCmdLineArg.toLowerCase().endsWith(".rhjnlpcmd")) {
				firstCmdLineArg = readCommandFile(firstCmdLineArg);
			}

			processMainArgument(firstCmdLineArg);

		} else if (args.length >= 2 && args[0].trim().toLowerCase().equals("-launchjnlp")) {

			runningMode = RUN_MODE_LAUNCHJNLP;

			processMainArgument(args[1]);

		}
	}

	/**
	 * Quotes are stripped from both ends first, so "\"rhjnlp:nop\"" becomes rhjnlp:nop. A value
	 * with one of the two scheme prefixes is handled as a command. Anything else, including a
	 * prefix with nothing after it, is stored as a plain path or URL: "rhjnlp:" alone gives
	 * jnlpPathOrURL "rhjnlp:".
	 */
	private static void processMainArgument(String string) {
		Logger.logMessage("Processing main argument [" + string + "]...");

		String trimmedArgument = string;
		while (trimmedArgument.startsWith("\"")) {
			trimmedArgument = trimmedArgument.substring(1);
		}
		while (trimmedArgument.endsWith("\"")) {
			trimmedArgument = trimmedArgument.substring(0, trimmedArgument.length() - 1);
		}
		String protHandlerURLValue = "";

		if (trimmedArgument.startsWith("rhjnlp:")) {
			// Drops the 7-character prefix "rhjnlp:"; the next branch drops the 8-character
			// "re9jnlp:".
			protHandlerURLValue = trimmedArgument.substring(7);
		} else if (trimmedArgument.startsWith("re9jnlp:")) {
			protHandlerURLValue = trimmedArgument.substring(8);
		}

		if (protHandlerURLValue != null && !protHandlerURLValue.isEmpty()) {

			// A "nop" command, in any case, is stored literally, with no shortcut data.
			if (protHandlerURLValue.equalsIgnoreCase("nop")) {
				jnlpPathOrURL = "nop";
				jnlpDesktopShortcutName = null;
				jnlpDesktopShortcutExt = null;
			} else {
				try {
					Logger.logMessage("Parsing JSON command...");

					protHandlerURLValue = URLDecoder.decode(protHandlerURLValue, "utf-8");
					// If one decode still leaves the encoded quotes around msgType, the text was
					// encoded twice: "%2522" becomes "%22" after the first pass and a quote after
					// the second.
					if (protHandlerURLValue.contains("%22msgType%22")) {
						Logger.logMessage("Double encoded command, performing 2nd decoding");
						protHandlerURLValue = URLDecoder.decode(protHandlerURLValue, "utf-8");
					}

					JsonMessage jsonMsg = JsonMessage.fromJson(protHandlerURLValue);
					Map<String, Object> rqDataMap = jsonMsg.getDataMap();
					// A missing key yields null, and a non-String value throws ClassCastException,
					// which the catch below handles.
					jnlpPathOrURL = (String) rqDataMap.get("jnlpURL");
					jnlpDesktopShortcutName = (String) rqDataMap.get("shortcutName");
					jnlpDesktopShortcutExt = (String) rqDataMap.get("shortcutExt");

					Logger.logMessage("Parsed: [jnlpPathOrURL=" + jnlpPathOrURL
							+ ", jnlpDesktopShortcutName=" + jnlpDesktopShortcutName
							+ ", jnlpDesktopShortcutExt=" + jnlpDesktopShortcutExt
							+ "]");
				} catch (Throwable ex) {
					Logger.logError("Unable to parse JSON command. Exception: " + ex.toString());
					// Any decoding, JSON or cast failure resets all three fields, leaving nothing
					// to launch.
					jnlpPathOrURL = "";
					jnlpDesktopShortcutName = null;
					jnlpDesktopShortcutExt = null;
				}
			}
		} else {
			jnlpPathOrURL = trimmedArgument;
			jnlpDesktopShortcutName = null;
			jnlpDesktopShortcutExt = null;
		}
	}

	/**
	 * Returns only the first line of the file, or "" for an empty file. The file is deleted only
	 * after a successful read. A failed read returns "" and leaves the file in place.
	 */
	private static String readCommandFile(String cmdFilePathname) {
		String readCommand = "";

		try {
			Logger.logMessage("Reading cmd file: " + cmdFilePathname);
			File cmdFile = new File(cmdFilePathname);
			FileReader reader = new FileReader(cmdFile);
			BufferedReader bufReader = new BufferedReader(reader);
			readCommand = bufReader.readLine();
			bufReader.close();
			reader.close();
			// An empty file yields no line
			if (readCommand == null) {
				readCommand = "";
			}

			Logger.logMessage("  > " + readCommand);

			boolean delSuccess = cmdFile.delete();
			if (delSuccess) {
				Logger.logMessage("Cmd file " + cmdFilePathname + " successfully deleted.");
			} else {
				Logger.logWarning("Unabled to delete cmd file " + cmdFilePathname + ".");
			}
		} catch (Exception ex) {
			readCommand = "";
			Logger.logError("Failed to read command file: " + cmdFilePathname + " - Exception: " + ex.toString());
		}

		return readCommand;
	}

	/**
	 * Switches to the busy icon at once. Command-file reading and the launch run on a new thread,
	 * so the calling thread returns right away.
	 */
	@Override
	public void startupPerformed(String passedCmdLine) {

		Logger.logMessage("startupPerformed(\"" + passedCmdLine + "\") has been invoked.");

		RIAHelper.getInstance().switchToBusyIconTemp();

		Thread localThread = new Thread() {
			public void run() {
				String firstCmdLineArg = passedCmdLine;
				if (firstCmdLineArg.toLowerCase().endsWith(".rhjnlpcmd")) {
					firstCmdLineArg = readCommandFile(firstCmdLineArg);
				}

				String launchPathOrURL;
				String launchShortcutName;
				String launchShortcutExt;
				// The parse writes the shared static fields, so it runs under the class lock and
				// copies the results to locals. A concurrent startup can't change them between
				// parsing and this launch.
				synchronized (RIAHelper.class) {
					processMainArgument(firstCmdLineArg);
					launchPathOrURL = jnlpPathOrURL;
					launchShortcutName = jnlpDesktopShortcutName;
					launchShortcutExt = jnlpDesktopShortcutExt;
				}

				Map<String, Object> statusDetails = new HashMap<String, Object>();

				ClientUtil.launchJnlp(theInstance.getServerSettings(), launchPathOrURL, statusDetails,
						launchShortcutName, launchShortcutExt);
			}
		};
		localThread.setName("startupPerformedThread");
		localThread.setPriority(Thread.NORM_PRIORITY);
		localThread.start();
	}

	/**
	 * Settings must load before anything else uses serverSettings; if loading fails, main logs and
	 * returns. Launch mode ends the process with launchJnlp's code. GUI mode doesn't return unless
	 * an exception escapes, which is logged and printed.
	 */
	public static void main(String[] args) {
		try {
			// Load common app settings
			theInstance = new RIAHelper();
			theInstance.setLookAndFeel();
			theInstance.serverSettings = new Settings();
			boolean bSettingsLoadSuccess = theInstance.getServerSettings().loadFromFile();
			if (bSettingsLoadSuccess == false) {
				Logger.logError("Unable to load settings XML file");
				return;
			}

			// Set log handler to file name
			Logger.setLogToFileEnabled(theInstance.getServerSettings().isLogToFileEnabled());
			Logger.setLogFilePathname(theInstance.getServerSettings().getLogFilePathname());

			// Joins the arguments with ", ": {"-launchjnlp", "a.jnlp"} is logged as "-launchjnlp,
			// a.jnlp".
			StringBuilder argsString = new StringBuilder();
			for (int i = 0; i < args.length; i++) {
				if (i > 0)
					argsString.append(", ");
				argsString.append(args[i]);
			}
			Logger.logMessage("RIAHelper launched. Args=[" + argsString.toString() + "]");

			// The user agent carries the OS name and version from system properties and ends with
			// a slash.
			HttpUtil.setUserAgent(
					"RIAHelper v1.0.14/" + System.getProperty("os.name")
							+ " v" + System.getProperty("os.version") + "/");

			parseCmdLineParameters(args);

			if (runningMode == RUN_MODE_GUI) {
				startGUIMode();
			} else if (runningMode == RUN_MODE_LAUNCHJNLP) {
				System.exit(startLaunchJnlpMode());
			}

		} catch (Exception ex) {

			Logger.logError("Main - Exception: " + ex.toString());
			ex.printStackTrace();
		}
	}
}
