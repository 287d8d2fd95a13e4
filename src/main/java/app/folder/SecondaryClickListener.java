/*
 * Calls clearToHome, then setStatusAndNavColor with the two hex strings.
 */
package app.folder;

import android.view.View;

import app.util.AppLauncherUtils;

public final class SecondaryClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      AppLauncherUtils.clearToHome();
      AppLauncherUtils.setStatusAndNavColor("00000000", "02000000");
   }
}
