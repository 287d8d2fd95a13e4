/*
 * Click handler that only calls clearToHome, whichever view was clicked.
 */
package app.folder;

import android.view.View;

import app.util.AppLauncherUtils;

public final class ActionClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      AppLauncherUtils.clearToHome();
   }
}
