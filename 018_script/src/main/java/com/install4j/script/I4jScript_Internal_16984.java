/*
 * Builds a fixed list of eight screen-resolution labels in ascending order of width and returns it
 * as an array; evaluate casts the context and action parameters and wraps the result.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class I4jScript_Internal_16984 extends Script{
  private static final long serialVersionUID = 1L;
  private Object eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
      // Each label holds width x height followed by aspect ratio and name in parentheses, e.g.
      // "1366x768(16:9/HD)"; the raw List is filled here in display order.
      List list = new ArrayList<String>();
    	list.add("1024x768(4:3/XGA)");
    	list.add("1280x720(16:9/WXGA)");
    	list.add("1280x768(5:3/WXGA)");
    	list.add("1366x768(16:9/HD)");
    	list.add("1600x900(16:9/HD+)");
    	list.add("1920x1080(16:9/FHD)");
    	list.add("2560x1440(16:9/WQHD)");
    	list.add("3840x2160(16:9/4K UHD)");
    	// list.toArray() yields an Object[] rather than a String[], holding the eight labels in
    	// insertion order.
    	return list.toArray();}
  @Override protected Object evaluate(Object[] params) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.actions.InstallAction)params[1]));}
}
