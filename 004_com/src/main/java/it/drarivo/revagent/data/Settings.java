/*
 * Holds the agent's settings in one shared instance: each constructor call replaces the static
 * instance and fills in defaults, including a built-in list of extension-to-MIME entries.
 * loadFromFile resets to those defaults, parses the per-user XML config file and overlays whatever
 * values it finds; saveToFile writes the XML back with only the user-added MIME entries, then
 * writes a VM options file from the JVM-related fields. The web-server getters call
 * ensureLoadedAndCurrent, which loads on first use and reloads once the last load is more than a
 * minute old, while the other getters and all setters touch fields directly. The MIME list has its
 * own lock object, separate from the instance monitor used by the load, save and JSON methods.
 */
package it.drarivo.revagent.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.drarivo.revagent.util.ClientUtil;
import it.drarivo.revagent.util.XmlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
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
    /**
     * Reload threshold in milliseconds (60 seconds), compared in reloadIfTooOld against the time
     * since lastLoadMillis.
     */
    private static final long MAX_SETTINGS_AGE_MILLIS = 60000;
    
    /**
     * Set only from loadFromFile's parse result; ensureLoadedAndCurrent uses it to decide on a
     * first load. Being transient, Gson leaves it out of toJson and fromJson.
     */
    protected transient boolean bLoaded = false;
    /**
     * Stamped in loadFromFile after any parse that does not throw, even when
     * readFromSettingsDocument returned false. It stays 0 while the file is missing or unparsable,
     * so every web-server getter call tries to reload.
     */
    protected transient long lastLoadMillis = 0;
    
    private boolean enableOpenGLPipeline = false;
    
    private boolean checkForUpdates = true;
    
    /**
     * Extra JVM options, written verbatim one per line to the VM options file and as Param
     * elements in the XML.
     */
    private ArrayList<String> otherJRERuntimeParams = null;
    
    private boolean enableSSL = false;
    private String listeningIPAddress = "";
    private int listeningPort = 80;
    
    private boolean forceMaxMemory = false;
    
    /**
     * Heap limit in megabytes; it reaches the VM options file as -Xmx only when forceMaxMemory is
     * set and the value is above 0.
     */
    private int maxHeapSizeMegabytes;
    
    private String userAgent;
    
    private String documentRoot = "";
    
    // Elenco delle associazioni delle estensioni ai MIME types associati, utilizzato per determinare il 
    // MIME type da utilizzare sulla base dell'estensione di un certo file.
    // NB: questo elenco e' utilizzato in vari threads differenti, quindi l'accesso deve essere sincronizzato
    private final transient Object mimeTypeAssocsSync = new Object(); 
    /**
     * Ordered list searched front to back by getMimeTypeForPathname, with built-in entries first.
     * addMimeTypeAssociation keeps extensions unique, ignoring case. It is not final because
     * copyFrom replaces the reference.
     */
    private List<MimeTypeAssociation> mimeTypeAssocs = new ArrayList<>();
    
    private boolean logToFileEnabled = false;
    private String logFilePathname = "";
    
    /**
     * The most recently constructed Settings, since the constructor overwrites it; the field is
     * static and read without locking.
     */
    private static Settings theInstance;
    
    /**
     * Registers the new object as the shared instance before any values are set, then applies
     * defaults and fills the MIME list.
     */
    public Settings()
    {
        theInstance = this;
        initToDefault();
    }
    
    public static Settings getInstance()
    {
        return theInstance;
    }
    
    /**
     * Copies only some fields: userAgent, forceMaxMemory, maxHeapSizeMegabytes, documentRoot and
     * lastLoadMillis keep their own values. The list fields are assigned by reference, so both
     * objects then share the same lists. Only this object's monitor is held, not the source's or
     * mimeTypeAssocsSync.
     */
    public synchronized void copyFrom(Settings srcSettings)
    {
        this.bLoaded = srcSettings.bLoaded;
        this.enableOpenGLPipeline = srcSettings.enableOpenGLPipeline;
        this.checkForUpdates = srcSettings.checkForUpdates;
        this.otherJRERuntimeParams = srcSettings.otherJRERuntimeParams;

        this.enableSSL = srcSettings.enableSSL;
        this.listeningIPAddress = srcSettings.listeningIPAddress;
        this.listeningPort = srcSettings.listeningPort;
        this.mimeTypeAssocs = srcSettings.mimeTypeAssocs;
        
        this.logToFileEnabled = srcSettings.logToFileEnabled;
        this.logFilePathname = srcSettings.logFilePathname;
    }
    
    /**
     * Called from the constructor and at the start of each loadFromFile, so any field the file
     * lacks falls back to these values. bLoaded and lastLoadMillis are left untouched.
     */
    private void initToDefault()
    {
        enableOpenGLPipeline = false;
        checkForUpdates = true;
        // A fresh list each time, so a list obtained earlier through getOtherJRERuntimeParams is
        // no longer the live one after a reload.
        otherJRERuntimeParams = new ArrayList<>();
        userAgent = "";
        forceMaxMemory = false;
        // A 32-bit JVM on Windows reports os.arch "x86" and gets a 512 MB default; every other
        // platform gets 4096.
        if (ClientUtil.isWindows() && System.getProperty("os.arch").equals("x86"))
            maxHeapSizeMegabytes = 512;
        else
            maxHeapSizeMegabytes = 4096;        
        enableSSL = true;
        listeningIPAddress = "127.0.0.1";
        listeningPort = 9088;
        // With app folder "C:/App" this gives "C:/App/../docroot"; with an empty app folder it is
        // just the relative "docroot".
        documentRoot = ClientUtil.getAppFolderPathname();
        if (!documentRoot.isEmpty())
            documentRoot += "/../";
        documentRoot += "docroot";
        // Under the list lock. It runs from the constructor and from loadFromFile.
        synchronized (mimeTypeAssocsSync)
        {
            mimeTypeAssocs.clear();
            addEmbeddedMimeTypeAssociations();
        }
        logToFileEnabled = false;
        // Defaults to REVAgentLog.txt in the Logs folder under the user's app-data folder.
        logFilePathname = ClientUtil.getUserAppDataFolderPathname() + "/Logs/"
                                                       + "REVAgent" + "Log.txt";
    }
    
    /**
     * For example, with lastLoadMillis 1000, a call at 61001 reloads (difference 60001) but a call
     * at 61000 does not, because the test is strictly greater than the threshold.
     */
    private synchronized void reloadIfTooOld()
    {
        long curMillis = System.currentTimeMillis();
        if ( (curMillis - lastLoadMillis) > MAX_SETTINGS_AGE_MILLIS)
            loadFromFile();
    }
    
    /**
     * Only builds the path <user app data>/Config/REVAgent.xml; nothing is created or checked
     * here.
     */
    public File getConfigFile()
    {
        String configFilePathname = ClientUtil.getUserAppDataFolderPathname() + "/Config/"
                                                                 + "REVAgent" + ".xml";
        File configFile = new File(configFilePathname);
     
        return configFile;
    }
        
    /**
     * Because defaults are applied first, values set through setters and not yet saved are lost on
     * every load. A missing file returns false without stamping lastLoadMillis.
     */
    public synchronized boolean loadFromFile()
    {
        initToDefault();
        FileInputStream inputStream = null;
        try
        {
            File configFile = getConfigFile();
            if (!configFile.exists())
                return false;
            
            inputStream = new FileInputStream(configFile);
            
            DocumentBuilder parser = XmlUtil.getParser();
            Document settingsDoc = parser.parse(inputStream);
            // False only when the document does not have exactly one ServerConfiguration element;
            // fields still hold the defaults in that case.
            bLoaded = readFromSettingsDocument(settingsDoc);
            
            inputStream.close();
            inputStream = null;
            lastLoadMillis = System.currentTimeMillis();
            return bLoaded;
        }
        catch (Exception ex)
        {
            // Any parse or I/O failure ends here: the stream is closed quietly and false is
            // returned. Fields hold the defaults plus whatever was read before the failure.
            ex.printStackTrace();
            
            if (inputStream != null)
            {
                try { inputStream.close(); } catch (Exception innerEx) {}
            }
            return false;
        }            
    }
    
    /**
     * Writes the XML config first, then the VM options file. Any Throwable from the XML part gives
     * false, leaving the config file possibly truncated.
     */
    public synchronized boolean saveToFile()
    {
        try
        {
            File configFile = getConfigFile();

            if (!configFile.getParentFile().exists())
                configFile.getParentFile().mkdirs();

            Document userSettingsDoc = createUserSettingsDocument();
            FileOutputStream outputStream = new FileOutputStream(configFile);
            try
            {
                Transformer tr = TransformerFactory.newInstance().newTransformer();
                tr.setOutputProperty(OutputKeys.INDENT, "yes");
                tr.setOutputProperty(OutputKeys.METHOD, "xml");
                // The same two-space indent is set under both property namespaces so that either
                // of the two common Apache-derived transformer implementations applies it.
                tr.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
                tr.setOutputProperty("{http://xml.apache.org/xalan}indent-amount", "2");
                tr.transform(new DOMSource(userSettingsDoc), new StreamResult(outputStream));
            }
            finally
            {
                outputStream.close();
            }
            
            // Its boolean result is ignored, so saveToFile returns true even when the VM options
            // file could not be written.
            saveVMOptionsForUser();
        }
        catch (Throwable ex)
        {
            ex.printStackTrace();
            return false;
        }
        
        return true;
    }
    
    /**
     * Overwrites <user app data>/Runtime/RemotEyeViewer.vmoptions. For example, OpenGL enabled,
     * forceMaxMemory with 4096 and an empty userAgent give the two lines
     * "-Dsun.java2d.opengl=True" and "-Xmx4096m".
     */
    private boolean saveVMOptionsForUser()
    {
        FileOutputStream fos = null;
        PrintWriter pw = null;
        try
        {            
            String path = ClientUtil.getUserAppDataFolderPathname() + "/Runtime/";
            File folder = new File(path);
            // mkdir creates only the last folder level, so this relies on the user app-data folder
            // already existing.
            if (!folder.exists())
                folder.mkdir();
            
            String vmOptionsFilePathname = path + "RemotEyeViewer" + ".vmoptions";
            File vmOptionsFile = new File(vmOptionsFilePathname);
            fos = new FileOutputStream(vmOptionsFile, false);
            pw = new PrintWriter(fos);
            
            if (enableOpenGLPipeline)
                pw.println("-Dsun.java2d.opengl=True");
            if (forceMaxMemory && (maxHeapSizeMegabytes > 0))
                pw.println("-Xmx" + maxHeapSizeMegabytes + "m");
            if (userAgent != null && (!userAgent.isEmpty()) )
                pw.println("-Dhttp.agent=" + userAgent);
            
            if (otherJRERuntimeParams != null)
            {
                for (String curRuntimeParam: otherJRERuntimeParams)
                {
                    pw.println(curRuntimeParam);
                }
            }
            // The finally block closes both writers again to cover the exception path; a second
            // close on these stream types has no effect.
            pw.close();
            fos.close();
        }
        catch (Throwable ex)
        {
            ex.printStackTrace();
            return false;
        }
        finally
        {
            if (pw != null)
            {
                try { pw.close(); } catch (Throwable innerEx) { innerEx.printStackTrace(); }
            }
            if (fos != null)
            {
                try { fos.close(); } catch (Throwable innerEx) { innerEx.printStackTrace(); }
            }
        }
        
        return true;
    }
    
    /**
     * Mirrors the layout that readFromSettingsDocument expects; booleans and numbers are stored as
     * their string forms, such as "true" or "9088".
     */
    private Document createUserSettingsDocument()
    {
        Document settingsDoc = XmlUtil.getDocument();
        Element rootElem = settingsDoc.createElement("ServerConfiguration");
        rootElem.setAttribute("FormatVersion", "1.0");
        settingsDoc.appendChild(rootElem);
        
        XmlUtil.createChildElem(settingsDoc, rootElem, "CheckForUpdates", "" + checkForUpdates);
        XmlUtil.createChildElem(settingsDoc, rootElem, "EnableOpenGLPipeline", "" + enableOpenGLPipeline);
        XmlUtil.createChildElem(settingsDoc, rootElem, "ForceMaxMemory", "" + forceMaxMemory);
        XmlUtil.createChildElem(settingsDoc, rootElem, "MaxHeapSizeMBs", "" + maxHeapSizeMegabytes);
        XmlUtil.createChildElem(settingsDoc, rootElem, "UserAgent", userAgent);
        
        Element jreParamsElem = XmlUtil.createChildElem(settingsDoc, rootElem, "OtherJRERuntimeParams", (String)null);
        for (int i = 0; i < otherJRERuntimeParams.size(); i++)
        {
            XmlUtil.createChildElem(settingsDoc, jreParamsElem, "Param", otherJRERuntimeParams.get(i));
        }

        Element webServerElem = XmlUtil.createChildElem(settingsDoc, rootElem,  "WebServer", (String)null);
        XmlUtil.createChildElem(settingsDoc, webServerElem, "EnableSSL", "" + enableSSL);
        XmlUtil.createChildElem(settingsDoc, webServerElem, "ListeningIPAddress", listeningIPAddress);
        XmlUtil.createChildElem(settingsDoc, webServerElem, "ListeningPort", "" + listeningPort);
        
        Element mimeTypeAssocsElem = XmlUtil.createChildElem(settingsDoc, webServerElem, 
                                                             "MimeTypeAssociations", (String)null);
        synchronized (mimeTypeAssocsSync)
        {
            for (int i = 0; i < mimeTypeAssocs.size(); i++)
            {
                MimeTypeAssociation curAssoc = mimeTypeAssocs.get(i);
                // Built-in entries are skipped because every load clears the list and adds them
                // again before reading the file.
                if (!curAssoc.isEmbedded())
                {
                    curAssoc.createXMLElement(settingsDoc, mimeTypeAssocsElem);
                }
            }
        }
        
        Element logConfigElem = XmlUtil.createChildElem(settingsDoc, rootElem,  "LogConfiguration", (String)null);
        XmlUtil.createChildElem(settingsDoc, logConfigElem,  "LogToFileEnabled", "" + logToFileEnabled);
        XmlUtil.createChildElem(settingsDoc, logConfigElem,  "LogFilePathname", "" + logFilePathname);
        
        return settingsDoc;
    }
    
    /**
     * Every value is read with its current (default) value as the fallback, so a missing element
     * keeps the default. documentRoot is never read, so a reload always resets it to the computed
     * default.
     */
    private boolean readFromSettingsDocument(Document settingsDoc)
    {
        NodeList rootList = settingsDoc.getElementsByTagName("ServerConfiguration");
        if (rootList.getLength() != 1)
            return false;
        Node rootElem = rootList.item(0);
        
        checkForUpdates = XmlUtil.getChildBooleanContent(rootElem, "CheckForUpdates", checkForUpdates);
        enableOpenGLPipeline = XmlUtil.getChildBooleanContent(rootElem, "EnableOpenGLPipeline", enableOpenGLPipeline);
        forceMaxMemory = XmlUtil.getChildBooleanContent(rootElem, "ForceMaxMemory", forceMaxMemory);
        maxHeapSizeMegabytes = XmlUtil.getChildIntContent(rootElem, "MaxHeapSizeMBs", maxHeapSizeMegabytes);
        userAgent = XmlUtil.getChildTextContent(rootElem, "UserAgent", userAgent);
        
        Node jreParamsElem = XmlUtil.getChildElemNode(rootElem, "OtherJRERuntimeParams");
        if (jreParamsElem != null)
        {
            NodeList list = jreParamsElem.getChildNodes();
            // Only direct children named Param are taken; whitespace text nodes fail the name test
            // and are skipped. They are appended to the list that initToDefault has just emptied.
            for (int i = 0; i <  list.getLength(); i++)
            {
                Node paramNode = list.item(i);
                
                if (paramNode.getNodeName().equals("Param"))
                {
                    otherJRERuntimeParams.add(XmlUtil.getElemTextContent(paramNode));
                }
            }
        }
        
        // The list is rebuilt while the lock is held, so a concurrent getMimeTypeForPathname never
        // sees it empty. A file entry whose extension matches a built-in or an earlier entry,
        // ignoring case, is dropped by addMimeTypeAssociation.
        synchronized (mimeTypeAssocsSync)
        {
            mimeTypeAssocs.clear();
            addEmbeddedMimeTypeAssociations();
            
            Node webServerElem = XmlUtil.getChildElemNode(rootElem, "WebServer");
            if (webServerElem != null)
            {
                enableSSL = XmlUtil.getChildBooleanContent(webServerElem, "EnableSSL", enableSSL);
                listeningIPAddress = XmlUtil.getChildTextContent(webServerElem, "ListeningIPAddress", listeningIPAddress);
                listeningPort = XmlUtil.getChildIntContent(webServerElem, "ListeningPort", listeningPort);
                
                Node mimeTypeAssocsElem = XmlUtil.getChildElemNode(webServerElem, "MimeTypeAssociations");
                if (mimeTypeAssocsElem != null)
                {
                    NodeList mimeTypeAssocsList = mimeTypeAssocsElem.getChildNodes();
                    for (int i = 0; i <  mimeTypeAssocsList.getLength(); i++)
                    {
                        Node curAssocElem = mimeTypeAssocsList.item(i);
                        if (curAssocElem.getNodeName().equals("MimeTypeAssociation"))
                        {
                            MimeTypeAssociation newAssocObj = new MimeTypeAssociation();
                            newAssocObj.readFromXMLElement((Element) curAssocElem);
                            addMimeTypeAssociation(newAssocObj);
                        }
                    }
                }
            }
        }
        
        Node logConfigElem = XmlUtil.getChildElemNode(rootElem, "LogConfiguration");
        if (logConfigElem != null)
        {
            logToFileEnabled = XmlUtil.getChildBooleanContent(logConfigElem, "LogToFileEnabled", logToFileEnabled);
            logFilePathname = XmlUtil.getChildTextContent(logConfigElem, "LogFilePathname", logFilePathname);
        }
        
        // True whenever the root element exists, even if it has no children at all.
        return true;
    }
    
    public synchronized String toJson()
    {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson customGson = gsonBuilder.disableHtmlEscaping().create();
        return customGson.toJson(this);
    }
    
    /**
     * Not synchronized. Gson creates the object through the public no-argument constructor, so
     * defaults and built-in MIME entries are set first and the new object becomes the shared
     * instance; fields present in the JSON then overwrite them, the MIME list as a whole.
     */
    public static Settings fromJson(String jsonString)
    {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson customGson = gsonBuilder.disableHtmlEscaping().create();
        return customGson.fromJson(jsonString, Settings.class);
    }
    
    public synchronized void toJsonFile(String outFilePathname) throws IOException
    {
        String jsonString = toJson();
        byte[] jsonUTF8ByteArray = jsonString.getBytes("UTF-8");
        
        File outFile = new File(outFilePathname);
        File outFileParent = outFile.getParentFile();
        // getParentFile is null for a bare file name, in which case the file goes to the working
        // directory and no folders are made.
        if ( (outFileParent != null) && (!outFileParent.exists()) )
                outFileParent.mkdirs();
        
        FileOutputStream outStream = new FileOutputStream(outFile);
        try
        {
            outStream.write(jsonUTF8ByteArray);
        }
        finally
        {
            outStream.close();
        }
    }
    
    /**
     * On first use with a readable file, loadFromFile stamps lastLoadMillis, so reloadIfTooOld
     * does nothing. With a missing file, both calls try to load on every getter call, because
     * bLoaded stays false and lastLoadMillis stays 0.
     */
    private void ensureLoadedAndCurrent()
    {
        if (!this.bLoaded)
            loadFromFile();
        reloadIfTooOld();
    }
    
    /**
     * This getter and the next three may reload, so a value changed through a setter but not saved
     * reverts to the file's value once the settings are more than a minute old.
     */
    public boolean isEnableSSL()
    {
        ensureLoadedAndCurrent();
        return this.enableSSL;
    }
    
    public String getListeningIPAddress()
    {
        ensureLoadedAndCurrent();
        return this.listeningIPAddress;
    }
    
    public int getListeningPort()
    {
        ensureLoadedAndCurrent();
        return this.listeningPort;
    }
    
    /**
     * Since the file never holds documentRoot, a value from setDocumentRoot lasts only until the
     * next reload.
     */
    public String getDocumentRoot()
    {
        ensureLoadedAndCurrent();
        return this.documentRoot;
    }
    
    public String getMimeTypeForPathname(String pathname)
    {
        // Reads the list under the lock and without a reload. The first entry whose extension
        // ends the path wins, ignoring case, in list order (built-in entries first). For example,
        // "Index.HTML" gives "text/html", and "x.bin" with no match gives the default below.
        synchronized (mimeTypeAssocsSync)
        {
            for (int i = 0; i < mimeTypeAssocs.size(); i++)
            {
                MimeTypeAssociation curAssoc = mimeTypeAssocs.get(i);
                if (pathname.toLowerCase().endsWith(curAssoc.getExtension().toLowerCase()))
                    return curAssoc.getMimeType();
            }
        }
        
        return "application/octet-stream"; // Restituisco come default
    }
    
    /**
     * Unlike the web-server getters, this one and the rest below return fields without loading, so
     * before any load they give the constructor defaults.
     */
    public String getLogFilePathname()
    {
        return this.logFilePathname;
    }
    
    public boolean isCheckForUpdates() {
        return checkForUpdates;
    }

    public boolean isEnableOpenGLPipeline() {
        return enableOpenGLPipeline;
    }

    public int getMaxHeapSizeMegabytes() {
        return maxHeapSizeMegabytes;
    }

    public boolean isForceMaxMemory() {
        return forceMaxMemory;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Returns the live list; adding to it changes what the next save writes, until a reload
     * replaces it.
     */
    public ArrayList<String> getOtherJRERuntimeParams() {
        return otherJRERuntimeParams;
    }

    public boolean isLogToFileEnabled() {
        return logToFileEnabled;
    }

    
    
    // METODI SET - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public void setLastLoadMillis(long lastLoadMillis) {
        // Setting the current time postpones the next reload by a minute; setting 0 makes the next
        // web-server getter reload.
        this.lastLoadMillis = lastLoadMillis;
    }    
        
    /**
     * Setters are not synchronized and write nothing to disk; saveToFile must be called before a
     * reload if the change is to survive it.
     */
    public void setDocumentRoot(String documentRoot) {
        this.documentRoot = documentRoot;
    }

    public void setEnableSSL(boolean enableSSL) {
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

    public void setEnableOpenGLPipeline(boolean enableOpenGLPipeline) {
        this.enableOpenGLPipeline = enableOpenGLPipeline;
    }

    public void setForceMaxMemory(boolean forceMaxMemory) {
        this.forceMaxMemory = forceMaxMemory;
    }

    public void setMaxHeapSizeMegabytes(int maxMemory) {
        this.maxHeapSizeMegabytes = maxMemory;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setOtherJRERuntimeParams(ArrayList<String> otherJRERuntimeParams) {
        this.otherJRERuntimeParams = otherJRERuntimeParams;
    }

    // Restituisce true se c'e' gia' un'associazione estensione->MIME type per l'estensione indicata
    public boolean containsMimeTypeAssociationForExt(String ext)
    {
        // Compares whole extensions exactly, ignoring case, so ".HTM" matches ".htm" but "htm"
        // without the dot does not.
        synchronized (mimeTypeAssocsSync)
        {
            for (int i = 0; i < mimeTypeAssocs.size(); i++)
            {
                if (mimeTypeAssocs.get(i).getExtension().toLowerCase().equals(ext.toLowerCase() ) )
                    return true;
            }

            return false;
        }
    }
    
    // Aggiunge un'associazione tra estensioni e MIME type. Restituisce true se l'aggiunta e' stata effettuata,
    // oppure false se NON e' stata effettuata (es. perche' c'e' gia' un'associazione per la stessa estensione)
    public boolean addMimeTypeAssociation(MimeTypeAssociation newAssoc)
    {
        // The check and the add happen in one hold of the lock, so two threads cannot both add the
        // same extension. The lock is reentrant, which lets the nested call in
        // containsMimeTypeAssociationForExt take it again.
        synchronized (mimeTypeAssocsSync)
        {
            if (!containsMimeTypeAssociationForExt(newAssoc.getExtension() ))
            {
                mimeTypeAssocs.add(newAssoc);
                return true;
            }
            else
                return false;
        }
    }

    /**
     * Adds 16 fixed entries through addMimeTypeAssociation, so calling it again on a filled list
     * adds nothing. Both callers shown already hold mimeTypeAssocsSync, which
     * addMimeTypeAssociation also takes on its own.
     */
    public final void addEmbeddedMimeTypeAssociations()
    {
        MimeTypeAssociation htmAssoc = new MimeTypeAssociation("text/html", ".htm", true);
        addMimeTypeAssociation(htmAssoc);

        MimeTypeAssociation htmlAssoc = new MimeTypeAssociation("text/html", ".html", true);
        addMimeTypeAssociation(htmlAssoc);

        MimeTypeAssociation jsAssoc = new MimeTypeAssociation("application/javascript", ".js", true);
        addMimeTypeAssociation(jsAssoc);

        MimeTypeAssociation jsonAssoc = new MimeTypeAssociation("application/json", ".json", true);
        addMimeTypeAssociation(jsonAssoc);

        MimeTypeAssociation gifAssoc = new MimeTypeAssociation("image/gif", ".gif", true);
        addMimeTypeAssociation(gifAssoc);

        MimeTypeAssociation jpgAssoc = new MimeTypeAssociation("image/jpeg", ".jpg", true);
        addMimeTypeAssociation(jpgAssoc);

        MimeTypeAssociation jpegAssoc = new MimeTypeAssociation("image/jpeg", ".jpeg", true);
        addMimeTypeAssociation(jpegAssoc);

        MimeTypeAssociation pngAssoc = new MimeTypeAssociation("image/png", ".png", true);
        addMimeTypeAssociation(pngAssoc);

        MimeTypeAssociation xmlAssoc = new MimeTypeAssociation("text/xml", ".xml", true);
        addMimeTypeAssociation(xmlAssoc);

        MimeTypeAssociation pdfAssoc = new MimeTypeAssociation("application/pdf", ".pdf", true);
        addMimeTypeAssociation(pdfAssoc);

        MimeTypeAssociation jnlpAssoc = new MimeTypeAssociation("application/x-java-jnlp-file", ".jnlp", true);
        addMimeTypeAssociation(jnlpAssoc);

        MimeTypeAssociation dcmAssoc = new MimeTypeAssociation("application/dicom", ".dcm", true);
        addMimeTypeAssociation(dcmAssoc);
        
        MimeTypeAssociation txtAssoc = new MimeTypeAssociation("text/plain", ".txt", true);
        addMimeTypeAssociation(txtAssoc);
        
        MimeTypeAssociation icoAssoc = new MimeTypeAssociation("image/x-icon", ".ico", true);
        addMimeTypeAssociation(icoAssoc);
                
        MimeTypeAssociation cssAssoc = new MimeTypeAssociation("text/css", ".css", true);
        addMimeTypeAssociation(cssAssoc);
        
        MimeTypeAssociation svgAssoc = new MimeTypeAssociation("image/svg+xml", ".svg", true);
        addMimeTypeAssociation(svgAssoc);
    }
}
