/*
 * Logs which uninstall reason was chosen. It reads the UNINSTALL_REASON index, maps it through
 * UNINSTALL_REASON_IDS, and sends UNINSTALL_REASON_<id> to I4jScript_Internal_0.logInstallEvent.
 * The action returns true whatever happens.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.List;

@SuppressWarnings("all")
public class I4jScript_Internal_323 extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval ( com.install4j.api.context.UninstallerContext installerContext, com.install4j.api.actions.UninstallAction action ) throws Exception {


        // A missing or non-Number UNINSTALL_REASON throws inside this block, and the catch below
        // logs it rather than failing the action.
        try {
            Number r = (Number)installerContext.getVariable("UNINSTALL_REASON");

            // A negative index logs nothing at all.
            if ( r.intValue() >= 0 ) {

                List reasons = (List)installerContext.getVariable( "UNINSTALL_REASON_IDS" );

                // Index 5 gives id BUG and event UNINSTALL_REASON_BUG. A missing id list, or an
                // index at or past its size, is only noted in the log.
                if ( reasons != null && r.intValue() < reasons.size()) {

                    String id = (String)reasons.get( r.intValue());

                    I4jScript_Internal_0.logInstallEvent( installerContext, "UNINSTALL_REASON_" + id );

                } else {

                    Util.logInfo( null, "No reason for " + r.intValue());
                }
            }

        } catch( Throwable e ) {

            Util.log( e );
        }

        return true;
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.actions.UninstallAction) params[1] ) );

    }
}
