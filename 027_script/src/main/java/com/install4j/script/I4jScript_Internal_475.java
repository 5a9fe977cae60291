/*
 * Copies the SECB_CB checkbox into INSTALL_SECB and, only when it is ticked, counts one more
 * accepted offer in NUM_OFFER_ACCEPTS; evaluate casts the first two parameters and wraps the
 * result, which is always true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_475 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {

    	boolean install = context.getBooleanVariable( "SECB_CB" );
    	
    	context.setVariable( "INSTALL_SECB", install );
    	
    	if ( install ){
    		
    		Object temp = context.getVariable( "NUM_OFFER_ACCEPTS" );
    		
    		// A missing or non-numeric counter restarts at 1; a stored 2 becomes 3, saved as a
    		// long.
    		if ( temp instanceof Number ){
    			
    			context.setVariable( "NUM_OFFER_ACCEPTS", ((Number)temp).longValue()+1L);
    			
    		}else{
    			
    			context.setVariable( "NUM_OFFER_ACCEPTS", 1 );
    		}
    	}
    	
        return true;
    }

    @Override
    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (InstallAction) params[1]));
    }
}
