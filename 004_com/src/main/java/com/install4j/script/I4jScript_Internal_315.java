package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.installer.platform.unix.UnixUserInfo;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.io.FileFilter;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("all")
public class I4jScript_Internal_315 extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval ( com.install4j.api.context.UninstallerContext installerContext, com.install4j.api.actions.UninstallAction action ) throws Exception {

        Util.logInfo( null, "admin? " + Util.hasFullAdminRights() + Util.isAdminGroup() + "/" +  UnixUserInfo.isAdminUser() + "/" + UnixUserInfo.ROOT_USER );

        // Each key and value is written to the log one per line, in whatever order the map's key
        // set iterates.
        Map env = System.getenv();

        Iterator it = env.keySet().iterator();

        while ( it.hasNext()) {
            String key = (String)it.next();

            Util.logInfo( null, key + "=" + env.get( key ));
        }

        File etc = new File( "/etc" );

        // Accepts only regular files whose name ends in -release, so subdirectories are skipped.
        FileFilter ff = new FileFilter() {
            public boolean accept(File pathname) {
                if ( pathname.isFile() && pathname.getName().endsWith( "-release" )) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        File[] files = etc.listFiles( ff );

        Util.logInfo( null, "numFilesToScan=" + files.length );

        String os = "";

        // Both patterns use multiline mode, so ^ and $ match each line of the file. Only the first
        // matching line counts, and the captured value keeps any surrounding quotes.
        Pattern name_pattern = Pattern.compile("(?m)^ID=(.*)$");
        Pattern version_pattern = Pattern.compile("(?m)^VERSION_ID=(.*)$");

        for ( File f : files ) {

            String name = null;
            String version = null;

            // At most 32767 characters are read per file, as the limit passed to readFileAsString.
            String content = I4jScript_Internal_0.readFileAsString( f, 32767 );

            Matcher name_matcher = name_pattern.matcher( content );

            if ( name_matcher.find()) {
                name = name_matcher.group(1);
            }

            Util.logInfo( null, "found ID as " + name + " in " + f );

            // A file without an ID line adds nothing, even if it has a VERSION_ID. Entries from
            // several files are comma separated, so files with ID=a VERSION_ID=1 and ID=b give a
            // 1,b 2.
            if ( name != null ) {
                if ( os.length() > 0 ) {
                    os += ",";
                }

                os += name;

                Matcher version_matcher = version_pattern.matcher( content );

                if ( version_matcher.find()) {
                    version = version_matcher.group(1);
                }

                if ( version != null ) {
                    os += " " + version;
                }
            }
        }

        // The four variables are tried in order, and the first non-null one wins.
        String desktop = System.getenv( "XDG_CURRENT_DESKTOP" );

        if ( desktop == null ) {
            desktop = System.getenv( "XDG_SESSION_DESKTOP" );
        }

        if ( desktop == null ) {
            desktop = System.getenv( "DESKTOP_SESSION" );
        }

        if ( desktop == null ) {
            desktop = System.getenv( "GDMSESSION" );
        }

        // With neither a release ID nor a desktop, LINUX_OSNAME stays unset, which
        // I4jScript_Internal_316 tests for.
        if ( os.length() == 0 && desktop == null ) {

            // we did our best

            return true;
        }

        // Only a desktop was found, so the JVM's os.name property stands in for the distribution
        // part.
        if ( os.length() == 0 ) {

            os = System.getProperty( "os.name" );
        }

        // Example: ID=a, VERSION_ID="1" and desktop X give a "1";X, which becomes a 1;X once
        // quotes are removed.
        if ( desktop != null ) {
            os += ";" + desktop;
        }

        // os can contain a comma

        installerContext.setVariable( "LINUX_OSNAME", os.replaceAll( "\"", "" ));

        return true;
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.actions.UninstallAction) params[1] ) );

    }
}
