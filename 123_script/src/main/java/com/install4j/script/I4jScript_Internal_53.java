package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_53 extends Script
{ 
    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, UninstallAction action, File currentDir) throws Exception
    {
        boolean isManual01=currentDir.getAbsolutePath().indexOf(".install4j")!=-1;
        // Substring match on the whole absolute path, so any ancestor folder with one of these
        // names also blocks deletion.
        boolean isManual02=currentDir.getAbsolutePath().indexOf("aplicacao")!=-1 || currentDir.getAbsolutePath().indexOf("gravadas")!=-1 || currentDir.getAbsolutePath().indexOf("transmitidas")!=-1;
        boolean isPath01=currentDir.getName().equalsIgnoreCase("IRPF2023");
        // Remove plain files here unless the directory belongs to install4j or holds user data
        if(!isManual01 && !isManual02){
			File[] childs = currentDir.listFiles();
			for (int j=0; childs != null && j<childs.length; j++)
			{
				// Subdirectories are left in place.
				if (childs[j].isFile() && childs[j].exists()) {
						childs[j].delete();
				}
			}
		}
    // True only for a folder named IRPF2023, in any letter case, that was not excluded above.
    if(!isManual01 && !isManual02 && isPath01){
        
        return true;
    } 
        return false;
        
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Arguments arrive as context, action, then directory.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.UninstallerContext)args[0], (com.install4j.api.actions.UninstallAction)args[1], (java.io.File)args[2]));
    }
}
