/*
 * Builds a fixed list of eight resolution labels, each a width-by-height pair followed by an
 * aspect ratio and a name in parentheses, ordered by increasing width. The list is returned as an
 * array through evaluate and PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.ArrayList;
import java.util.List;

public class I4jScript_Internal_15329 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(final InstallerContext context, final InstallAction action) throws Exception {
        // The array keeps the order in which entries are added to the ArrayList.
        final List<String> resoluciones = new ArrayList<String>();
        resoluciones.add("1024x768(4:3/XGA)");
        resoluciones.add("1280x720(16:9/WXGA)");
        resoluciones.add("1280x768(5:3/WXGA)");
        resoluciones.add("1366x768(16:9/HD)");
        resoluciones.add("1600x900(16:9/HD+)");
        resoluciones.add("1920x1080(16:9/FHD)");
        resoluciones.add("2560x1440(16:9/WQHD)");
        resoluciones.add("3840x2160(16:9/4K UHD)");

        
        // toArray() with no argument yields an Object[], not a String[], so consumers must cast
        // each element.
        return resoluciones.toArray();

    }

    @Override
	protected Object evaluate(final Object[] arguments) throws Exception {
        // Index 0 must be an InstallerContext and index 1 an InstallAction.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
