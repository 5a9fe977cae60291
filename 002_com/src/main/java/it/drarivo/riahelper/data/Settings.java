/*
 * Holds the application's settings and keeps them in step with an XML file under the app data
 * folder; the same values can also be written and read as JSON through Gson. Four web-server
 * getters call ensureLoadedAndCurrent, which loads the file on first use and reloads it once the
 * last load is more than 60 seconds old; the other getters and setters only touch the fields. MIME
 * associations are guarded by a separate lock object. The built-in associations always come first
 * in the list, followed by the ones from the file. Each constructor call repoints the static
 * instance returned by getInstance.
 */
package it.drarivo.riahelper.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.drarivo.riahelper.VersionInfo;
import it.drarivo.riahelper.util.ClientUtil;
import it.drarivo.revagent.util.XmlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Settings
{
	
	//Objects properties:
	/**
	 * Prefer the newer JRE between the installed one and the embedded one.
	 */
	public static final int POLICY_JRE_PREFER_NEWER = 0;
	/**
	 * Use the embedded JRE if needed (if there is no usable installed JRE).
	 */
	public static final int POLICY_JRE_PREFER_EMBEDDED = 1;
	/**
	 * Always use the JRE installed on the client computer.
	 */
	public static final int POLICY_JRE_PREFER_INSTALLED = 2;
	
	/**
	 * The age after which reloadIfTooOld reads the file again, in milliseconds.
	 */
	private static final long MAX_SETTINGS_AGE_MILLIS = 60000; //60 seconds
	
	//Attributes:	
	protected transient boolean bLoaded = false;
	/**
	 * Starts at 0 and is excluded from JSON, so any new or deserialized instance counts as stale
	 * at its first refresh check.
	 */
	protected transient long lastLoadMillis = 0;
	private int policyJRE = POLICY_JRE_PREFER_EMBEDDED;
	private boolean enableOpenGLPipeline = false;
	private boolean disableJREExpChecks = true;
	private boolean checkForUpdates = true;
	private String otherJRERuntimeParams = "-J-XX:+UseConcMarkSweepGC -J-XX:MaxGCPauseMillis=100";
	
	private boolean enableSSL = false;
	private String listeningIPAddress = "";
	private int listeningPort = 80;
	private String documentRoot = "";
	
	/**
	 * Monitor for every read or change of mimeTypeAssocs. The object-level synchronized methods do
	 * not cover getMimeTypeForPathname or the association helpers, which take only this lock.
	 */
	private final transient Object mimeTypeAssocsSync = new Object(); //Sync object for access to mimeTypeAssocs
	/**
	 * Ordered list of associations; lookups return the first match, and no two entries share an
	 * extension when compared case-insensitively.
	 */
	private List<MimeTypeAssociation> mimeTypeAssocs = new ArrayList<MimeTypeAssociation>();
	
	private boolean logToFileEnabled = false;
	private String logFilePathname = "";
	
	/**
	 * Set by each constructor run, including the ones Gson performs in fromJson, so it points at
	 * the most recently built Settings.
	 */
	private static Settings theInstance;
	
	//Constructor:
	public Settings()
	{
		// The field is static and overwritten on every construction, so getInstance returns
		// whichever Settings object was constructed last.
		theInstance = this; //<- (Incomplete?) Singleton
		
		//Add the mime type associations:
		addEmbeddedMimeTypeAssociations();
		
	}
		
	public static Settings getInstance()
	{
		// Returns null until a Settings object has been constructed.
		return theInstance;
	}
	
	/**
	 * Method to copy other instance data of a Settings object into this instance.
	 * @param srcSettings the settings to copy from
	 */
	public synchronized void copyFrom( Settings srcSettings )
	{
		//Atomically copy the specified other instance into this one, all the properties:
			
		bLoaded = srcSettings.bLoaded;
		// Runs under this object's lock, but srcSettings is read without taking its lock.
		policyJRE = srcSettings.policyJRE;
		enableOpenGLPipeline = srcSettings.enableOpenGLPipeline;
		disableJREExpChecks = srcSettings.disableJREExpChecks;
		checkForUpdates = srcSettings.checkForUpdates;
		otherJRERuntimeParams = srcSettings.otherJRERuntimeParams;
		
		enableSSL = srcSettings.enableSSL;
		listeningIPAddress = srcSettings.listeningIPAddress;
		listeningPort = srcSettings.listeningPort;
		documentRoot = srcSettings.documentRoot;
		// Assigns the list reference rather than copying it, so both objects share one association
		// list afterward. This instance's lastLoadMillis is not copied.
		mimeTypeAssocs = srcSettings.mimeTypeAssocs;
		
		logToFileEnabled = srcSettings.logToFileEnabled;
		logFilePathname = srcSettings.logFilePathname ;

		//Keep the same theInstance pointing into self!
	}
	
	private synchronized void reloadIfTooOld()
	{
		//If the settings currently loaded are too old, refresh them:
		long curMillis = System.currentTimeMillis();
		// With lastLoadMillis at 0, any real clock value is far above 60000, so the first call
		// loads. After a load at t, a call at t+60001 reloads, while one at t+60000 does not.
		if ( curMillis - this.lastLoadMillis > MAX_SETTINGS_AGE_MILLIS )
			loadFromFile();
	}
	
	public synchronized boolean loadFromFile()
	{
		FileInputStream inputStream = null;
		try 
		{
			// The resulting path is the app data folder followed by /Config/RIAHelper.xml.
			// saveToFile builds the same path.
			String configFilePathname = ClientUtil.getAppDataFolderPathname() + "/Config/" + VersionInfo.appShortName + ".xml";
		
			inputStream = new FileInputStream( configFilePathname );
			DocumentBuilder parser = XmlUtil.getParser(); //Obtain an XML parser
			Document settingsDoc = parser.parse( inputStream ); //Parse the XML-based server settings file	
	
			// A document without exactly one ServerConfiguration element sets bLoaded to false.
			this.bLoaded = this.readFromSettingsDocument( settingsDoc );
			
			inputStream.close();
			
			// The timestamp is updated even when the document was rejected, but not when an
			// exception is thrown. After a failed open or parse, every refresh check therefore
			// still finds the settings stale.
			this.lastLoadMillis = System.currentTimeMillis();
			
			return this.bLoaded;
		
		} catch (Exception ex) {

			// On any error (missing file, parse failure), bLoaded and the fields keep their
			// previous values.
			ex.printStackTrace();
			if ( inputStream != null )
				try { inputStream.close(); } catch ( Exception ex2 ) { /* ignore */ }
			return false;
		}
	}
	
	public synchronized boolean saveToFile()
	{
		try {

			String configFilePathname = ClientUtil.getAppDataFolderPathname() + "/Config/" + VersionInfo.appShortName + ".xml";
			// The document is built before the stream is opened, because opening a
			// FileOutputStream truncates the existing file. A failure while building therefore
			// leaves the old file intact.
			Document userSettingsDoc = this.createUserSettingsDocument();
			// The Config folder is not created here. If it is missing, opening the stream throws,
			// and the method returns false.
			FileOutputStream outputStream = new FileOutputStream( configFilePathname );
			try {
				Transformer tr = TransformerFactory.newInstance().newTransformer();
				tr.setOutputProperty( OutputKeys.INDENT, "yes");
				tr.setOutputProperty( OutputKeys.METHOD, "xml");
				// Namespaced output keys that a transformer does not support raise no error, so
				// both indent-amount variants can be set side by side.
				tr.setOutputProperty( "{http://xml.apache.org/xslt}indent-amount", "2");
				//Indent amount for Xalan-based transformers:
				tr.setOutputProperty( "{http://xml.apache.org/xalan}indent-amount", "2");
		        tr.transform( new DOMSource(userSettingsDoc), new StreamResult( outputStream ) );
			
			} finally {
	        // Runs whether or not the transform succeeds, so the file handle is released before
	        // any exception reaches the outer catch.
	        outputStream.close();
			}
			return true;
		
		} catch ( Exception ex ) {
			
			ex.printStackTrace();
			return false;
			
		}
	}

	private Document createUserSettingsDocument()
	{
		Document settingsDoc = XmlUtil.getDocument(); //Obtain a new document
		Element rootElem = settingsDoc.createElement( "ServerConfiguration" );
		rootElem.setAttribute( "FormatVersion", "1.0" );
		settingsDoc.appendChild( rootElem );

		// String concatenation writes booleans as "true"/"false" and ints in decimal, for example
		// "80" for the default port.
		XmlUtil.createChildElem(settingsDoc, rootElem, "CheckForUpdates", "" + this.checkForUpdates );

		XmlUtil.createChildElem(settingsDoc, rootElem, "PolicyJRE", "" + this.policyJRE );
		XmlUtil.createChildElem(settingsDoc, rootElem, "DisableJREExpChecks", "" + this.disableJREExpChecks );
		XmlUtil.createChildElem(settingsDoc, rootElem, "EnableOpenGLPipeline", "" + this.enableOpenGLPipeline );
		XmlUtil.createChildElem(settingsDoc, rootElem, "OtherJRERuntimeParams", this.otherJRERuntimeParams );
		
		Element webServerElem = XmlUtil.createChildElem(settingsDoc, rootElem, "WebServer", (String)null );
		XmlUtil.createChildElem(settingsDoc, webServerElem, "EnableSSL", "" + this.enableSSL );
		XmlUtil.createChildElem(settingsDoc, webServerElem, "ListeningIPAddress", this.listeningIPAddress );
		XmlUtil.createChildElem(settingsDoc, webServerElem, "ListeningPort", "" + this.listeningPort );
		XmlUtil.createChildElem(settingsDoc, webServerElem, "DocumentRoot", this.documentRoot );
		
		Element mimeTypeAssocsElem = XmlUtil.createChildElem(settingsDoc, webServerElem, "MimeTypeAssociations", (String)null );
		synchronized( this.mimeTypeAssocsSync )
		{ 
			for ( int i=0; i<this.mimeTypeAssocs.size(); i++ )
			{
				MimeTypeAssociation curAssoc = mimeTypeAssocs.get( i );
				// Built-in associations are left out because the constructor and
				// readFromSettingsDocument re-add them from code.
				if ( ! curAssoc.isEmbedded() )
					//If this association is NOT embedded/internal, save it to the settings (if it is embedded, it is saved into the jar file directly):
					curAssoc.createXMLElement( settingsDoc, mimeTypeAssocsElem );
			}
		}
		
		Element logConfigElem = XmlUtil.createChildElem( settingsDoc, rootElem, "LogConfiguration", (String) null );
		XmlUtil.createChildElem(settingsDoc, logConfigElem, "LogToFileEnabled", "" + logToFileEnabled );
		// Concatenation turns a null pathname into the text "null".
		XmlUtil.createChildElem(settingsDoc, logConfigElem, "LogFilePathname", "" + logFilePathname );

		return settingsDoc;
	}
	
	private boolean readFromSettingsDocument(Document settingsDoc)
	{
		NodeList rootList = settingsDoc.getElementsByTagName( "ServerConfiguration" );
		// getElementsByTagName searches the whole document. If the element is missing or appears
		// twice, the method returns false before any field is changed.
		if ( rootList.getLength() != 1 )
			return false;
		Node rootElem = rootList.item( 0 );
		
		// Each read passes the field's current value as the last argument.
		this.checkForUpdates = XmlUtil.getChildBooleanContent(rootElem, "CheckForUpdates", this.checkForUpdates );
		
		this.policyJRE = XmlUtil.getChildIntContent(rootElem, "PolicyJRE", this.policyJRE );
		this.disableJREExpChecks = XmlUtil.getChildBooleanContent(rootElem, "DisableJREExpChecks", this.disableJREExpChecks );
		this.enableOpenGLPipeline = XmlUtil.getChildBooleanContent(rootElem, "EnableOpenGLPipeline", this.enableOpenGLPipeline );
		this.otherJRERuntimeParams = XmlUtil.getChildTextContent(rootElem, "OtherJRERuntimeParams", this.otherJRERuntimeParams );

		//Reset the list of associations to embedded ones then add the ones from the file:
		synchronized( this.mimeTypeAssocsSync )
		{
			// Clearing and re-adding the built-ins under the lock puts them ahead of any entries
			// from the file. A file entry whose extension matches a built-in one, such as ".PDF",
			// is therefore rejected by addMimeTypeAssociation. If WebServer is absent, only the
			// built-ins remain.
			this.mimeTypeAssocs.clear();
			this.addEmbeddedMimeTypeAssociations();
			
			Node webServerElem = XmlUtil.getChildElemNode(rootElem, "WebServer");
			if ( webServerElem != null )
			{
				String defaultDocRoot = ClientUtil.getAppFolderPathname() + "/docroot";
				this.enableSSL = XmlUtil.getChildBooleanContent(webServerElem, "EnableSSL", this.enableSSL );
				this.listeningIPAddress = XmlUtil.getChildTextContent(webServerElem, "ListeningIPAddress", this.listeningIPAddress );
				this.listeningPort = XmlUtil.getChildIntContent(webServerElem, "ListeningPort", this.listeningPort );
				// Unlike the other reads, DocumentRoot falls back to the docroot folder inside the
				// app folder, not to the current field value.
				this.documentRoot = XmlUtil.getChildTextContent(webServerElem, "DocumentRoot", defaultDocRoot );
				
				//Items in the mime type associations from the file:
				Node mimeTypeAssocsElem = XmlUtil.getChildElemNode(webServerElem, "MimeTypeAssociations" );
				if ( mimeTypeAssocsElem != null )
				{
					NodeList mimeTypeAssocsList = mimeTypeAssocsElem.getChildNodes();
					for ( int i=0; i<mimeTypeAssocsList.getLength(); i++ )
					{
						Node curAssocElem = mimeTypeAssocsList.item( i );
						// Only direct children named MimeTypeAssociation are read. The whitespace
						// text nodes produced by indented output are named #text and are skipped.
						if ( curAssocElem.getNodeName().equals("MimeTypeAssociation") )
						{
							MimeTypeAssociation newAssocObj = new MimeTypeAssociation();
							newAssocObj.readFromXMLElement( (Element)curAssocElem );
							//Add the association:
							this.addMimeTypeAssociation( newAssocObj );
						}
					}
				}
				
			}
		}
		
		Node logConfigElem = XmlUtil.getChildElemNode(rootElem, "LogConfiguration");
		if ( logConfigElem != null )
		{
			this.logToFileEnabled = XmlUtil.getChildBooleanContent(logConfigElem, "LogToFileEnabled", this.logToFileEnabled );
			this.logFilePathname = XmlUtil.getChildTextContent(logConfigElem, "LogFilePathname", this.logFilePathname );
		}


		
		// Returns true even when the WebServer or LogConfiguration sections are absent.
		return true;
	}
	
	/**
	 * The object is converted using GSON into its JSON representation. It can be deserialized later using GSON.
	 * @return the JSON representation of this object
	 */
	public synchronized String toJson()
	{
		// Gson skips transient and static fields, so bLoaded, lastLoadMillis, the lock object and
		// theInstance are left out. The association list, built-ins included, is written with each
		// entry's embedded flag.
		GsonBuilder gsonBuilder = new GsonBuilder();
		Gson customGson = gsonBuilder.disableHtmlEscaping().create(); //Create the object mapper
		return customGson.toJson(this);
	}

	public static Settings fromJson(String jsonString)
	{
		GsonBuilder gsonBuilder = new GsonBuilder();
		Gson customGson = gsonBuilder.disableHtmlEscaping().create(); //Create the object mapper
		// Gson runs the no-argument constructor, which repoints getInstance to the new object and
		// adds the built-ins; the list from the JSON then replaces them. bLoaded starts false, so
		// the first refreshing getter reloads from the file and overwrites the JSON values.
		return customGson.fromJson( jsonString, Settings.class );
	}

	public synchronized void toJsonFile( String outFilePathname ) throws IOException
	{
		String jsonString = this.toJson();
		byte[] jsonUTF8ByteArray = jsonString.getBytes("UTF-8");
		File outFile = new File( outFilePathname );
		File outFileParent = outFile.getParentFile();
		if ( outFileParent != null && ! outFileParent.exists() )
		{
			// The result of mkdirs is ignored. If the folders cannot be made, the FileOutputStream
			// below throws IOException to the caller.
			outFileParent.mkdirs();
		}
		FileOutputStream outStream = new FileOutputStream( outFile );
		try {
			outStream.write( jsonUTF8ByteArray );
		} finally {
			outStream.close();
		}
	}


	private void ensureLoadedAndCurrent()
	{
		// After a successful first load, lastLoadMillis is fresh and the age check does nothing.
		// If the file cannot be opened, the age check tries loadFromFile a second time in the same
		// call.
		if (! this.bLoaded )
			loadFromFile();
		this.reloadIfTooOld();		
	}

	//Getters/Setters:
	public boolean isEnableSSL()
	{
		// Each of these four getters may trigger a file read, so a call can block on the object
		// lock while another thread loads or saves.
		this.ensureLoadedAndCurrent();
		return this.enableSSL;
	}

	public String getListeningIPAddress()
	{
		this.ensureLoadedAndCurrent();
		return this.listeningIPAddress;
	}
	
	public int getListeningPort()
	{
		this.ensureLoadedAndCurrent();
		return this.listeningPort;
	}

	public String getDocumentRoot()
	{
		this.ensureLoadedAndCurrent();
		return this.documentRoot;
	}
	
	public String getMimeTypeForPathname( String pathname )
	{
		synchronized( this.mimeTypeAssocsSync )
		{
			for ( int i=0; i<this.mimeTypeAssocs.size(); i++ )
			{
				MimeTypeAssociation curAssoc = mimeTypeAssocs.get( i );
				// Matching is a case-insensitive suffix test. For example, "Index.HTML" does not
				// end with ".htm" but does end with ".html", so it yields text/html. An
				// association with an empty extension matches every pathname that reaches it, and
				// a null pathname throws NullPointerException.
				if ( pathname.toLowerCase().endsWith( curAssoc.getExtension().toLowerCase() ) )
					//Return the corresponding MIME type when pathname matches extension:
					return curAssoc.getMimeType();
			}
		}
		
		//If no association, return a suitable default:
		return "application/octet-stream";
	}
	
	public String getLogFilePathname()
	{
		// This getter and the ones below return the in-memory value without refreshing from the
		// file.
		return logFilePathname;
	}

	public int getPolicyJRE() {
		return policyJRE;
	}

	public boolean isCheckForUpdates() {
		return checkForUpdates;
	}

	public boolean isEnableOpenGLPipeline() {
		return enableOpenGLPipeline;
	}

	public boolean isDisableJREExpChecks() {
		return disableJREExpChecks;
	}

	public String getOtherJRERuntimeParams() {
		return otherJRERuntimeParams;
	}

	public boolean isLogToFileEnabled() {
		return logToFileEnabled;
	}

	/**
	 * Setting this to the current time postpones the next reload by 60 seconds; setting it to 0
	 * forces one at the next refresh check.
	 */
	public void setLastLoadMillis(long lastLoadMillis) {
		this.lastLoadMillis = lastLoadMillis;
	}
	
	/**
	 * Setters change only memory. A later reload overwrites them unless saveToFile is called
	 * first, and fields such as listeningPort are then overwritten by what the file holds.
	 */
	public void setDocumentRoot(String documentRoot) {
		this.documentRoot = documentRoot;
	}
	
	public void setEnableSSL(boolean enableSSL){
		this.enableSSL = enableSSL;
	}
	
	public void setListeningIPAddress(String listeningIPAddress) {
		this.listeningIPAddress = listeningIPAddress;
	}
	
	public void setListeningPort(int listeningPort) {
		this.listeningPort = listeningPort;
	}
	
	public void setLogToFileEnabled(boolean logToFileEnabled) {
		this.logToFileEnabled = logToFileEnabled;
	}
	
	public void setLogFilePathname(String logFilePathname) {
		this.logFilePathname = logFilePathname;
	}

	public void setCheckForUpdates(boolean checkForUpdates) {
		this.checkForUpdates = checkForUpdates;
	}
	
	public void setPolicyJRE(int policyJRE) {
		this.policyJRE = policyJRE;
	}

	public void setDisableJREExpChecks(boolean disableJREExpChecks) {
		this.disableJREExpChecks = disableJREExpChecks;
	}
	
	public void setEnableOpenGLPipeline(boolean enableOpenGLPipeline) {
		this.enableOpenGLPipeline = enableOpenGLPipeline;
	}
	
	public void setOtherJRERuntimeParams(String otherJRERuntimeParams) {
		this.otherJRERuntimeParams = otherJRERuntimeParams;
	}

	public boolean containsMimeTypeAssociationForExt( String ext )
	{
		synchronized( this.mimeTypeAssocsSync )
		{			
			for( int i = 0; i < this.mimeTypeAssocs.size(); i++ )
			{
				// Extensions compare without regard to case, so ".JPG" counts as already present
				// when ".jpg" is.
				if ( this.mimeTypeAssocs.get( i ).getExtension().toLowerCase().equals( ext.toLowerCase() ) )
				{
					return true;
				}
			}
			return false;
		}
	}
	
	public boolean addMimeTypeAssociation ( MimeTypeAssociation newAssoc ) 
	{
		synchronized( this.mimeTypeAssocsSync )
		{			
			//Add a new association only if not already present (they are added by extension):
			if ( ! this.containsMimeTypeAssociationForExt( newAssoc.getExtension() ) )
			{
				// Java monitors are reentrant, so the nested lock taken by
				// containsMimeTypeAssociationForExt does not block here.
				this.mimeTypeAssocs.add( newAssoc );
				return true;
			} else {
				return false;
			}
		}
	}
	
	public final void addEmbeddedMimeTypeAssociations()
	{
		// Adds sixteen built-in associations flagged as embedded, so createUserSettingsDocument
		// leaves them out of the saved file. Their extensions are all distinct, so on an empty
		// list every one is added.
		MimeTypeAssociation htmAssoc = new MimeTypeAssociation( "text/html", ".htm", true );
		this.addMimeTypeAssociation( htmAssoc );
		MimeTypeAssociation htmlAssoc = new MimeTypeAssociation( "text/html", ".html", true );
		this.addMimeTypeAssociation( htmlAssoc );
		MimeTypeAssociation jsAssoc = new MimeTypeAssociation( "application/javascript", ".js", true );
		this.addMimeTypeAssociation( jsAssoc );
		MimeTypeAssociation jsonAssoc = new MimeTypeAssociation( "application/json", ".json", true );
		this.addMimeTypeAssociation( jsonAssoc );
		MimeTypeAssociation gifAssoc = new MimeTypeAssociation( "image/gif", ".gif", true );
		this.addMimeTypeAssociation( gifAssoc );
		MimeTypeAssociation jpgAssoc = new MimeTypeAssociation( "image/jpeg", ".jpg", true );
		this.addMimeTypeAssociation( jpgAssoc );
		MimeTypeAssociation jpegAssoc = new MimeTypeAssociation( "image/jpeg", ".jpeg", true );
		this.addMimeTypeAssociation( jpegAssoc );
		MimeTypeAssociation pngAssoc = new MimeTypeAssociation( "image/png", ".png", true );
		this.addMimeTypeAssociation( pngAssoc );
		MimeTypeAssociation xmlAssoc = new MimeTypeAssociation( "text/xml", ".xml", true );
		this.addMimeTypeAssociation( xmlAssoc );
		MimeTypeAssociation pdfAssoc = new MimeTypeAssociation( "application/pdf", ".pdf", true );
		this.addMimeTypeAssociation( pdfAssoc );
		MimeTypeAssociation jnlpAssoc = new MimeTypeAssociation( "application/x-java-jnlp-file", ".jnlp", true );
		this.addMimeTypeAssociation( jnlpAssoc );
		
		MimeTypeAssociation dcmAssoc = new MimeTypeAssociation( "application/dicom", ".dcm", true );
		this.addMimeTypeAssociation( dcmAssoc );
		
		MimeTypeAssociation txtAssoc = new MimeTypeAssociation( "text/plain", ".txt", true );
		this.addMimeTypeAssociation( txtAssoc );
		
		MimeTypeAssociation icoAssoc = new MimeTypeAssociation( "image/x-icon", ".ico", true );
		this.addMimeTypeAssociation( icoAssoc );
		
		MimeTypeAssociation cssAssoc = new MimeTypeAssociation( "text/css", ".css", true );
		this.addMimeTypeAssociation( cssAssoc );
		
		MimeTypeAssociation svgAssoc = new MimeTypeAssociation( "image/svg+xml", ".svg", true );
		this.addMimeTypeAssociation( svgAssoc );
	}
	
}
