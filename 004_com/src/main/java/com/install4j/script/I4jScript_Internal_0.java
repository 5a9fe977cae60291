/*
 * Static helpers for an installer script: find an existing installation by application id, clean
 * and compare dotted version strings, probe a URL with a HEAD request, write and remove Windows
 * registry keys and values, and check a file against a SHA-256 hex digest. The methods share no
 * state. The three registry methods all get their root from getRegistryRoot, so the hive they use
 * depends on whether the installer has been elevated.
 */
package com.install4j.script;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class I4jScript_Internal_0 {
	private static final long serialVersionUID = 1L;

  public static java.io.File getInstallDir(java.lang.String appId) {
      java.io.File installDir = null;

      Util.logInfo(null, String.format("Checking application registry [appId: %s]...", appId));
      ApplicationRegistry.ApplicationInfo[] appInfos = ApplicationRegistry.getApplicationInfoById(appId);
      // Only the first registered installation is used when several share the id; null is returned
      // when none exists.
      if (appInfos.length > 0) {
          installDir = appInfos[0].getInstallationDirectory();

          Util.logInfo(null, String.format("Found an existing installation [installDir: %s]", installDir.getAbsolutePath()));
      }
      else {
          Util.logInfo(null, "No existing installations found.");
      }

      return installDir;
  }

  public static java.lang.String getNormalizedVersion(java.lang.String version) {
      java.lang.String normalizedVersion = null;

      // matches() needs the whole string to match, so the input must end in digits, a dot and
      // digits: "v1.2" and "1.2.3" pass, while "1.2-beta" fails and yields null.
      if ((version == null) || !version.matches(".*?\\d+\\.\\d+")) {
          Util.logInfo(null, "Invalid version: " + version);
      }
      else {
          // Removes everything up to and including the last character that is not a digit, '.' or
          // '+', so "v1.2" becomes "1.2" and "build 3.10" becomes "3.10".
          normalizedVersion = version.replaceAll(".*?[^\\d+\\.\\d+]", "");
      }

      return normalizedVersion;
  }

  public static int compareVersions(java.lang.String version1, java.lang.String version2) {
      int returnValue = 0;

      String[] pieces1 = version1.split("\\.");
      String[] pieces2 = version2.split("\\.");
      // Missing trailing pieces count as 0, so "1.2" equals "1.2.0"; pieces compare numerically,
      // so "1.10" is greater than "1.9". Any piece that isn't an int throws NumberFormatException.
      int n = Math.max(pieces1.length, pieces2.length);
      for (int i = 0; i < n; i++) {
          int v1 = i < pieces1.length ? Integer.parseInt(pieces1[i]) : 0;
          int v2 = i < pieces2.length ? Integer.parseInt(pieces2[i]) : 0;
          if (v1 < v2) {
              returnValue = -1;
              break;
          }

          if (v1 > v2) {
              returnValue = 1;
              break;
          }
      }

      return returnValue;
  }

  public static int executeHttpHeadRequest(java.net.URL url) throws java.io.IOException {
      Util.logInfo(null, String.format("Executing HTTP HEAD request [url: '%s']...", url));
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      // Redirects are not followed, so a 3xx status is returned as is rather than the target's
      // status.
      connection.setInstanceFollowRedirects(false);
      connection.setRequestMethod("HEAD");
      int statusCode = connection.getResponseCode();

      Util.logInfo(null, "statusCode: " + statusCode);

      return statusCode;
  }

  public static void createRegistryKey(Context context, java.lang.String keyName) throws java.lang.Exception {
      RegistryRoot root = getRegistryRoot(context);
      Util.logInfo(null, String.format("Creating a registry key [root: %s, keyName: %s]...", root, keyName));
      if (!WinRegistry.createKey(root, keyName)) {
          throw new Exception(String.format("Couldn't create a registry key [root: %s, keyName: %s]", root, keyName));
      }
  }

  public static void setRegistryValue(Context context, java.lang.String keyName, java.lang.String valueName, java.lang.Object value) throws java.lang.Exception {
      RegistryRoot root = getRegistryRoot(context);
      Util.logInfo(null, String.format("Setting a registry value [root: %s, keyName: %s, valueName: %s, value: %s]...", root, keyName, valueName, value));
      if (!WinRegistry.setValue(root, keyName, valueName, value)) {
          throw new Exception(String.format("Couldn't set a registry value [root: %s, keyName: %s, valueName: %s, value: %s]", root, keyName, valueName, value));
      }
  }

  public static void deleteRegistryKey(Context context, java.lang.String keyName) {
      RegistryRoot root = getRegistryRoot(context);
      Util.logInfo(null, String.format("Deleting a registry key [root: %s, keyName: %s]...", root, keyName));
      // Unlike create and set, the boolean result here is not checked and no exception is thrown.
      WinRegistry.deleteKey(root, keyName, false);
  }

  public static boolean verifyDigest(Path file, java.lang.String digest) throws java.io.IOException {
      boolean valid = false;

      Util.logInfo(null, String.format("Calculating digest for '%s'...", file.toAbsolutePath()));

      MessageDigest digester = null;
      try {
          // SHA-256 must be supported by every Java platform, so the catch is not expected to run.
          digester = MessageDigest.getInstance("SHA-256");
      }
      catch (NoSuchAlgorithmException e) {
          // can't happen
      }

      try (InputStream in = new BufferedInputStream(Files.newInputStream(file)); DigestInputStream dIn = new DigestInputStream(in, digester)) {
          //noinspection StatementWithEmptyBody
          while (dIn.read() != -1) {
          }
      }

      byte[] digestBytes = digester.digest();

      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < digestBytes.length; i++) {
          // Each byte becomes two lowercase hex digits, with a negative byte such as -1 giving
          // "ff", so the 32-byte hash becomes 64 characters.
          sb.append(String.format("%02x", digestBytes[i]));
      }

      String digestString = sb.toString();
      // Case is ignored, so an uppercase expected digest still matches; a null expected digest
      // counts as invalid.
      if (digestString.equalsIgnoreCase(digest)) {
          valid = true;
      }
      else {
          Util.logInfo(null, String.format("Invalid digest for '%s' [expected=%s,actual=%s].", file.toAbsolutePath(), digest, digestString));
      }

      return valid;
  }

  private static RegistryRoot getRegistryRoot(Context context) {
      // Elevated runs use the machine-wide hive and others use the current user's, so a key
      // created in one mode won't be found by a delete in the other.
      return context.hasBeenElevated() ? RegistryRoot.HKEY_LOCAL_MACHINE : RegistryRoot.HKEY_CURRENT_USER;
  }

  
}
