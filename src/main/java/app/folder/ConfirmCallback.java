package app.folder;

import app.util.AppLauncherUtils;
import app.util.PageGuard;

/**
 * Both keys return to the home state; only Back is reported handled.
 */
public final class ConfirmCallback implements PageGuard {
   @Override
   public final boolean onHomeKey() {
      AppLauncherUtils.clearToHome();
      return false;
   }

   @Override
   public final boolean onBackKey() {
      AppLauncherUtils.clearToHome();
      return true;
   }
}
