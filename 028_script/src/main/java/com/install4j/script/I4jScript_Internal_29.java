/*
 * Builds the text of a VM options file for the installed application and returns it as the script
 * result. The output has five parts in this order: a fixed comment header, a heap default, a block
 * of GC defaults, a block of system-property defaults, and a "### keep on update" marker. After
 * the marker come any previously saved options and, when applicable, a nightly flag. Each default
 * is written only when the saved-options map lacks its key, so values saved earlier replace the
 * defaults. The evaluate entry point casts its arguments and delegates to eval.
 */
package com.install4j.script;

public class I4jScript_Internal_29 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private java.lang.Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        java.lang.StringBuilder stringBuilder = new java.lang.StringBuilder();
        // The platform line separator ends every line, so the file uses native line endings and
        // meets the header's rule that the last line ends with a line feed.
        java.lang.String property = java.lang.System.getProperty("line.separator");
        // The map's keys are option names without values, such as "-Xmx". Its "content" key holds
        // the saved text that is re-appended after the marker.
        java.util.Map map = (java.util.Map) context.getVariable("savedVmOptions");
        stringBuilder.append('#');
        stringBuilder.append(property);
        stringBuilder.append("# This file contains VM parameters for ");
        stringBuilder.append(context.getCompilerVariable("sys.fullName"));
        stringBuilder.append('.');
        stringBuilder.append(property);
        stringBuilder.append("# Each parameter should be defined in a separate line and the");
        stringBuilder.append(property);
        stringBuilder.append("# last line must be followed by a line feed. No leading or");
        stringBuilder.append(property);
        stringBuilder.append("# trailing whitespaces are allowed in the same line, where a");
        stringBuilder.append(property);
        stringBuilder.append("# parameter is defined.");
        stringBuilder.append(property);
        stringBuilder.append('#');
        stringBuilder.append(property);
        stringBuilder.append("# Lines starting with a '#' character are treated as comments");
        stringBuilder.append(property);
        stringBuilder.append("# and ignored. Additionally, if a line contains a");
        stringBuilder.append(property);
        stringBuilder.append("# '### keep on update' string, all parameters defined below will");
        stringBuilder.append(property);
        stringBuilder.append("# be preserved on update.");
        stringBuilder.append(property);
        stringBuilder.append('#');
        stringBuilder.append(property);
        stringBuilder.append(property);
        // The comment and its option are skipped together. Without a saved "-Xmx", a maxHeapSize
        // compiler variable of 2g would yield the line "-Xmx2g" followed by a blank line.
        if (!map.containsKey("-Xmx")) {
            stringBuilder.append("# maximum Java heap size");
            stringBuilder.append(property);
            stringBuilder.append(new java.lang.StringBuilder().append("-Xmx").append(context.getCompilerVariable("maxHeapSize")).toString());
            stringBuilder.append(property);
            stringBuilder.append(property);
        }
        // This heading is written unconditionally, so it appears even when all five GC options
        // below come from the saved map.
        stringBuilder.append("# GC settings");
        stringBuilder.append(property);
        if (!map.containsKey("-XX:+UseG1GC")) {
            stringBuilder.append("-XX:+UseG1GC");
            stringBuilder.append(property);
        }
        if (!map.containsKey("-XX:MaxGCPauseMillis")) {
            stringBuilder.append("-XX:MaxGCPauseMillis=200");
            stringBuilder.append(property);
        }
        if (!map.containsKey("-XX:ParallelGCThreads")) {
            stringBuilder.append("-XX:ParallelGCThreads=20");
            stringBuilder.append(property);
        }
        if (!map.containsKey("-XX:ConcGCThreads")) {
            stringBuilder.append("-XX:ConcGCThreads=5");
            stringBuilder.append(property);
        }
        if (!map.containsKey("-XX:InitiatingHeapOccupancyPercent")) {
            stringBuilder.append("-XX:InitiatingHeapOccupancyPercent=70");
            stringBuilder.append(property);
        }
        // A blank line closes the GC group whether or not any GC option was written.
        stringBuilder.append(property);
        if (!map.containsKey("-Dchannel")) {
            stringBuilder.append("# preferred channel for updates (\"stable\", \"latest\", \"beta\")");
            stringBuilder.append(property);
            stringBuilder.append("-Dchannel=");
            // StringBuilder.append(Object) writes "null" if the compiler variable is unset, so the
            // line is still emitted.
            stringBuilder.append(context.getCompilerVariable("channel"));
            stringBuilder.append(property);
            stringBuilder.append(property);
        }
        if (!map.containsKey("-Dinstaller.uuid")) {
            stringBuilder.append("-Dinstaller.uuid=");
            stringBuilder.append(context.getCompilerVariable("uuid"));
            stringBuilder.append(property);
        }
        if (!map.containsKey("-DvmOptionsPath")) {
            stringBuilder.append("-DvmOptionsPath=");
            // Unlike the neighbouring values, this one is read from an installer variable at run
            // time rather than from a compiler variable.
            stringBuilder.append(context.getVariable("vmOptionsPath"));
            stringBuilder.append(property);
        }
        if (!map.containsKey("-Dsun.awt.nopixfmt")) {
            stringBuilder.append("-Dsun.awt.nopixfmt=true");
            stringBuilder.append(property);
        }
        if (!map.containsKey("-Dsun.java2d.noddraw")) {
            stringBuilder.append("-Dsun.java2d.noddraw=true");
            stringBuilder.append(property);
        }
        if (!map.containsKey("-Dswing.boldMetal")) {
            stringBuilder.append("-Dswing.boldMetal=false");
            stringBuilder.append(property);
        }
        if (!map.containsKey("-Dsun.locale.formatasdefault")) {
            stringBuilder.append("-Dsun.locale.formatasdefault=true");
            stringBuilder.append(property);
        }
        // This option is added only for macOS installers. Its value is the absolute path of a
        // ".jxbrowser" directory inside the installation directory.
        if (com.install4j.api.Util.isMacosInstaller() && !map.containsKey("-Djxbrowser.chromium.dir")) {
            stringBuilder.append("-Djxbrowser.chromium.dir=");
            stringBuilder.append(context.getInstallationDirectory().toPath().resolve(".jxbrowser").toAbsolutePath().toString());
            stringBuilder.append(property);
        }
        stringBuilder.append(property);
        // The marker must precede the saved content. Per the header, everything below it is
        // preserved on the next update.
        stringBuilder.append("### keep on update");
        stringBuilder.append(property);
        // previously saved options below the marker are carried over verbatim
        java.lang.String str = (java.lang.String) map.get("content");
        // A null or empty saved text appends nothing after the marker.
        boolean hasSavedContent = str != null && !str.isEmpty();
        boolean containsKey = map.containsKey("-DnightlyEnabled");
        java.lang.String compilerVariable = context.getCompilerVariable("channel");
        boolean booleanVariable = context.getBooleanVariable("nightlyEntitled");
        // For example, channel "stable" with nightlyEntitled true and no saved "-DnightlyEnabled"
        // enables the flag. A saved key always suppresses it, which avoids writing a duplicate
        // below the marker.
        boolean enableNightly = !containsKey && ("nightly".equals(compilerVariable) || booleanVariable);
        if (hasSavedContent) {
            stringBuilder.append(str);
        }
        if (enableNightly) {
            // The leading separator keeps the flag on its own line if the saved text does not end
            // with a line break. The trailing one keeps the final line feed.
            stringBuilder.append(property);
            stringBuilder.append("-DnightlyEnabled=true");
            stringBuilder.append(property);
        }
        return stringBuilder.toString();
    }

    protected java.lang.Object evaluate(java.lang.Object args[]) throws java.lang.Exception {
        // args[0] must be the installer context and args[1] the action; eval does not read the
        // action.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }
}
