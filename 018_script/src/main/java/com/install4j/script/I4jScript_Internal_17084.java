/*
 * Builds eight screen-resolution labels, each written as width x height followed by aspect ratio
 * and a name, and returns them as an Object array.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.ArrayList;
import java.util.List;

public class I4jScript_Internal_17084 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
		List<String> list = new ArrayList<String>();

		list.add("1024x768(4:3/XGA)");

		list.add("1280x720(16:9/WXGA)");
		list.add("1280x768(5:3/WXGA)");

		list.add("1366x768(16:9/HD)");
		list.add("1600x900(16:9/HD+)");
		list.add("1920x1080(16:9/FHD)");
		list.add("2560x1440(16:9/WQHD)");
		list.add("3840x2160(16:9/4K UHD)");

		// toArray yields a new Object[] holding the eight labels in insertion order, so index 0 is
		// the 1024x768 entry and index 7 the 3840x2160 entry.
		return (Object[])list.toArray();

	  }

    /**
     * Both array elements are cast before eval runs, so a short array throws.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)context[0], (InstallAction)context[1]));
    }
}
