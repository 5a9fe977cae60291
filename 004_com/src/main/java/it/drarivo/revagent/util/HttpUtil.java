/*
 * Downloads the body of a URL into a file, adding a User-Agent header when a non-empty one has
 * been set. The user agent is held in static state that every download shares.
 */
package it.drarivo.revagent.util;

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
     * Null or empty means no User-Agent header is set, so the connection's own default applies.
     */
    private static String userAgent = null;

    /**
     * This setter is not synchronized, so set the value before downloads start on other threads.
     */
    public static void setUserAgent(String userAgent)
    {
        HttpUtil.userAgent = userAgent;
    }

    public static String getUserAgent()
    {
        return userAgent;
    }

    /**
     * Opens the connection and its input stream before touching the file, so a connection failure
     * leaves any existing file in place. After that it deletes the old file, creates missing
     * parent folders and copies the body in 1024-byte chunks. It returns false only when
     * createNewFile fails; I/O errors propagate to the caller.
     */
    public static boolean getHttpReqAndSaveReponse(String reqURLStr, String savePathname)
            throws MalformedURLException, IOException {

        URL reqURL = new URL(reqURLStr);
        URLConnection urlConn = reqURL.openConnection();
        // Turns caching off so each call fetches fresh content rather than a cached copy.
        urlConn.setUseCaches(false);
        if ((userAgent != null) && (!userAgent.isEmpty()))
            urlConn.setRequestProperty("User-Agent", userAgent);
        InputStream urlConnIS = urlConn.getInputStream();
        try {
            File fileObject = new File(savePathname);
            if (fileObject.exists()) {
                // The result of delete is ignored. If the old file survives, createNewFile below
                // returns false and the method returns false.
                fileObject.delete();
            }

            String parentDirPath = fileObject.getParent();

            if (parentDirPath != null) {
                File parentDirObject = new File(parentDirPath);
                if (parentDirObject.exists() == false) {
                    parentDirObject.mkdirs();
                }
            }

            byte[] tmpCopyBuf = new byte[TMP_BUF_SIZE];

            if (!fileObject.createNewFile()) {
                return false;
            } else {
                int numOfReadBytes = 0;
                int tmpNumOfReadBytes = 0;

                BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(
                        fileObject));
                try {
                    while (true) {
                        tmpNumOfReadBytes = urlConnIS.read(tmpCopyBuf);
                        // Any read result of 0 or less ends the copy.
                        if (tmpNumOfReadBytes > 0) {
                            outStream.write(tmpCopyBuf, 0, tmpNumOfReadBytes);
                            numOfReadBytes += tmpNumOfReadBytes;
                        } else {
                            break;
                        }
                    }
                } finally {
                    if (outStream != null) {
                        outStream.close();
                        outStream = null;
                    }
                }
                return true;
            }

        } finally {
            // This outer finally closes the connection stream on every path, including the early
            // false return.
            if (urlConnIS != null) {
                urlConnIS.close();
                urlConnIS = null;
            }
        }
    }
}
