/*
 * Form-screen script that publishes two parallel lists as uninstaller variables. UNINSTALL_REASONS
 * holds the labels shown to the user, and UNINSTALL_REASON_IDS holds short codes at matching
 * positions.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class I4jScript_Internal_322 extends Script {

    private static final long serialVersionUID = 1;

    private void eval ( com.install4j.api.context.UninstallerContext context, com.install4j.api.screens.UninstallerScreen uninstallerScreen, com.install4j.api.formcomponents.FormEnvironment environment ) throws Exception {

        List<String> text = new ArrayList();

        text.add( "Rather not say" );
        text.add( "Doing a clean reinstall" );
        text.add( "Don't torrent anymore" );
        text.add( "Switched to another torrent application" );
        text.add( "Couldn't figure out how to use it" );
        text.add( "Too many bugs (crashes)" );
        text.add( "Hatred" );

        // I4jScript_Internal_324 copies this list into a JList, so its order is the on-screen
        // order.
        context.setVariable("UNINSTALL_REASONS", text );

        // Must match the text list entry for entry, because I4jScript_Internal_323 looks up a
        // selected index here. For example, index 3 yields SW for the "Switched to another torrent
        // application" label.
        List<String> ids = new ArrayList();

        ids.add( "NA" );
        ids.add( "RE" );
        ids.add( "NOT" );
        ids.add( "SW" );
        ids.add( "USE" );
        ids.add( "BUG" );
        ids.add( "DIE" );

        context.setVariable("UNINSTALL_REASON_IDS", ids );
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.screens.UninstallerScreen) params[1], (com.install4j.api.formcomponents.FormEnvironment) params[2] );

        // The screen script produces no value, so null is returned.
        return null;
    }
}
