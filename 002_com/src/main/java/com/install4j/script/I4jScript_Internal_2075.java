package com.install4j.script;

import com.exe4j.runtime.util.FileUtil;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

public class I4jScript_Internal_2075 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    BufferedWriter bw = null;
    BufferedReader br = null;
    String hostsPath = "";
    boolean found = false;
    
    // On an OS other than Windows, macOS or Linux the path stays empty, opening it fails, and the
    // script returns false.
    if(Util.isWindows()) {
      String systemroot = System.getenv("systemroot");
      hostsPath = systemroot + "\\system32\\drivers\\etc\\hosts";
    }
    else if(Util.isMacOS())
      hostsPath = "/private/etc/hosts";
    else if(Util.isLinux())
      hostsPath = "/etc/hosts";
    
    try {
      File hosts = new File(hostsPath);
      br = new BufferedReader(new FileReader(hosts));
      ArrayList<String> list = new ArrayList<String>();
      String line = null;
      
      while((line = br.readLine()) != null) {
        // Lines are stored trimmed, so a rewrite drops leading and trailing blanks and writes
        // platform line endings through newLine.
        line = line.trim();
        while(!line.isEmpty() && (line.charAt(line.length() - 1) == '\r' || line.charAt(line.length() - 1) == '\n'))
          line = line.substring(0, line.length() - 1);

        list.add(line);
        if(line.equalsIgnoreCase("127.0.0.1 localhost.appvendor.example")) {
          found = true;
          // Reading stops at the first match; found is then true, so the file is not rewritten.
          break;
        }
      }
      
      br.close();
      // Reader and writer are set to null after closing so the finally block closes only what an
      // exception left open.
      br = null;
      
      if(!found) {
        File hostsNew = File.createTempFile("hosts-riah", null);
        bw = new BufferedWriter(new FileWriter(hostsNew, false));
        for(int i = 0; i < list.size(); i++) {
          bw.write(list.get(i));
          bw.newLine();
        }
        bw.write("127.0.0.1 localhost.appvendor.example");
        bw.newLine();
        bw.close();
        bw = null;
        FileUtil.copyFile(hostsNew, hosts);
        hostsNew.delete();
      }
      
      return true;
    }
    catch(Exception e) {
      // Any failure, such as no write permission on the hosts file, is printed and the script
      // returns false.
      e.printStackTrace();
    }
    finally {
      try {
        if(br != null) {
          br.close();
          br = null;
        }
        if(bw != null) {
          bw.close();
          bw = null;
        }
      }
      catch(Exception e) {}
    }
    
                return false;
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallAction)vals[1]));
  }

}
