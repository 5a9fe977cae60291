/*
 * Filters files: a file directly inside the directory that I4jScript_Internal_0 yields for the
 * context passes only by name pattern, and any other file passes.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_292 extends Script {

    private static final long serialVersionUID = 1L;
    
    private boolean eval(final InstallerContext context, InstallAction me, File file ) throws Exception {
    	
    	String name = file.getName();
    	
    	// Only direct children are tested; a file in a subfolder has a different parent and gets
    	// true.
    	if ( file.getParentFile().equals(I4jScript_Internal_0.getOldVuzeConfigDir( context ))){
    		
            // For example, "ipfilter.txt" and "a.dat" give true, while "notes.txt" gives false.
            return( 
            	name.endsWith( ".config" ) || name.endsWith( ".statistics" ) || name.endsWith( ".cache" ) || name.endsWith( ".dat" ) ||
            	name.endsWith( ".vmoptions" ) || name.startsWith( "ipfilter" ));
    	}else{
    		return( true );
    	}       	
    }

    protected Object evaluate(Object[] _args) throws Exception {
        // Arguments must come in the order context, action, file, and the boolean is wrapped as an
        // Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0], (InstallAction)_args[1], (File)_args[2]));
    }

}
