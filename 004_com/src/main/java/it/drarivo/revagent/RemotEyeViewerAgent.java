package it.drarivo.revagent;

import com.apple.eawt.AboutHandler;
import com.apple.eawt.AppEvent;
import com.apple.eawt.Application;
import com.install4j.api.launcher.StartupNotification;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import it.drarivo.revagent.data.JsonMessage;
import it.drarivo.revagent.data.Settings;
import it.drarivo.revagent.gui.AboutDialog;
import it.drarivo.revagent.gui.AppStringTable;
import it.drarivo.revagent.gui.SettingsDialog;
import it.drarivo.revagent.httphandlers.StaticDocsHandler;
import it.drarivo.revagent.httphandlers.WebSocketHttpHandler;
import it.drarivo.revagent.jnlp.JnlpFilesPurger;
import it.drarivo.revagent.jnlp.ViewerInstancesManager;
import it.drarivo.revagent.util.AutoUpdater;
import it.drarivo.revagent.util.CertImporter;
import it.drarivo.revagent.util.ClientUtil;
import it.drarivo.revagent.util.HttpUtil;
import it.drarivo.revagent.util.HttpsHostnameVerifier;
import it.drarivo.revagent.util.HttpsTrustManager;
import it.drarivo.revagent.util.Logger;
import it.drarivo.revagent.util.NetworkSetupWindows;
import it.drarivo.revagent.util.ObjectUtil;
import it.drarivo.revagent.wsservices.WSREVAgentServiceImpl;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.Image;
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
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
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

public class RemotEyeViewerAgent implements StartupNotification.Listener {

	// Costanti

	public static final String APP_URL_PREFIX = "/REVAgent";

	public static final int RUN_MODE_GUI          = 0;
	public static final int RUN_MODE_LAUNCHJNLP   = 1;

	// Riferimento all'oggetto singleton
	private static RemotEyeViewerAgent theInstance = null;

	// Modalità di funzionamento (GUI/JNLP)
	private static int runningMode = RUN_MODE_GUI;

	// Parametri da riga di comando
	private static String jnlpPathOrURL                  = "";
	private static String jnlpDesktopShortcutName        = null;
	private static String jnlpDesktopShortcutExt         = null;
	private static String appCommand                     = null;

	// Impostazioni dell'applicazione
	private Settings serverSettings;

	// Variabili utilizzate per l'interfaccia grafica (icona in
	// tray e dialog box impostazioni)
	private ArrayList<Image> frameIconImages  = new ArrayList<Image>();
	private Timer trayIconStdStatusRestorerTimer;
	private ImageIcon trayIconStdStatus;
	private ImageIcon trayIconBusyStatus;
	private TrayIcon trayIcon;
	private PopupMenu trayPopupMenu;
	private MenuItem aboutMenuItem;
	private MenuItem settingsMenuItem;
	private MenuItem openLogsFolderMenuItem;
	private MenuItem exitMenuItem;

	// Font da usare di default
	public static Font defaultFont = new Font("Tahoma", Font.PLAIN, 11);

	/**
	 * Imposta "l'aspetto" delle GUI dell'applicazione tramite installazione
	 * del L&F "di sistema".
	 */
	private void setLookAndFeel() {

		try {

			// Utilizza il L&F "di sistema" (Windows, Linux, Mac)
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

			// Tentativo di utilizzare il font di default nell'interfaccia
			Font defMenuItemFont = UIManager.getLookAndFeelDefaults().getFont("Label.font");
			if (defMenuItemFont != null) {
				defaultFont = defMenuItemFont;
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Avvia il server HTTP.
	 */
	public void startHttpServer() {

		try {

			// Configurazione del server HTTP
			HttpServer server = HttpServer.create(null, 0);

			// Tenta di avviare il server specificando le porte da utilizzare
			int port = serverSettings.getListeningPort();
			boolean continueTrying = true;

			while (continueTrying && port < (serverSettings.getListeningPort() + 5)) {

				try {

					Logger.logMessage("Trying to bind HTTP server to " + serverSettings.getListeningIPAddress() + " port " + port + "...");

					if (serverSettings.getListeningIPAddress() != null && serverSettings.getListeningIPAddress().length() > 0) {
						server.bind(new InetSocketAddress(serverSettings.getListeningIPAddress(), port), 0);
					} else {
						server.bind(new InetSocketAddress(port), 0);
					}

					Logger.logMessage("HTTP server bound to " + serverSettings.getListeningIPAddress() + " port " + port);

					continueTrying = false;

				} catch (Exception ex) {

					Logger.logError("Failed to bind HTTP server to " + serverSettings.getListeningIPAddress() + " port " + port);
					port = port + 1;

				}
			}

			// Imposta il canale "/REVAgent/REVAgentWS" per il servizio
			// Websocket di REVAgent
			WSREVAgentServiceImpl wsStartupService = new WSREVAgentServiceImpl();
			WebSocketHttpHandler wsHttpHandler = new WebSocketHttpHandler();
			wsHttpHandler.addWSEventsListener(wsStartupService);
			server.createContext("/REVAgent/REVAgentWS", wsHttpHandler);

			// Imposta l'handler per servire i file statici (docroot)
			server.createContext("/", new StaticDocsHandler());

			// Avvia il server
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();

			Logger.logMessage("RemotEye Viewer Agent (HTTP) started [docroot = " + serverSettings.getDocumentRoot() + "]");

		} catch (Exception ex) {

			Logger.logError("Error during startup of the HTTP server: " + ex.toString());
			ex.printStackTrace();

		}

	}

	/**
	 * Avvia il server HTTPS.
	 */
	public void startHttpsServer() {

		try {

			// Verifica e importa il certificato client/server, se occorre

			if (!CertImporter.loadKeyStore()) return;

			// Gestione SSL del server HTTPS

			// initialise the SSL context
			String ksFilePathname = ClientUtil.getAppFolderPathname();
			if (!ksFilePathname.isEmpty()) ksFilePathname = ksFilePathname + "/../";
			ksFilePathname = ksFilePathname + "ssl/REVAgentKS.ks";

			KeyStore ks = KeyStore.getInstance("JKS");
			char[] password = "KEYSTORE_PASSWORD".toCharArray();

			try (FileInputStream ksStream = new FileInputStream(ksFilePathname)) {
				ks.load(ksStream, password);
			}

			KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");

			kmf.init(ks, password);

			TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");

			tmf.init(ks);

			SSLContext sslContext = SSLContext.getInstance("TLS");

			sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

			// Configurazione del server HTTPS
			HttpsServer server = HttpsServer.create(null, 0);

			// Tenta di avviare il server specificando le porte da utilizzare
			int port = serverSettings.getListeningPort();
			boolean continueTrying = true;

			while (continueTrying && port < (serverSettings.getListeningPort() + 5)) {

				try {

					Logger.logMessage("Trying to bind HTTPS server to " + serverSettings.getListeningIPAddress() + " port " + port + "...");

					if (serverSettings.getListeningIPAddress() != null && serverSettings.getListeningIPAddress().length() > 0) {
						server.bind(new InetSocketAddress(serverSettings.getListeningIPAddress(), port), 0);
					} else {
						server.bind(new InetSocketAddress(port), 0);
					}

					Logger.logMessage("HTTPS server bound to " + serverSettings.getListeningIPAddress() + " port " + port);

					continueTrying = false;

				} catch (Exception ex) {

					Logger.logError("Failed to bind HTTPS server to " + serverSettings.getListeningIPAddress() + " port " + port);
					port = port + 1;

				}
			}

			server.setHttpsConfigurator(new HttpsConfigurator(sslContext) {
				public void configure(HttpsParameters params) {

					// get remote address if needed
					params.getClientAddress();

					// get the default parameters
					SSLContext c = getSSLContext();
					SSLParameters sslparams = c.getDefaultSSLParameters();

					sslparams.setNeedClientAuth(true);

					params.setSSLParameters(sslparams);

				}
			});

			// Imposta il canale "/REVAgent/REVAgentWS" per il servizio
			// Websocket di REVAgent
			WSREVAgentServiceImpl wsStartupService = new WSREVAgentServiceImpl();
			WebSocketHttpHandler wsHttpHandler = new WebSocketHttpHandler();
			wsHttpHandler.addWSEventsListener(wsStartupService);
			server.createContext("/REVAgent/REVAgentWS", wsHttpHandler);

			// Imposta l'handler per servire i file statici (docroot)
			server.createContext("/", new StaticDocsHandler());

			// Avvia il server
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();

			Logger.logMessage("RemotEye Viewer Agent (HTTPS) started [docroot = " + serverSettings.getDocumentRoot() + "]");

		} catch (Exception ex) {

			Logger.logError("Error during startup of the HTTPS server: " + ex.toString());
			ex.printStackTrace();

		}

	}

	/**
	 * Restituisce l'oggetto singleton.
	 *
	 * @return
	 */
	public static RemotEyeViewerAgent getInstance() {
		return theInstance;
	}

	/**
	 * Restituisce le impostazioni.
	 *
	 * @return
	 */
	public Settings getServerSettings() {
		return serverSettings;
	}

	/**
	 * Attiva o disattiva i menù dell'applicazione.
	 *
	 * @param enabled
	 */
	private void setAppModalMenuItemsEnabled(boolean enabled) {

		if (aboutMenuItem != null) {
			aboutMenuItem.setEnabled(enabled);
		}

		if (settingsMenuItem != null) {
			settingsMenuItem.setEnabled(enabled);
		}

		if (exitMenuItem != null) {
			exitMenuItem.setEnabled(enabled);
		}

	}

	/**
	 * Carica le immagini impostate come icone del frame.
	 */
	private void loadFrameIconImages() {

		ImageIcon iconImage16 = new ImageIcon(getClass().getResource("/it/drarivo/revagent/images/REIcon_16x16.png"));
		frameIconImages.add(iconImage16.getImage());

		ImageIcon iconImage32 = new ImageIcon(getClass().getResource("/it/drarivo/revagent/images/REIcon_32x32.png"));
		frameIconImages.add(iconImage32.getImage());

		ImageIcon iconImage64 = new ImageIcon(getClass().getResource("/it/drarivo/revagent/images/REIcon_64x64.png"));
		frameIconImages.add(iconImage64.getImage());

	}

	/**
	 * Restituisce (dopo averle caricate) le immagini impostate come icone del
	 * frame.
	 *
	 * @return
	 */
	public ArrayList<Image> getFrameIconImages() {
		return frameIconImages;
	}

	/**
	 * Rimuove l'icona dal system tray.
	 */
	private void removeTrayIcon() {

		if (trayIcon != null) {

			SystemTray.getSystemTray().remove(trayIcon);
			trayIcon = null;

		}

	}

	/**
	 * Configura il system tray (se supportato, non su Linux).
	 */
	private void addTrayMenu() {

		if (SystemTray.isSupported() && !ClientUtil.isLinux()) {

			try {

				// Caricamento delle icone per lo stato FISSO e occupato

				URL imageIconStdStatusURL  = RemotEyeViewerAgent.class.getResource("/it/drarivo/revagent/images/TrayIconStd.png");
				URL imageIconBusyStatusURL = RemotEyeViewerAgent.class.getResource("/it/drarivo/revagent/images/TrayIconBusy.png");

				trayIconStdStatus  = new ImageIcon(imageIconStdStatusURL);
				trayIconBusyStatus = new ImageIcon(imageIconBusyStatusURL);

				// Creazione dell'oggetto TrayIcon

				trayIcon = new TrayIcon(trayIconStdStatus.getImage());
				trayIcon.setImageAutoSize(true);
				trayIcon.setToolTip("RemotEye Viewer Agent");

				// Creazione e aggiunta dei menu al PopupMenu

				trayPopupMenu = new PopupMenu("RemotEye Viewer Agent");

				// -- menu item ABOUT

				aboutMenuItem = new MenuItem(AppStringTable.getInstance().get("tray.about"));
				aboutMenuItem.setFont(defaultFont);
				aboutMenuItem.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						showAboutDialogBox();
					}

				});

				// -- menu item SETTINGS

				settingsMenuItem = new MenuItem(AppStringTable.getInstance().get("tray.settings"));
				settingsMenuItem.setFont(defaultFont);
				settingsMenuItem.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						showSettingsDialogBox();
					}

				});

				// -- menu item LOGS FOLDER

				openLogsFolderMenuItem = new MenuItem(AppStringTable.getInstance().get("tray.openLogsFolder"));
				openLogsFolderMenuItem.setFont(defaultFont);
				openLogsFolderMenuItem.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						openLogsFolder();
					}

				});

				// -- menu item EXIT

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

				// Aggiunta dell'icona nell'area di notifica

				SystemTray.getSystemTray().add(trayIcon);

				// Preparazione del timer per il ripristino dell'icona stdStatus

				ActionListener trayIconStdStatusRestorer = new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						if (trayIcon != null && trayIconStdStatus != null) {
							trayIcon.setImage(trayIconStdStatus.getImage());
						}
					}

				};

				trayIconStdStatusRestorerTimer = new Timer(1000, trayIconStdStatusRestorer);
				trayIconStdStatusRestorerTimer.setRepeats(false);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Mostra la finestra di dialogo relativa a About.
	 *
	 * @throws SecurityException
	 */
	public void showAboutDialogBox() throws SecurityException {

		setAppModalMenuItemsEnabled(false);

		AboutDialog aboutDlg = new AboutDialog(null);
		aboutDlg.setModalityType(Dialog.ModalityType.TOOLKIT_MODAL);
		aboutDlg.setAlwaysOnTop(true);
		aboutDlg.setVisible(true);

		setAppModalMenuItemsEnabled(true);

	}

	/**
	 * Mostra la finestra di dialogo delle impostazioni dell'applicazione.
	 *
	 * @throws SecurityException
	 */
	public void showSettingsDialogBox() throws SecurityException {

		setAppModalMenuItemsEnabled(false);

		SettingsDialog settingsDlg = new SettingsDialog(null, true);
		settingsDlg.setModalityType(Dialog.ModalityType.TOOLKIT_MODAL);
		settingsDlg.setAlwaysOnTop(true);
		settingsDlg.setVisible(true);

		setAppModalMenuItemsEnabled(true);
	}

	/**
	 * Apre la cartella contenente i log con il browser di default di sistema.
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
			ex.printStackTrace();
		}

	}

	/**
	 * Chiede conferma tramite dialog box, prima di chiudere l'applicazione.
	 *
	 * @return
	 * @throws HeadlessException
	 * @throws SecurityException
	 */
	public boolean exitAskConfirmation() throws HeadlessException, SecurityException {

		setAppModalMenuItemsEnabled(false);

		JOptionPane optPane = new JOptionPane(AppStringTable.getInstance().get("tray.exit.confirm"), JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);
		JDialog confDlg = optPane.createDialog(null, "RemotEye Viewer Agent");
		confDlg.setLocationRelativeTo(null);
		confDlg.setAlwaysOnTop(true);
		confDlg.setModalityType(Dialog.ModalityType.TOOLKIT_MODAL);
		confDlg.setVisible(true);

		if (ObjectUtil.areEqual(optPane.getValue(), new Integer(JOptionPane.YES_OPTION))) {

			// L'utente ha confermato: esci

			removeTrayIcon();
			setAppModalMenuItemsEnabled(true);
			System.exit(0);
			return true;

		} else {

			// L'utente NON ha confermato: NON uscire

			setAppModalMenuItemsEnabled(true);
			return false;

		}

	}

	/**
	 * Modifica temporaneamente l'icona, per impostarla in modalità "lavoro in corso".
	 *
	 */
	public void switchToBusyIconTemp() {

		try {

			Runnable localRunnable = new Runnable() {

				@Override
				public void run() {

					if (trayIcon != null && trayIconBusyStatus != null && trayIconStdStatus != null) {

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
			ex.printStackTrace();
		}

	}

	/**
	 * Imposta il font passato come font di default per l'interfaccia grafica
	 * dell'applicazione.
	 *
	 * @param defFont
	 */
	public static void applyFontAsDefaultForUIManager(Font defFont) {

		// Prepara il font per i titoli ("Strong")
		Font defFontStrong = defFont.deriveFont(Font.BOLD);

		// Itera tutti gli elementi del UIManager
		Enumeration myEnum = UIManager.getDefaults().keys();

		while (myEnum.hasMoreElements()) {

			Object keyObj = myEnum.nextElement();
			String key = "";

			if (keyObj instanceof String) {

				key = (String)keyObj;

				// Applica il font di default, in base al tipo di elemento individuato,
				// basandosi sui suffissi delle chiave attuale

				String keyNormalized = key.trim().toLowerCase();

				if (keyNormalized.endsWith(".font") || keyNormalized.endsWith(".messagefont") || keyNormalized.endsWith(".buttonfont") || keyNormalized.endsWith(".acceleratorfont") || keyNormalized.endsWith(".selectedtabfont")) {

					UIManager.put(key, defFont);

				} else {

					if (keyNormalized.endsWith(".titlefont")) {

						UIManager.put(key, defFontStrong);

					}

				}

			}

		}

	}

	/**
	 * Configura le richieste HTTPS in modo che utilizzino la verifica standard
	 * del nome host del server e il trust manager di default della piattaforma.
	 *
	 */
	public static synchronized void disableHttpsChecks() {

		try {

			TrustManagerFactory defaultTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			defaultTmf.init((KeyStore) null);
			TrustManager[] myTMs = defaultTmf.getTrustManagers();

			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(null, myTMs, null);

			SSLSocketFactory sslFactory = ctx.getSocketFactory();
			HttpsURLConnection.setDefaultSSLSocketFactory(sslFactory);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Avvia l'applicazione in modalità GUI (finestra, icona in tray/area di
	 * notifica, web server ecc.).
	 *
	 * @throws InterruptedException
	 * @throws Exception
	 */
	private static void startGUIMode() throws InterruptedException, Exception {

		// Carica la stringTable dell'applicazione.

		String strTablePathname = ClientUtil.getAppFolderPathname() + "StringTableAgent.properties";
		new AppStringTable(strTablePathname);

		// Configura la verifica HTTPS per tutte le richieste future
		disableHttpsChecks();

		// Aggiunge l'handler dello shutdown del VM.
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				Logger.logMessage("RemotEye Viewer Agent v10.0.2 shut down");
			}
		});

		// Stampa un breve messaggio informativo all'avvio.

		String startupStr = ">>>         RemotEye Viewer Agent, v10.0.2, Acme Imaging (c)         <<<";

		StringBuffer dividerBuf = new StringBuffer();
		for (int i = 0; i < startupStr.length(); i++) {
			dividerBuf.append('-');
		}

		String dividerStr = dividerBuf.toString();

		Logger.logRawLine(dividerStr);
		Logger.logRawLine(startupStr);
		Logger.logRawLine(dividerStr);

		Logger.logRawLine(" ");

		// Stampa informazioni sullo stato del VM

		long curMaxMemBytes = Runtime.getRuntime().maxMemory();
		double curMaxMemMegs = curMaxMemBytes / (1024.0 * 1024.0);
		Logger.logRawLine("Max VM memory (MB) = " + curMaxMemMegs);
		Logger.logRawLine("os.name = " + System.getProperty("os.name"));
		Logger.logRawLine("user.home = " + System.getProperty("user.home"));
		Logger.logRawLine(" ");

		// Aggiorna la configurazione del proxy (per Windows)

		if (ClientUtil.isWindows()) {

			Logger.logMessage("Fixing proxy configuration to bypass localhost.agent-vendor.example...");

			boolean updateSuccess = NetworkSetupWindows.addLocalhostDrariVoBypass();

			if (updateSuccess) {
				Logger.logMessage("Proxy configuration successfully fixed.");
			} else {
				Logger.logWarning("Unable to fix proxy configuration.");
			}

		}

		// Avvia il server HTTPS

		theInstance.startHttpsServer();

		// Avvia il server HTTP

		theInstance.startHttpServer();

		// Precarica le immagini di default per l'icona del frame

		theInstance.loadFrameIconImages();

		// Configura l'integrazione con il desktop

		theInstance.addTrayMenu();

		StartupNotification.registerStartupListener(theInstance);

		if (ClientUtil.isMacOS()) {

			Application.getApplication().setAboutHandler(new AboutHandler() {

				@Override
				public void handleAbout(AppEvent.AboutEvent ae) {
					theInstance.showAboutDialogBox();
				}

			});

		}

		// Avvia il servizio di auto-purge dei jnlp temporanei vecchi

		String jnlpsFolderPathname = System.getProperty("java.io.tmpdir") + "/" + "REVAgent";
		JnlpFilesPurger purger = new JnlpFilesPurger(jnlpsFolderPathname);
		purger.startThread();

		// Avvia il servizio di verifica automatica di aggiornamento

		AutoUpdater.getInstance().startThread();

		// Se è presente il parametro "jnlpURL" viene avviato immediatamente
		// il JNLP relativo.

		if (jnlpPathOrURL != null && !jnlpPathOrURL.isEmpty()) {

			// Imposta temporaneamente l'icona in tray con lo stato occupato
			theInstance.switchToBusyIconTemp();

			Map<String, Object> statusDetails = new HashMap<String, Object>();
			ClientUtil.launchJnlp(theInstance.getServerSettings(), jnlpPathOrURL, statusDetails, jnlpDesktopShortcutName, jnlpDesktopShortcutExt);

		}

	}

	/**
	 * Avvia l'applicazione in modalità "senza socket web" (no interfaccia user,
	 * no web server ecc.), allo scopo di avviare direttamente un JNLP.
	 *
	 * @return
	 * @throws InterruptedException
	 * @throws Exception
	 */
	private static int startLaunchJnlpMode() throws InterruptedException, Exception {

		// Carica la stringTable dell'applicazione
		String strTablePathname = ClientUtil.getAppFolderPathname() + "StringTableAgent.properties";
		new AppStringTable(strTablePathname);

		// Disabilita il file di log
		Logger.setLogToFileEnabled(false);

		// Configura la verifica HTTPS per tutte le richieste future
		disableHttpsChecks();

		// Rileva il JRE installato e il JRE embedded (da utilizzare in
		// sostituzione del JRE installato, se necessario) e ne memorizza
		// le proprietà per un utilizzo successivo

		ClientUtil.detectInstalledJREProps();
		ClientUtil.detectEmbeddedJREProps();

		// Aggiorna la configurazione del proxy (per Windows)

		if (ClientUtil.isWindows()) {

			Logger.logMessage("Fixing proxy configuration to bypass localhost.agent-vendor.example...");

			boolean updateSuccess = NetworkSetupWindows.addLocalhostDrariVoBypass();

			if (updateSuccess) {
				Logger.logMessage("Proxy configuration successfully fixed.");
			} else {
				Logger.logWarning("Unable to fix proxy configuration.");
			}

		}

		Map<String, Object> statusDetails = new HashMap<String, Object>();
		return ClientUtil.launchJnlp(theInstance.getServerSettings(), jnlpPathOrURL, statusDetails, jnlpDesktopShortcutName, jnlpDesktopShortcutExt);
	}

	/**
	 * Analizza i parametri passati dalla riga di comando, attuando il
	 * comportamento specifico per ognuno di essi.
	 *
	 * <b>ATTENZIONE: l'argomento main su Windows passa le stringhe tra apici!</b>
	 *
	 * @param args
	 */
	private static void parseCmdLineParameters(String[] args) {

		Logger.logMessage("Parsing command line parameters...");

		runningMode = RUN_MODE_GUI;

		// Identifica il parametro e attua il comportamento adeguato

		if (args.length == 1) {

			// Un parametro fornito: esegue in modalità "GUI"

			runningMode = RUN_MODE_GUI;

			String firstCmdLineArg = args[0];

			// Verifica se si tratta di un comando specifico
			// (impostazioni, about, cartella dei log)

			if (!processAppCommand(firstCmdLineArg)) {

				// Non è un comando specifico: potrebbe comunque essere un file con
				// un comando memorizzato: in questo caso lo elabora...

				if (firstCmdLineArg.toLowerCase().endsWith(".rhjnlpcmd")) {

					firstCmdLineArg = readCommandFile(firstCmdLineArg);

				}

				// Elabora il parametro, comunque sia arrivato (da riga di comando
				// o da file)

				processMainArgument(firstCmdLineArg);

			}

		} else if (args.length >= 2 && args[0].trim().toLowerCase().equals("-launchjnlp")) {

			// Primo parametro = -launchjnlp : esegue in modalità "LAUNCH JNLP"

			runningMode = RUN_MODE_LAUNCHJNLP;

			processMainArgument(args[1]);

		}

	}

	/**
	 * Tenta di analizzare una stringa contenente un comando verso l'applicazione.
	 *
	 * @param appCommandArgument
	 * @return
	 */
	private static boolean processAppCommand(String appCommandArgument) {

		Logger.logMessage("Processing app command [" + appCommandArgument + "]...");

		switch (appCommandArgument) {

			case "-showSettings"  : appCommand = "showSettings"; break;
			case "-showAbout"     : appCommand = "showAbout"; break;
			case "-openLogsFolder": appCommand = "openLogsFolder"; break;
			default               : appCommand = null;

		}

		if (appCommand != null) {

			Logger.logMessage("  > found app command [" + appCommand + "]");
			return true;

		} else {

			Logger.logMessage("  > No app command found");
			return false;

		}

	}

	/**
	 * Esegue il comando specifico contenente in "appCommand".
	 * Restituisce "true" se il comando è stato riconosciuto, altrimenti "false".
	 *
	 */
	private boolean executeAppCommand() {

		if (appCommand != null && !appCommand.isEmpty()) {

			// Main argument contiene una comando diretto verso l'applicazione
			// (setting, about, ecc.). Esegue il comando adeguato.

			switch (appCommand) {

				case "showSettings"   : showSettingsDialogBox(); return true;
				case "showAbout"      : showAboutDialogBox(); return true;
				case "openLogsFolder" : openLogsFolder(); return true;
				default               : return false;

			}

		}

		return false;

	}

	/**
	 * Analizza l'argomento "mainArgument" passato alla riga di comando e/o
	 * come urlvalue del protocol handler, ricostruendo i campi per l'esecuzione
	 * corretta dell'applicazione:
	 *
	 *  - jnlpPathOrURL
	 *  - jnlpDesktopShortcutName
	 *  - jnlpDesktopShortcutExt
	 *
	 *
	 * <b>ATTENZIONE: l'argomento main su Windows passa le stringhe tra apici!</b>
	 *
	 * @param mainArgument
	 */
	private static boolean processMainArgument(String mainArgument) {

		Logger.logMessage("Processing main argument [" + mainArgument + "]...");

		// Rimuove eventuali apici ad inizio e fine

		String trimmedArgument = mainArgument;
		while (trimmedArgument.startsWith("\"")) { trimmedArgument = trimmedArgument.substring(1); }
		while (trimmedArgument.endsWith("\"")) { trimmedArgument = trimmedArgument.substring(0, trimmedArgument.length() - 1); }

		// E' previsto che main argument sia un URL "rhjnlp:" / "re10jnlp:" oppure
		// il path di un file JNLP esistente

		String protHandlerURLValue = "";

		if (trimmedArgument.startsWith("rhjnlp:")) {

			// Caso: main argument è un URL

			protHandlerURLValue = trimmedArgument.substring(7);

		} else if (trimmedArgument.startsWith("re10jnlp:")) {

			// Caso: main argument è un URL

			protHandlerURLValue = trimmedArgument.substring(9);

		}

		if (protHandlerURLValue != null && !protHandlerURLValue.isEmpty()) {

			// Caso: main argument è un URL

			if (protHandlerURLValue.equalsIgnoreCase("nop")) {

				// Caso: utilizzato dal protocol handler quando non dispone
				// del parametro normalmente contenente il path del file JNLP
				// da avviare: non segue alcuna azione

				jnlpPathOrURL = "nop";
				jnlpDesktopShortcutName = null;
				jnlpDesktopShortcutExt = null;

			} else {

				// Caso: value di protocol handler contenente un comando JSON
				// (URL-encoded)

				// Parsing mediante un parser JSON

				try {

					Logger.logMessage("Parsing JSON command...");

					protHandlerURLValue = URLDecoder.decode(protHandlerURLValue, "utf-8");

					JsonMessage jsonMsg = JsonMessage.fromJson(protHandlerURLValue);

					Map<String, Object> rqDataMap = jsonMsg.getDataMap();

					jnlpPathOrURL = (String)rqDataMap.get("jnlpURL");
					jnlpDesktopShortcutName = (String)rqDataMap.get("shortcutName");
					jnlpDesktopShortcutExt = (String)rqDataMap.get("shortcutExt");

					Logger.logMessage("Parsed: [jnlpPathOrURL=" + jnlpPathOrURL + ", jnlpDesktopShortcutName=" + jnlpDesktopShortcutName + ", jnlpDesktopShortcutExt=" + jnlpDesktopShortcutExt + "]");

				} catch (Throwable ex) {

					Logger.logError("Unable to parse JSON command. Exception: " + ex.toString());

					jnlpPathOrURL = "";
					jnlpDesktopShortcutName = null;
					jnlpDesktopShortcutExt = null;

				}

			}

		} else {

			// Caso: protHandlerURLValue è vuoto, quindi
			// trimmedArgument contiene il path verso un file JNLP

			jnlpPathOrURL = trimmedArgument;

			jnlpDesktopShortcutName = null;
			jnlpDesktopShortcutExt = null;

		}

		Logger.logMessage("  > jnlpPathOrURL: [" + jnlpPathOrURL + "], jnlpDesktopShortcutName: [" + jnlpDesktopShortcutName + "], jnlpDesktopShortcutExt: [" + jnlpDesktopShortcutExt + "]");

		return true;

	}

	/**
	 * Legge il contenuto di un file cmd e poi lo cancella.
	 * In caso di problemi, restituisce "".
	 *
	 * @param cmdFilePathname
	 * @return
	 */
	private static String readCommandFile(String cmdFilePathname) {

		String readCommand = "";

		try {

			Logger.logMessage("Reading cmd file: " + cmdFilePathname);

			File cmdFile = new File(cmdFilePathname);
			FileReader reader = new FileReader(cmdFile);
			BufferedReader bufReader = new BufferedReader(reader);

			// Legge la prima riga e la elabora come comando
			// (normalmente è l'unica riga contenente il comando)

			readCommand = bufReader.readLine();

			// File vuoto: nessun comando
			if (readCommand == null) {
				readCommand = "";
			}

			// Chiude il file di comando

			bufReader.close();
			reader.close();

			Logger.logMessage("  > " + readCommand);

			// Cancella il file di comando (che si suppone
			// non sia in uso da un altro processo)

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
	 * Gestisce l'evento di avvio di una nuova istanza dell'applicazione,
	 * elaborandone la riga di comando in un thread separato.
	 *
	 * @param passedCmdLine
	 */
	public void startupPerformed(final String passedCmdLine) {

		Logger.logMessage("startupPerformed(\"" + passedCmdLine + "\") has been invoked.");

		// Imposta temporaneamente l'icona in tray con lo stato occupato
		getInstance().switchToBusyIconTemp();

		Thread localThread = new Thread() {

			public void run() {

				String firstCmdLineArg = passedCmdLine;

				// Potrebbe (probabilmente) trattarsi di un file con
				// un comando memorizzato: in questo caso lo elabora...

				if (firstCmdLineArg.toLowerCase().endsWith(".rhjnlpcmd")) {

					firstCmdLineArg = readCommandFile(firstCmdLineArg);

				}

				// Verifica se si tratta di un comando specifico
				// (impostazioni, about, cartella dei log)

				if (processAppCommand(firstCmdLineArg)) {

					theInstance.executeAppCommand();

				} else {

					// Elabora il parametro, comunque sia arrivato (da riga di comando
					// o da file)

					boolean launchJnlp;
					String launchPathOrURL;
					String launchShortcutName;
					String launchShortcutExt;

					synchronized (RemotEyeViewerAgent.class) {
						launchJnlp = processMainArgument(firstCmdLineArg);
						launchPathOrURL = jnlpPathOrURL;
						launchShortcutName = jnlpDesktopShortcutName;
						launchShortcutExt = jnlpDesktopShortcutExt;
					}

					if (launchJnlp) {

						Map<String, Object> statusDetails = new HashMap<String, Object>();
						ClientUtil.launchJnlp(theInstance.getServerSettings(), launchPathOrURL, statusDetails, launchShortcutName, launchShortcutExt);

					}

				}

			}

		};

		localThread.setName("startupPerformedThread");
		localThread.setPriority(Thread.NORM_PRIORITY);
		localThread.start();

	}

	/**
	 * Metodo main chiamato all'avvio dell'applicazione (J2SE).
	 *
	 * @param args
	 */
	public static void main(String[] args) {

		try {

			// Inizializza l'unico oggetto interno, di tipo singleton
			theInstance = new RemotEyeViewerAgent();

			// Imposta il L&F
			theInstance.setLookAndFeel();

			// Carica le impostazioni del server (e sposta il riferimento
			// in memoria locale per faccilitare l'accesso)
			theInstance.serverSettings = new Settings();
			boolean bSettingsLoadSuccess = theInstance.getServerSettings().loadFromFile();
			if (!bSettingsLoadSuccess) {
				Logger.logWarning("Unable to load settings XML file from [" + theInstance.getServerSettings().getConfigFile().getAbsolutePath() + "], applying defaults");
			}

			Logger.setLogToFileEnabled(theInstance.getServerSettings().isLogToFileEnabled());
			Logger.setLogFilePathname(theInstance.getServerSettings().getLogFilePathname());

			// Messaggio informativo sugli argomenti da riga di comando

			StringBuilder argsString = new StringBuilder();
			for (int i=0; i<args.length; i++) {
				if (i>0) argsString.append(", ");
				argsString.append(args[i]);
			}

			Logger.logMessage("RemotEye Viewer Agent launched. Args=[" + argsString.toString() + "]");

			// Aggiorna la stringa User Agent statica per l'utilizzo nelle richieste HTTP

			HttpUtil.setUserAgent("REVAgent v10.0.2/" + System.getProperty("os.name") + " v" + System.getProperty("os.version") + "/");

			// Inizializza il singleton ViewerInstancesManager
			ViewerInstancesManager.getInstance();

			// Analizza i parametri passati all'app
			// dalla riga di comando

			parseCmdLineParameters(args);

			if (runningMode == RUN_MODE_GUI) {

				startGUIMode();

				// Esegue il comando applicativo
				theInstance.executeAppCommand();

				// Loop infinito: aggiorna periodicamente le impostazioni di log

				while (true) {

					Thread.sleep(60 * 1000); // 1 minuto di attesa

					Logger.setLogToFileEnabled(theInstance.getServerSettings().isLogToFileEnabled());
					Logger.setLogFilePathname(theInstance.getServerSettings().getLogFilePathname());

				}

			} else if (runningMode == RUN_MODE_LAUNCHJNLP) {

				System.exit(startLaunchJnlpMode());

			}

		} catch (Exception ex) {

			Logger.logError("Main - Exception: " + ex.toString());
			ex.printStackTrace();

		}

	}

}
