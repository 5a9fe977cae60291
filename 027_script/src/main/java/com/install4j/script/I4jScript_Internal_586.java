/*
 * Condition that fetches the uninstall reasons map and returns true only when its reasons entry is
 * a non-empty list. On that path it stores the whole map in the uninstall-reasons variable, which
 * the list-filling script reads.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

import java.util.List;
import java.util.Map;

public class I4jScript_Internal_586 extends Script {
    private static final long serialVersionUID = 1;

  private boolean eval(UninstallerContext context, UninstallerScreen screen)
      throws Exception {

    try {
      Map reasons = InstallUtil.getUninstallReasons(context);
      List l1 = (List) reasons.get("reasons");
      // A missing key gives null and an empty list gives size 0, and both fall through to false
      // without storing the map.
      if (l1 != null && l1.size() > 0) {
        context.setVariable("uninstall-reasons", (Object) reasons);
        return true;
      }
    }catch(Throwable t) {
      Util.log(t);
    }

      return false;
    }

@Override
    protected Object evaluate(Object[] objArr) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext) objArr[0], (UninstallerScreen) objArr[1]));
    }
}
