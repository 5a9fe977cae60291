/*
 * Returns true only when the installer variable createDesktopLinkAction is true and the run is not
 * an update installation; otherwise it returns false.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_11 extends Script {
public I4jScript_Internal_11(){
}
private boolean eval(final InstallerContext context,final InstallAction action) throws Exception {
    if (!context.getBooleanVariable("createDesktopLinkAction")) return false;
    if (context.isUpdateInstallation()) return false;
    return true;
}
protected Object evaluate(final Object[] args) throws Exception {
    // args must hold the InstallerContext at index 0 and the InstallAction at index 1, and the
    // boolean result is boxed because evaluate returns Object.
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1]));
}
    private static final long serialVersionUID = 1L;
}
