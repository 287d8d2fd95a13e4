/*
 * Keeps the page's brightness in step with the seek bar. Every progress change, whether from a
 * drag or from setProgress, since fromUser is ignored, stores the value and recaptures the preview
 * bitmap through applyBrightness.
 */
package app.wallpaper;

import android.widget.SeekBar;

public final class BrightnessListener implements SeekBar.OnSeekBarChangeListener {
   public final WallpaperApplyPage owner;

   public BrightnessListener(WallpaperApplyPage wallpaperApplyPage) {
      this.owner = wallpaperApplyPage;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.owner.brightness = progress;
      WallpaperApplyPage.applyBrightness(this.owner, progress);
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {

   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {

   }
}
