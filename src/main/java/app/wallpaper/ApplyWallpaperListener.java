/*
 * Apply button click handler: each click starts a new ApplyTask on the owning page, because an
 * AsyncTask instance can execute only once.
 */
package app.wallpaper;

import android.view.View;

public final class ApplyWallpaperListener implements View.OnClickListener {
   public final WallpaperApplyPage owner;

   public ApplyWallpaperListener(WallpaperApplyPage wallpaperApplyPage) {
      this.owner = wallpaperApplyPage;
   }

   @Override
   public final void onClick(View view) {
      this.owner.new ApplyTask().execute(new Void[0]);
   }
}
