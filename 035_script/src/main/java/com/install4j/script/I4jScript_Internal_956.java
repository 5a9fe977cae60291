package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_956 extends Script {
  private boolean eval( final InstallerContext context, final InstallAction action ) throws Exception {
	  try{
		  boolean is_wr = InstallerUtil.checkWritable(context.getInstallationDirectory());
		  
		  if ( !is_wr ){
			  
			  // Only ever sets true; a writable directory leaves any earlier value unchanged.
			  context.setVariable("CUSTOMIZE_INSTALL", new Boolean( true ));
		  }
	  }catch( Throwable e ){
		  
	  }
	  
    return true;
  }

  protected Object evaluate( final Object[] args ) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], ((InstallAction) args[1])));
  }

  private static final long serialVersionUID = 1L;
}
