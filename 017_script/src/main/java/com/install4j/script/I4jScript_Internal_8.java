/*
 * Builds a JVM maximum-heap option from physical memory: 60 percent of it in megabytes, capped at
 * 1200, returned through PrimitiveWrapper as an "-Xmx…m" string. evaluate casts its first two
 * arguments to the context and action.
 */
package com.install4j.script;

import com.install4j.api.SystemInfo;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_8 extends Script {
    private static final long serialVersionUID = 1L;

    @Override
    protected Object evaluate(Object[] objects) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)objects[0], (InstallAction)objects[1]));
    }

    private Object eval(InstallerContext _installerContext, InstallAction _actionContext) throws Exception {
        long ram = SystemInfo.getPhysicalMemory();
        // For 8 GiB: 0.6 × 8192 = 4915.2, which rounds to 4915 and is capped to 1200. For 1 GiB
        // the result is 614.
        long maxHeap = Math.min(Math.round(0.6 * ram / 1024d / 1024d), 1200L);
        return "-Xmx" + maxHeap + "m";
    }   
}
