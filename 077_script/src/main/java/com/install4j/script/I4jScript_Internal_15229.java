/*
 * Builds eight screen-resolution labels in a list and returns them as an array, which evaluate
 * wraps as the script value.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.ArrayList;
import java.util.List;

public class I4jScript_Internal_15229 extends Script {

	private static final long serialVersionUID = 1;

	private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {
		// The list is a raw List, so toArray below gives an Object[] rather than a String[]; the
		// order of the add calls is the order of the array.
		List lista = new ArrayList();
		lista.add("1024x768(4:3/XGA)");
		lista.add("1280x720(16:9/WXGA)");
		lista.add("1280x768(5:3/WXGA)");
		lista.add("1366x768(16:9/HD)");
		lista.add("1600x900(16:9/HD+)");
		lista.add("1920x1080(16:9/FHD)");
		lista.add("2560x1440(16:9/WQHD)");
		lista.add("3840x2160(16:9/4K UHD)");
		// A new array is made on each call; index 0 holds "1024x768(4:3/XGA)" and index 7 holds
		// "3840x2160(16:9/4K UHD)".
		return lista.toArray();
	}

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)parameters[0], (com.install4j.api.actions.InstallAction)parameters[1]));
    }
}
