/*
 * Condition script that passes the decision on showing the Raptr offer to
 * RaptrOfferScreen.isOfferAllowed.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.RaptrOfferScreen;

public class I4jScript_Internal_554 extends Script {
  private static final long serialVersionUID = 1;

  private boolean eval(InstallerContext context) throws Exception {
    return RaptrOfferScreen.isOfferAllowed(context);
  }

  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0]));
  }
}
