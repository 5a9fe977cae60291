/*
 * Install4j action script that writes install.properties into a "shared" folder under the
 * installation directory. It takes the user's name, company and database port from installer
 * variables and adds fixed database settings. It adds rmiport, proxyHost and proxyPort only when
 * those variables hold usable values. Problems with the directory or the write are passed to
 * context.handleCriticalException, and the script returns true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class I4jScript_Internal_149 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    Util.logInfo(this, "Creating install.properties.");
    File installDir = context.getInstallationDirectory();
    // The installation directory is checked before shared is created under it, since mkdir makes
    // only one level.
    if (!installDir.isDirectory()) {
      context.handleCriticalException(new IllegalStateException("Installation directory does not exist."));
    }
    File shareDir = new File(installDir, "shared");
    // The result of mkdir is ignored; the isDirectory check that follows also covers a folder that
    // already existed.
    shareDir.mkdir();
    if (!shareDir.isDirectory()) {
      context.handleCriticalException(new IllegalStateException("Unable to create install.properties file."));
    }
    File file = new File(shareDir, "install.properties");
    
    // These variables must be set before this script runs, because Properties.setProperty rejects
    // a null value with NullPointerException.
    String fullname = (String)context.getVariable("fullname");
    String company = (String)context.getVariable("company");
    String dbPort = (String)context.getVariable("port");
    
    Properties props = new Properties();
    props.setProperty("user", fullname);
    props.setProperty("company", company);
    props.setProperty("com.belbeno.nexpose.ftc.dbType", "postgresql");
    props.setProperty("com.belbeno.nexpose.ftc.dbDir", "nxpgsql");
    // The port is spliced into the URL text, so a port variable of "5432" gives a value ending in
    // ":5432/nexpose".
    props.setProperty("com.belbeno.nexpose.ftc.dbURL", "//127.0.0.1:" + dbPort + "/nexpose");
    props.setProperty("com.belbeno.nexpose.ftc.dbUser", "nxpgsql");
    Integer rmiPort = (Integer)context.getVariable("RMI_PORT");
    // RMI_PORT is the Integer set by the port-selection script; an unset variable and -1 both
    // leave rmiport out of the file.
    if ((rmiPort != null) && (rmiPort.intValue() != -1)) {
      props.setProperty("rmiport", String.valueOf(rmiPort.intValue()));
    }
    String proxyHost = (String)context.getVariable("proxyHost");
    // An empty string counts as missing, so a blank proxy field adds no key.
    if ((proxyHost != null) && (proxyHost.length() > 0)) {
      props.setProperty("proxyHost", proxyHost);
    }
    String proxyPort = (String)context.getVariable("proxyPort");
    if ((proxyPort != null) && (proxyPort.length() > 0)) {
      props.setProperty("proxyPort", proxyPort);
    }
    FileOutputStream fos = new FileOutputStream(file);
    try
    {
      // With a null comment, store writes only its timestamp header and then the escaped key=value
      // lines.
      props.store(fos, null);
    }
    catch (FileNotFoundException e)
    {
      context.handleCriticalException(e);
    }
    catch (IOException e)
    {
      context.handleCriticalException(e);
    }
    finally
    {
      // Closing in finally releases the file handle even when store fails and the error is handed
      // to the context.
      fos.close();
    }
    return true;
  }
  
  protected Object evaluate(Object[] args)
    throws Exception
  {
    boolean result = eval((InstallerContext)args[0], (InstallAction)args[1]);
    return PrimitiveWrapper.wrap(result);
  }
}
