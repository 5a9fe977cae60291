/*
 * Fills a JList form component with the labels that I4jScript_Internal_322 stored in
 * UNINSTALL_REASONS. List positions therefore line up with UNINSTALL_REASON_IDS.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.util.List;

@SuppressWarnings("all")
public class I4jScript_Internal_324 extends Script {

    private static final long serialVersionUID = 1;

    private void eval ( com.install4j.api.context.UninstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment environment, javax.swing.JList jList ) throws Exception {

        // That script must have run first, because a null variable makes the toArray call throw
        // NullPointerException.
        List<String> text = (List<String>)context.getVariable( "UNINSTALL_REASONS" );

        jList.setListData( text.toArray( new String[0] ));
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.formcomponents.FormComponent) params[1], (com.install4j.api.formcomponents.FormEnvironment) params[2], (javax.swing.JList) params[3] );

        return null;
    }
}
