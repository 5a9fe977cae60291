/*
 * Screen condition script that hands the decision entirely to
 * TuneUpOfferScreen.isTuneupOfferAllowed with the installer context and wraps the boolean for the
 * runtime. The screen argument is cast in evaluate but never read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.TuneUpOfferScreen;

public class I4jScript_Internal_560 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext firstParameter, InstallerScreen secondParameter)
    throws Exception
  {
    return TuneUpOfferScreen.isTuneupOfferAllowed(firstParameter);
  }

  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0], (InstallerScreen)methodParameters[1]));
  }
}
