/*
 * Closes the result panel. It empties and hides the page's overlay when one exists, returns to
 * home, and replaces the dim bar colours the apply task set.
 */
package app.wallpaper;

import android.view.View;

import app.util.AppLauncherUtils;

public final class DismissListener implements View.OnClickListener {
   public final WallpaperApplyPage owner;

   public DismissListener(WallpaperApplyPage wallpaperApplyPage) {
      this.owner = wallpaperApplyPage;
   }

   @Override
   public final void onClick(View view) {
      if(this.owner.overlay != null) {
         this.owner.overlay.removeAllViews();
         this.owner.overlay.setVisibility(View.GONE);
      }

      AppLauncherUtils.clearToHome();
      AppLauncherUtils.setStatusAndNavColor("00000000", "00000000");
   }
}
