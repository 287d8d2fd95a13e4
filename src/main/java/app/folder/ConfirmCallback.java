package app.folder;

import app.util.AppLauncherUtils;
import app.util.PageGuard;

/**
 * Both directions return to the home state, but only forward navigation is allowed.
 */
public final class ConfirmCallback implements PageGuard {
   @Override
   public final boolean canGoPrevious() {
      AppLauncherUtils.clearToHome();
      return false;
   }

   @Override
   public final boolean canGoNext() {
      AppLauncherUtils.clearToHome();
      return true;
   }
}
