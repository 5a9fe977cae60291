/*
 * Downloads a URL to a file. It opens a connection with caching off and an optional shared
 * User-Agent header, replaces any existing file, creates missing parent folders and streams the
 * body to disk in 1 KB chunks. userAgent is static, so setUserAgent affects every later download
 * on any thread.
 */
package it.drarivo.riahelper.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class HttpUtil {

    private static final int TMP_BUF_SIZE = 1024;

    /**
     * A null or empty value means no User-Agent header is set, so the connection's default is
     * used.
     */
    private static String userAgent = null;

    public static void setUserAgent(String userAgent) {HttpUtil.userAgent = userAgent;}
    public static String getUserAgent() {return userAgent;}

    /**
     * Returns true once the whole body is written and false if the target file cannot be created.
     * URL and I/O failures propagate as exceptions. The connection's input stream is opened before
     * the file is touched, so a failing request leaves an existing file in place.
     */
    public static boolean getHttpReqAndSaveReponse(String reqURLStr, String savePathname) throws MalformedURLException, IOException {


        URL reqURL = new URL(reqURLStr);
        URLConnection urlConn = reqURL.openConnection();

        // do not use cached responses, they may not be up to date
        urlConn.setUseCaches(false);

        if (userAgent != null && !userAgent.isEmpty())
            urlConn.setRequestProperty("User-Agent", userAgent);

        InputStream urlConnIS = urlConn.getInputStream();

        // copy input stream into output file
        try {

            // Create our target file
            File fileObject = new File(savePathname);
            // The old file is deleted so that createNewFile below can succeed. The result of
            // delete is not checked; if deletion fails, createNewFile returns false.
            if (fileObject.exists())
                fileObject.delete();

            // Create any necessary directories
            String parentDirPath = fileObject.getParent();
            if (parentDirPath != null) {
                File parentDirObject = new File(parentDirPath);
                if (!parentDirObject.exists())
                    parentDirObject.mkdirs();
            }

            // Use a buffer to copy bytes
            byte[] tmpCopyBuf = new byte[TMP_BUF_SIZE];

            // A false return here still runs the outer finally, which closes the connection
            // stream.
            if (!fileObject.createNewFile())
                return false;

            int numOfReadBytes = 0;
            int tmpNumOfReadBytes = 0;

            // Copy all bytes to our target file
            BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(fileObject));
            try {
                while (true) {

                    tmpNumOfReadBytes = urlConnIS.read(tmpCopyBuf);
                    // The loop stops at end of stream, where read returns -1.
                    if (tmpNumOfReadBytes <= 0)
                        break;

                    outStream.write(tmpCopyBuf, 0, tmpNumOfReadBytes);
                    numOfReadBytes += tmpNumOfReadBytes;
                }

                return true;
            }
    
            finally {
                // Closing the buffered stream flushes any bytes still in its buffer to the file.
                if (outStream != null) {
                    outStream.close();
                    outStream = null;
                }
            }
        }

        finally {
            if (urlConnIS != null) {
                urlConnIS.close();
                urlConnIS = null;
            }
        }
    }
}
