/*
 * Picks the first entry in the updateDescriptor variable that applies to this installation and
 * returns it, or returns null when none applies or there are no entries. An entry applies when its
 * new media file id equals the installed media id. Its platform attribute (default "x86") must
 * match ignoring case, and the installed version must lie between its updatable min and max. Its
 * version or build id must also differ from the installed one. As a side effect, each entry that
 * gets past the version checks writes its buildID attribute to updaterNewBuildid.
 */
package com.install4j.script;

import com.install4j.api.update.UpdateDescriptor;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.install4j.runtime.util.VersionCheck;

public class I4jScript_Internal_736 extends Script
{
    private final static long serialVersionUID = 1;

    private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
    {
        // All four installed values must be set, because toString on a missing variable throws a
        // NullPointerException.
        String installedVersion = context.getVariable("neoload.version").toString();
        String installedBuildId = context.getVariable("neoload.buildid").toString();
        String installedMediaId = context.getVariable("neoload.mediaid").toString();
        String installedPlatform = context.getVariable("neoload.platform").toString();
        UpdateDescriptor updateDescriptor = (UpdateDescriptor)context.getVariable("updateDescriptor");
        UpdateDescriptorEntry[] entries = updateDescriptor.getEntries();
        if (entries != null && entries.length > 0) {
            for (UpdateDescriptorEntry entry : entries) {
                if (!entry.getNewMediaFileId().equals(installedMediaId)) continue;
                String platform = entry.getAdditionalAttribute("platform", "x86");
                if (!installedPlatform.equalsIgnoreCase(platform)) continue;
                String minInstalledVersionString = entry.getUpdatableVersionMin();
                if (!VersionCheck.checkCompatible(minInstalledVersionString, installedVersion)) continue;
                String maxInstalledVersionString = entry.getUpdatableVersionMax();
                if (!VersionCheck.checkCompatible(installedVersion, maxInstalledVersionString)) continue;
                String newVersion = entry.getNewVersion();
                String newBuildId = entry.getAdditionalAttribute("buildID", "");
                context.setVariable("updaterNewBuildid", newBuildId);
                // Older descriptors carry the build id inside the version string
                if ("".equals(newBuildId) && newVersion.contains(";build=")) {
                    int index = newVersion.indexOf(";build=");
                    newBuildId = newVersion.substring(index + ";build=".length());
                    newVersion = newVersion.substring(0, index);
                }
                // An entry with the same version is still returned when its build id differs from
                // the installed one. An entry matching both version and build id is skipped.
                boolean bl = !newVersion.equals(installedVersion) || newBuildId != null && !newBuildId.equals(installedBuildId);
                if (!bl) continue;
                return entry;
            }
            return null;
        }
        return null;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }
}
