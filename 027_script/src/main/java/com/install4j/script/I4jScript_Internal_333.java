/*
 * Supplies the minimum count of special password characters as a string: "0" by default, or the
 * "password.minspecial" entry of "mirthPropertiesMap" after an update installation is confirmed.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Map;

public class I4jScript_Internal_333 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_333() {
    }

    private Object eval(InstallerContext context, com.install4j.api.actions.InstallAction install4jAction) throws Exception {   
        String minSpecial = "0";
                
        // Without the update flag the map is never read. With it, the key must be present, since
        // toString is called on its value; a stored 1 yields "1".
        if(context.getBooleanVariable("sys.confirmedUpdateInstallation")){            
            minSpecial = ((Map<String, Object>) context.getVariable("mirthPropertiesMap")).get("password.minspecial").toString();
        }        
        return minSpecial;
    }

    protected Object evaluate(Object[] params) throws Exception {
        // Context at params[0], install action at params[1].
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.actions.InstallAction) params[1]));
    }
}
