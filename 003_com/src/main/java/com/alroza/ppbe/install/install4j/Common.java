package com.alroza.ppbe.install.install4j;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * helpers shared by the installer actions.
 */
public class Common
{
  private final InstallerContext context;

  public Common(InstallerContext context)
  {
    this.context = context;
  }

  /**
   * writes the content to the file, replacing what it held; a failure is logged.
   * 
   * @param content
   *          the file content
   * @param path
   *          the file path
   */
  public void bufferToFile(String content, String path)
  {
    try (Writer writer = new BufferedWriter(new FileWriter(path)))
    {
      writer.write(content);
    }
    catch (IOException e)
    {
      Util.logError(this, "cannot write " + path + " into " + context.getInstallationDirectory() + ": " + e.getMessage());
    }
  }
}
