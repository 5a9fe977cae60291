package com.belbeno.nexpose.install4j;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * This class is a stand-alone, simple command-line utility that creates the 
 * <i>consoles.xml</i> file used by the Scan Engine to pair with the Console.  
 * It exists separate from the main installer classes and other common install 
 * utilities so that no other Console code is inadvertently instantiated for 
 * utilities needed for Console-Engine pairing.  
 * 
 */
public class EngineToConsolePairUtil { 
    
    /**
     * The installer-specific timeout value for the scanner to pair with the 
     * Console during the install process.  The timeout is in milliseconds.  
     * This default is currently set to 2 minutes.
     */
    public static final int INSTALLER_PAIRING_TIMEOUT = 2 * 60 * 1000;
    
    /**
     * Creates a <i>consoles.xml</i> so that the Scan Engine is able to pair 
     * with the Console.
     * 
     * @param scanEngineLocation
     * @param consoleHostname
     * @param consolePort
     * @param sharedSecret
     * @param scanEnginePairTimeout not used
     * 
     * @return <code>true</code> if the file was created w/o throwing an 
     * exception.
     * 
     * @throws Throwable Any error while resolving the Console's host name or 
     * writing the file.
     * 
     * @see #main(String[])
     */
    public static boolean createConsolesXMLForEngine(
            File scanEngineLocation, 
            String consoleHostname, 
            String consolePort, 
            String sharedSecret,
            long scanEnginePairTimeout) throws Throwable {
        
        // basic setup of directory and resources
        String newLine = System.lineSeparator();
        // The file always describes a single console with id 1. The name attribute is a fixed
        // placeholder, and the resolved IP goes into lastAddress.
        String consoleId = "1";
        String lastConsoleAddress = "UNAVAILABLE";
        String isEnabled = "1";
        String isScanAuthorized = "1";
        // The certificate element is written empty.
        String publicCert = "";
        
        // get the Console's IP
        InetAddress inetAddress = InetAddress.getByName(consoleHostname);
        // The host name is resolved before the file is opened. An unresolvable name throws
        // UnknownHostException and leaves any existing consoles.xml untouched.
        String consoleIP = inetAddress.getHostAddress();
        
        // The "conf" directory must already exist, because FileOutputStream does not create parent
        // directories. An existing consoles.xml is truncated and overwritten.
        File consolesXMLFile = new File(scanEngineLocation, "conf/consoles.xml");
        
        try (
                OutputStreamWriter writer = new OutputStreamWriter(
                        new FileOutputStream(consolesXMLFile), StandardCharsets.UTF_8)) {

            // write all the data to the file
            BufferedWriter bWriter = new BufferedWriter(writer);
            bWriter.write("<?xml version='1.0' encoding='utf-8'?>" + newLine);
            bWriter.write("<!-- NeXpose consoles authorized to access the scan engine -->" + newLine);
            bWriter.write("<Consoles>" + newLine);     
            // Only the port and shared secret are escaped. The other attribute values are fixed
            // strings or the IP produced by InetAddress.
            bWriter.write(" <console id=\"" + consoleId + "\" " 
                    + "enabled=\"" + isEnabled + "\" "
                    + "connectTo=\"" + isScanAuthorized + "\" "
                    + "name=\"" + lastConsoleAddress + "\" "
                    + "lastAddress=\"" + consoleIP + "\" "
                    + "port=\"" + escapeXmlAttribute(consolePort) + "\" "
                    + "plaintext_sharedSecret=\"" + escapeXmlAttribute(sharedSecret) + "\">\n");
            bWriter.write("  <cert>" + publicCert + "</cert>\n </console>" + newLine);

            bWriter.write("</Consoles>" + newLine);
            // The BufferedWriter is flushed and closed here, which also closes the wrapped writer.
            // The later close by try-with-resources has no effect on an already-closed stream.
            bWriter.flush();
            bWriter.close();
        } catch (Throwable exceptionDuringFileCreation) {
            
            /* NOTE: This should not log any errors. It simply rethrows the 
             * exception so that the caller handles it.
             */
            throw exceptionDuringFileCreation;
        }
        
        // Reaching this line means the file was written. Every failure is thrown instead of
        // returning false.
        return true;
    }

    /**
     * Escapes the characters that are special inside a double-quoted XML 
     * attribute value.
     */
    private static String escapeXmlAttribute(String value) {
        // A null value is returned as null, so the concatenation above writes the text "null".
        if (value == null) {
            return null;
        }
        // "&" must be replaced first. Otherwise the "&" in entities added by later replacements
        // would be escaped again, turning "<" into "&amp;lt;".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
    
    /**
     * Tests a connection to the console host on a given port.
     * 
     * @return <code>false</code> if the host name could not be resolved, 
     * <code>true</code> if the connection succeeded.
     */
    public static boolean testConnection(String consoleHostname, String consolePort) 
            throws Throwable {
        // A non-numeric port throws NumberFormatException. A port outside 0 to 65535 makes the
        // InetSocketAddress constructor throw IllegalArgumentException.
        int port = Integer.parseInt(consolePort);
        // resolve the InetSocketAddress first
        final InetSocketAddress m_unknownHostnameAddress = new InetSocketAddress(
                consoleHostname, port);
        
        // in case of an unknown host
        if (m_unknownHostnameAddress.isUnresolved()) {
            // An unresolved host returns false without any connection attempt.
            return false;
        } else {
            // create a socket to connect and make sure the Console is listening
            Socket s = new Socket();
            // Socket.connect takes its timeout in milliseconds, so this allows 60 seconds. A slower
            // connection throws SocketTimeoutException instead of returning false.
            int timeout = 60 * 1000;
            s.connect(m_unknownHostnameAddress, timeout);
            s.close();
            return true;
        }
    }
    
    /**
     * Creates the <i>consoles.xml</i> file from the command-line arguments:
     * <pre>
     *   &lt;scanEngineLocation&gt; &lt;consoleHostname&gt; &lt;consolePort&gt; &lt;sharedSecret&gt;
     * </pre>
     * Any error is ignored and the process always exits with status 0.
     * 
     * @param args String array of String representation of arguments accepted.
     */
    public static void main(String[] args) {
        try {
            // Fewer than four arguments throws ArrayIndexOutOfBoundsException. It is swallowed by
            // the catch below like any other error.
            String scanEngineLocation = args[0];
            String consoleHostname = args[1];
            String consolePort = args[2]; 
            String sharedSecret = args[3];
            createConsolesXMLForEngine(new File(scanEngineLocation), consoleHostname, consolePort, sharedSecret, INSTALLER_PAIRING_TIMEOUT);
        } catch (Throwable t) {
            // errors are ignored
        }
        // The exit status is 0 on success and on failure alike. Callers must check for the written
        // file instead.
        System.exit(0);
        
    }
    
}
