/*
 * Builds a JVM initial-heap option from physical memory: 35 percent of it in megabytes, capped at
 * 700, returned through PrimitiveWrapper as an "-Xms…m" string. evaluate casts its first two
 * arguments to the context and action.
 */
package com.install4j.script;

import com.install4j.api.SystemInfo;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9 extends Script {
    private static final long serialVersionUID = 1L;

    @Override
    protected Object evaluate(Object[] objects) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)objects[0], (InstallAction)objects[1]));
    }

    private Object eval(InstallerContext _installerContext, InstallAction _actionContext) throws Exception {
        long ram = SystemInfo.getPhysicalMemory();
        // For 4 GiB: 0.35 × 4096 = 1433.6, which rounds to 1434 and is capped to 700. For 1 GiB
        // the result is 358.
        long maxHeap = Math.min(Math.round(0.35 * ram / 1024d / 1024d), 700L);
        return "-Xms" + maxHeap + "m";
    }   
}
