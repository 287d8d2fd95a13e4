/*
 * Reset button: takes the preview pattern's default brightness, stores it, moves the seek bar to
 * it, and recaptures the preview through applyBrightness.
 */
package app.wallpaper;

import android.view.View;

public final class ResetBrightnessListener implements View.OnClickListener {
   public final WallpaperApplyPage owner;

   public ResetBrightnessListener(WallpaperApplyPage wallpaperApplyPage) {
      this.owner = wallpaperApplyPage;
   }

   @Override
   public final void onClick(View v) {
      this.owner.brightness = this.owner.preview.getDefaultBrightness();
      this.owner.brightnessBar.setProgress(this.owner.brightness);
      WallpaperApplyPage.applyBrightness(this.owner, this.owner.brightness);
   }
}
