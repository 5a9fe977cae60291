/*
 * Returns the download URL of the chosen update entry as a string via URL.toExternalForm. This
 * relies on updateDescriptorEntry being set and on the entry's URL being non-null, since either
 * null makes the chained calls throw.
 */
package com.install4j.script;

import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_742 extends Script
{
    private final static long serialVersionUID = 1;

    private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
    {
        return ((UpdateDescriptorEntry) context.getVariable("updateDescriptorEntry")).getURL().toExternalForm();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }
}
