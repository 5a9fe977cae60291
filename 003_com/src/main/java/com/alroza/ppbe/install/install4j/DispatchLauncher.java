package com.alroza.ppbe.install.install4j;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UserCanceledException;
import com.install4j.api.windows.WinFileSystem;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * this class is used for dispatching all launch programs: for the installed
 * agent, client and center modules it creates the starter files, the firewall
 * script and the start menu entries.
 */
public class DispatchLauncher implements InstallAction
{

  /**
   * it will register the shortcut target by install directory, it will detect
   * which module that user has been selected.
   * 
   * @param context
   *          the installer context
   * @throws UserCanceledException
   * @return true on success, false if a start menu entry could not be created
   */
  public boolean install(InstallerContext context) throws UserCanceledException
  {
    // On Linux nothing is generated. The action reports success without writing starter files, the
    // firewall script or start menu entries.
    if(Util.isLinux())
    {
      return true;
    }
    
    String installPath = context.getInstallationDirectory()
    .getAbsolutePath();
    String fileSep = System.getProperty("file.separator");
    String binPath = installPath + fileSep + "bin" + fileSep;
    // Each module flag must be stored as a Boolean. A value of another type fails this cast with a
    // ClassCastException.
    boolean agent = ((Boolean) context.getVariable("ppbe.agent.module.name"))
    .booleanValue();
    boolean client = ((Boolean) context.getVariable("ppbe.client.module.name"))
    .booleanValue();
    boolean center = ((Boolean) context.getVariable("ppbe.center.module.name"))
    .booleanValue();

    Common common = new Common(context);
    // Keys become the suffix of the start menu entry name and values its target file. A HashMap
    // gives the entries no defined creation order.
    HashMap<String, String> installModuleExecute = new HashMap<String, String>();
    // Windows 9x gets .bat starters. All other Windows versions get .cmd starters, which the
    // Server 2003 block below reuses by name.
    if (Util.isWindows9X())
    {
      if (agent)
      {
        installModuleExecute.put("Agent", binPath + "agent.bat");
        common.bufferToFile(getLaunchCmd("local"), binPath + "agent.bat");
      }
      if (client)
      {
        installModuleExecute.put("Client", binPath + "client.bat");
        common.bufferToFile(getLaunchCmd("remote"), binPath + "client.bat");
      }
      if (center)
      {
        installModuleExecute.put("Center", binPath + "center.bat");
        common
        .bufferToFile(getLaunchCmd("management"), binPath + "center.bat");
      }
    }
    else
    {
      if (agent)
      {
        installModuleExecute.put("Agent", binPath + "agent.cmd");
        common.bufferToFile(getLaunchCmd("local"), binPath + "agent.cmd");
      }
      if (client)
      {
        installModuleExecute.put("Client", binPath + "client.cmd");
        common.bufferToFile(getLaunchCmd("remote"), binPath + "client.cmd");
      }
      if (center)
      {
        installModuleExecute.put("Center", binPath + "center.cmd");
        common.bufferToFile(getLaunchCmd("management"), binPath + "center.cmd");
      }
    }

    // This runs after the generic .cmd writes and targets the same agent.cmd, client.cmd and
    // center.cmd paths. The start menu entries therefore point at the files this block writes.
    if (Util.isWindows2003())
    {
      if (agent)
      {
        common
        .bufferToFile(getServer2003Cmd("local"), binPath + "agent.cmd");
      }
      if (client)
      {
        common.bufferToFile(getServer2003Cmd("remote"), binPath
            + "client.cmd");
      }
      if (center)
      {
        common.bufferToFile(getServer2003Cmd("management"), binPath
            + "center.cmd");
      }
    }

    // The firewall script is written whatever modules are selected. Its command uses paths
    // relative to the working directory, so it resolves ..\jre and ..\lib only when started from
    // bin.
    common.bufferToFile(getOpenFwCmd(
        (String) context.getCompilerVariable("sys.fullName"), binPath + "ppbd.exe"), binPath
        + "openFirewall.cmd");
    String iconFile = installPath + fileSep
    + "ppb.ico";
    try
    {
      // An unset or empty program group falls back to the product full name as the start menu
      // folder.
      Object programGroup = context.getVariable("sys.programGroup.name");
      for (Iterator i = installModuleExecute.entrySet().iterator(); i
      .hasNext();)
      {
        Map.Entry installModuleExe = (Map.Entry) i.next();
        if (programGroup != null
            && ! programGroup.toString().equals(""))
        {
          WinFileSystem.createStartMenuEntry(programGroup.toString(),
              "PowerPanel Business Edition "
              + (String) installModuleExe.getKey(),
              new File((String) installModuleExe.getValue()), true,
              new File(iconFile));
        }
        else
        {
          WinFileSystem.createStartMenuEntry((String) context
              .getCompilerVariable("sys.fullName"),
              "PowerPanel Business Edition "
              + (String) installModuleExe.getKey(),
              new File((String) installModuleExe.getValue()), true,
              new File(iconFile));
        }
      }
      // Also reached when no module is selected. The map is then empty and no entry is created.
      return true;
    }
    catch (IOException e)
    {
      // The first failing entry stops the loop. Entries created before it remain, since rollback
      // is not supported.
      return false;
    }
  }

  /**
   * @return false
   */
  public boolean isRollbackSupported()
  {
    return false;
  }

  /**
   * do nothing
   */
  public void rollback(InstallerContext context)
  {
  }

  /**
   * do nothing in this initial method
   */
  public void init(Context context)
  {
  }

  /**
   * the method building file header, it will automatically launch internet
   * explorer in Windows Server 2003
   * 
   * @param moduleName
   *          pass module name (local|remote|management)
   * @return the startup image scripts on Windows Server 2003
   */
  private String getServer2003Cmd(String moduleName)
  {
    return "start iexplore http://localhost:3052/" + moduleName + "/";
  }

  /**
   * the method building file header, user can startup the module through this
   * file.
   * 
   * @param moduleName
   *          pass module name (local|remote|management)
   * @return the startup image scripts
   */
  private String getLaunchCmd(String moduleName)
  {
    return "start http://localhost:3052/" + moduleName + "/";
  }

  /**
   * build command in order to add the given executable file into firewall system
   * 
   * @param productName
   *          product name
   * @param binaryImagePath
   *          image file path
   * @return command
   */
  private String getOpenFwCmd(String productName, String binaryImagePath)
  {
    StringBuffer cmd = new StringBuffer();
    cmd.append("..\\jre\\bin\\javaw.exe -classpath \"..\\lib\\essential\\*\" -Djava.library.path=..\\bin ");
    cmd.append("com.alroza.utility.WindowsFirewall ");
    cmd.append("addApplication ");
    // The quotes keep paths and product names containing spaces as single arguments. Example:
    // addApplication "C:\PPB\bin\ppbd.exe" "Product Name".
    cmd.append("\"").append(binaryImagePath).append("\"");
    cmd.append(" ");
    cmd.append("\"").append(productName).append("\"");
    // CRLF ends the line as a Windows command script expects.
    cmd.append("\r\n");
    return cmd.toString();
  }

}
