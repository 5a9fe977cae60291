/*
 * Loads a JKS keystore from the SSL subfolder of the application data folder with a fixed
 * password, logging the outcome and reporting success as a boolean. It also holds a private helper
 * that reads a whole file into a byte array.
 */
package it.drarivo.riahelper.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;

public class CertImporter {

    // reads the whole content of a file; returns null if the file does not exist or cannot be read
    private static byte[] getFileBytes(String filePathname) {

        FileInputStream fileIS = null;

        try {
            File binaryFile = new File(filePathname);

            if (binaryFile.exists()) {

                byte[] fileBytes = new byte[(int) binaryFile.length()];

                fileIS = new FileInputStream(binaryFile);

                int totalReadBytes = 0;
                int curReadBytes = 0;

                while(true) {

                    // One read may return fewer bytes than requested, so reading repeats at the
                    // current offset. Example: a 3000-byte file read as 2048 then 952 bytes
                    // reaches 3000 and leaves the loop.
                    curReadBytes = fileIS.read(fileBytes, totalReadBytes, fileBytes.length - totalReadBytes);
                    if (curReadBytes >= 0)
                        totalReadBytes+= curReadBytes;

                    // If the stream ends before the buffer is full, the loop still exits, and the
                    // buffer is returned with its unread tail left as zeros.
                    if (totalReadBytes >= fileBytes.length || curReadBytes == -1)
                        break;
                }

                return fileBytes;
            }

            return null;
        }

        catch (Exception ex) {
            ex.printStackTrace();

            return null;
        }

        finally {
            // The stream is closed here on every path, including the early returns and the
            // exception path.
            if (fileIS != null) {
                try {
                    fileIS.close();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns true only when the file opens and loads with the fixed password. Any exception, such
     * as a missing file, a wrong password or an unavailable provider, is logged and gives false.
     */
    public static boolean loadKeyStore() {

        boolean bSuccess = false;
        String keypass = "KEYSTORE_PASSWORD";
        char[] keypassCharArray = keypass.toCharArray();
        String ksFilePathname = ClientUtil.getAppDataFolderPathname() + "/SSL/" + "RIAHelper" + "KS.ks";

        try {
            Logger.logMessage("Loading keystore: " + ksFilePathname);
            File fileObject = new File(ksFilePathname);

            // The JKS type is requested from the SUN provider by name. If that provider is not
            // present, getInstance throws and the method returns false.
            KeyStore ks = KeyStore.getInstance("JKS", "SUN");
            FileInputStream ksIS = new FileInputStream(ksFilePathname);
            // The inner finally closes the file stream even when load throws, before the outer
            // catch logs the failure.
            try {
                ks.load(ksIS, keypassCharArray);
            } finally {
                ksIS.close();
            }

            bSuccess = true;
            Logger.logMessage("Keystore ready");
        } catch(Exception ex) {

            bSuccess = false;

            ex.printStackTrace();
            Logger.logError("Exception while preparing keystore: " + ex.toString());

            return false;
        }

        return bSuccess;
    }
}
