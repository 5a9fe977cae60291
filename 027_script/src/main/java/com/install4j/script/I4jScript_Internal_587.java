/*
 * Logs why the user uninstalls. It reads the UNINSTALL_REASON index, looks it up in the reason-ids
 * list of the uninstall reasons map, and logs an event named UNINSTALL_REASON_ plus that id. It
 * returns true on every path, so a missing or bad reason never makes the action fail.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

import java.util.List;
import java.util.Map;

public class I4jScript_Internal_587 extends Script {
    private static final long serialVersionUID = 1;

  private boolean eval(UninstallerContext context, UninstallAction action)
      throws Exception {

    try {
      // If the variable is unset, reasonId is null and intValue throws, and the catch below logs
      // it.
      Number reasonId = (Number) context.getVariable("UNINSTALL_REASON");
      int i = reasonId.intValue();
      // A negative index skips both the map lookup and logging.
      if (i < 0)
        return true;
      
      Map reasons = InstallUtil.getUninstallReasons(context);
      List l1 = (List) reasons.get("reason-ids");
      // For example, with three reason-ids, index 2 logs UNINSTALL_REASON_ plus the third id,
      // while index 3 only writes the info line "No reason for 3".
      if (l1 != null && i < l1.size()) {
        String s = (String) l1.get(i);
        InstallUtil.logInstallEvent(context,
            new StringBuilder("UNINSTALL_REASON_").append(s).toString());
      } else {
        Util.logInfo(null, new StringBuilder("No reason for ").append(i)
            .toString());
      }
    } catch (Throwable t) {
      Util.log(t);
    }


      return true;
}

@Override
    protected Object evaluate(Object[] objArr) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext) objArr[0], (UninstallAction) objArr[1]));
    }
}
