/*
 * Validation script that records which permitted extensions the user ticked and, on macOS, fetches
 * them as one zipped download. Each permitted name is read as a boolean installer variable, and
 * the ticked ones are stored in extensionsToDownload. The previousDownload set lets a later call
 * with an unchanged selection skip the download, and downloadedExtensions receives the result. The
 * returned boolean is boxed for the caller.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.mirth.connect.installer.InstallerUtil;

import java.util.HashSet;
import java.util.Set;

public class I4jScript_Internal_378 extends Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallerScreen installerScreen, final FormEnvironment formEnv) throws Exception {
        var HashSetPerm = (HashSet) (context.getVariable("permittedExtensions"));
        var permittedExtensions = (String[])HashSetPerm.toArray(new String[HashSetPerm.size()]);
        
        // collect the selected extensions
        var tempExtensions = new HashSet();
        for (var i = 0; i < permittedExtensions.length; i++) {
            try {
                // If reading one name fails, the error is shown and that name is skipped, so the
                // remaining names are still checked.
                if (context.getBooleanVariable(permittedExtensions[i].toString())) {
                    tempExtensions.add(permittedExtensions[i]);
                }
            } catch (Exception e) {
                Util.showMessage(permittedExtensions[i].toString() + " " + e.toString());
            }
        }
        context.setVariable("extensionsToDownload", tempExtensions);
        
        // on macOS, download the selection unless it matches the previous download
        if (Util.isMacOS() && ((HashSet) context.getVariable("extensionsToDownload")).size() > 0) {
        	// Next is disabled before the comparison, and only the unchanged-selection branch
        	// below enables it again.
        	context.getWizardContext().setControlButtonEnabled(ControlButtonType.NEXT, false);
        	var key = context.getVariable("key").toString();
        	// HashSet equality ignores order, so a selection {a,b} matches a previous {b,a}, and
        	// no new download happens.
        	if (!tempExtensions.equals((HashSet) context.getVariable("previousDownload"))) {
        		Set zippedDownloadFile;
        		var downloadExtensions = (String[])tempExtensions.toArray(new String[tempExtensions.size()]);
        		var baseVersion = context.getCompilerVariable("connect.baseVersion").toString();
        		try {
	        		zippedDownloadFile = InstallerUtil.getZippedDownloadFile(key, downloadExtensions, baseVersion, null);
	        		
	        		// Recorded only after a successful download, so a failed attempt is tried
	        		// again on the next call.
	        		context.setVariable("previousDownload", tempExtensions);
	        		context.setVariable("downloadedExtensions", zippedDownloadFile);
	        		return true;
	        	} catch (Exception e) {
	        		Util.showMessage("Invalid Zip copy: " + e.toString());
	        		// Returning false reports the failed download to the caller.
	        		return false;
	        	}	
        	} else
        		context.getWizardContext().setControlButtonEnabled(ControlButtonType.NEXT, true);
        }
        
        return true;
    }

    protected Object evaluate(final Object[] array) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)array[0], (InstallerScreen)array[1], (FormEnvironment)array[2]));
    }
}
