/*
 * Calls openAppDetails with the folder's configured package, then clearToHome. After that it makes
 * the launcher's pager visible when AppState.sharedRef and the pager both exist.
 */
package app.folder;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

import app.util.AppLauncherUtils;
import app.util.AppState;
import iconview.BaseIconView;

public final class ConfigureClickListener implements View.OnClickListener {
   public final BaseIconView folder;

   public ConfigureClickListener(BaseIconView folder) {
      this.folder = folder;
   }

   @Override
   public final void onClick(View view) {
      String packageName = this.folder.getConfiguredApp().packageName;
      AppLauncherUtils.openAppDetails(packageName);
      AppLauncherUtils.clearToHome();
      if (AppState.sharedRef != null) {
         View pager = Launcher.instance.pager;
         if (pager != null) {
            pager.setVisibility(View.VISIBLE);
         }
      }

   }
}
