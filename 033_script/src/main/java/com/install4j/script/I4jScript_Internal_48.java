/*
 * Picks the update descriptor entry that suits the running installer. It reads the
 * "updateDescriptor" variable from the context, passes its entries and the current InstallerConfig
 * to UpdateDescriptorSelector, and returns the chosen entry wrapped, or null when the selector
 * finds no match.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.config.InstallerConfig;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import de.bund.bescha.evergabe.evergabeapp.install4j.shared.UpdateDescriptorSelector;

import java.util.Optional;

public class I4jScript_Internal_48 extends Script {
	private static final long serialVersionUID = 1L;

	@Override
	protected Object evaluate(Object[] scriptline) throws Exception {
		Object res = eval((InstallerContext)scriptline[0], (InstallAction)scriptline[1]);
		return PrimitiveWrapper.wrap(res);
	}
	
	private Object eval(InstallerContext context, InstallAction action) throws Exception {
		// The variable must hold an UpdateDescriptor, or this cast throws ClassCastException.
		UpdateDescriptor vUpdateDescriptor = (UpdateDescriptor) context.getVariable("updateDescriptor"); 
		UpdateDescriptorEntry[] vUpdateDescriptorEntries = vUpdateDescriptor.getEntries();
	    // Which entry counts as matching is decided entirely by the selector, using the config of
	    // the installer that is running now.
	    Optional<UpdateDescriptorEntry> optUpdateDescriptorEntry = new UpdateDescriptorSelector().selectMatchingUpdateDescriptor(vUpdateDescriptorEntries, InstallerConfig.getCurrentInstance());

	    UpdateDescriptorEntry vUpdateDescriptorEntry;
		// An empty Optional becomes null, so callers must treat null as "no suitable update".
		if(optUpdateDescriptorEntry.isPresent()) {

			vUpdateDescriptorEntry = (UpdateDescriptorEntry)optUpdateDescriptorEntry.get();
		}else {
		    vUpdateDescriptorEntry = null;
		}
		return vUpdateDescriptorEntry;
	}
}
