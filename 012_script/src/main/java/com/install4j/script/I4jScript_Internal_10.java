/*
 * Writes the installer's chosen language as a locale code into language.txt in the app bundle's
 * i18n folder. The lowercased, trimmed sys.languageId is mapped to a code, and any id without a
 * mapping falls back to en_US. evaluate returns true once the file is written; an IOException
 * shows its message and yields false.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class I4jScript_Internal_10 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction __action)
      throws Exception
    {
      Boolean isSuccess = Boolean.valueOf(false);
      try {
        String installDir = (String)context.getVariable("sys.installationDir");
        String emergencyDir = installDir + File.separator + "PowerPanel Personal.app" + File.separator + "Contents" + File.separator + "MacOS" + File.separator + "i18n";
        String langVar = context.getVariable("sys.languageId").toString().toLowerCase().trim();
        // Default for any id not matched below, so "it" stays en_US; "pl" and "ru" map to bare
        // codes with no region part.
        String langId = "en_US";

        if (langVar.equals("de")) {
          langId = "de_DE";
        } else if (langVar.equals("ja")) {
          langId = "ja_JP";
        } else if (langVar.equals("cs")) {
          langId = "cs_CZ";
        } else if (langVar.equals("fr")) {
          langId = "fr_FR";
        } else if (langVar.equals("es")) {
          langId = "es_ES";
        } else if (langVar.equals("pl")) {
          langId = "pl";
        } else if (langVar.equals("zh_cn")) {
          langId = "zh_CN";
        } else if (langVar.equals("zh_tw")) {
          langId = "zh_TW";
        } else if (langVar.equals("ru")) {
          langId = "ru";
        }

        String languageFile = emergencyDir + File.separator + "language.txt";
        // FileWriter replaces any earlier content, and it throws an IOException if the i18n folder
        // does not exist, since no directory is created here.
        FileWriter fw = new FileWriter(languageFile);
        BufferedWriter bw = new BufferedWriter(fw);
        bw.write(langId);
        bw.close();

        isSuccess = Boolean.valueOf(true);
      } catch (IOException e) {
        Util.showMessage(e.getMessage());
      }

      return isSuccess.booleanValue();
    }

    protected Object evaluate(Object[] p)
      throws Exception
    {
      return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (InstallAction)p[1]));
    }
}
