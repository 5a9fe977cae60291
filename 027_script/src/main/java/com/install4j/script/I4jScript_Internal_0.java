package com.install4j.script;

import com.install4j.api.context.Context;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_0
{
  private static final long serialVersionUID = 1L;

  /**
   * Returns false only for a non-zero "<id>_RET" code; no code yet is logged as launched and
   * counts as success.
   */
  public static boolean logOfferExecuted(Context ctx, String id)
  {
    if (ctx.getVariable(id + "_RET") == null) {
      InstallUtil.logInstallEvent(ctx, id + "_LAUNCHED");
      return true; }
    int ret = ((Number)ctx.getVariable(id + "_RET")).intValue();
    if (ret == 0) {
      InstallUtil.logInstallEvent(ctx, id + "_INSTALL_SUCCEEDED");
      return true;
    }
    InstallUtil.logInstallEvent(ctx, id + "_FAILED_" + ret);
    return false;
  }

  public static void enableNextDelayed(final Context ctx)
  {
    if (ctx.getWizardContext() == null) return;
    new Thread("enableNextDelayed") {
      public void run() {
        try {
          // Both buttons are re-enabled about 3 seconds later, or sooner if the thread is
          // interrupted.
          Thread.sleep(3000L);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        ctx.getWizardContext().setBackEnabled(true);
        ctx.getWizardContext().setForwardEnabled(true);
      }
    }.start();
  }
}
