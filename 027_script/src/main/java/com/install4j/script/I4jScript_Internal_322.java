/*
 * Produces a new, empty ArrayList of strings as the script result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.ArrayList;

public class I4jScript_Internal_322 extends Script {

   	private static final long serialVersionUID = 1L;

   	public I4jScript_Internal_322() {
   	}

   	private Object eval(InstallerContext context, com.install4j.api.actions.InstallAction install4jAction) throws Exception {           
   		// A new list is created per call, so changes a caller makes to one result do not carry
   		// over to the next.
   		return new ArrayList<String>();
   	}

   	protected Object evaluate(Object[] params) throws Exception {
   		// Context at params[0], install action at params[1].
   		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.actions.InstallAction) params[1]));
   	}
}
