/*
 * Asks on the console whether to continue and hands the answer back as a boxed boolean. If the
 * user cancels, it ends the installer with the cancelled status value.
 */
package com.install4j.script;

import com.install4j.api.context.UserCanceledException;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerStatusEnum;

public class I4jScript_Internal_25 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     *  
     * 
     * @script.context context   installer context
     * @script.context formComponent form component this listener is attached to
     * @script.context environment form environment
     * @script.context console console object
     * 
     * @param context   installer context
     * @throws Exception if an error occurs
     */
     private boolean eval(
         com.install4j.api.context.InstallerContext context,  
         com.install4j.api.formcomponents.FormComponent formComponent,  
         com.install4j.api.formcomponents.FormEnvironment environment,  
         com.install4j.api.screens.Console console)
         throws Exception
     {
   		 
   		 // Starts as true, so if the cancel branch runs and control comes back from finish, the
   		 // script still reports true.
   		 boolean resp = true;
   		 console.println();
   		 try {
   			// Yes is the default answer, so just pressing Enter yields true.
   			resp = console.askYesNo(context.getMessage("ContinueQuestion"), true);	
   		 }
   		 catch (UserCanceledException e) {
   			// Only a user cancel is caught here; any other exception propagates out of eval to the
   			// caller.
   			context.finish(InstallerStatusEnum.INSTALLER_CANCELLED.getStatusValue());
   		 }
   		 
   		return resp;

     }


    protected Object evaluate(Object[] objects) throws Exception {
         // Arguments arrive by position: context, form component, environment, console.
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.InstallerContext) objects[0]), 
             ((com.install4j.api.formcomponents.FormComponent) objects[1]), 
             ((com.install4j.api.formcomponents.FormEnvironment) objects[2]), 
             ((com.install4j.api.screens.Console) objects[3])));
     }




}
