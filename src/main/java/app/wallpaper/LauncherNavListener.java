/*
 * Apply page back button: resumes the banner ad, then pops the launcher's current screen.
 */
package app.wallpaper;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class LauncherNavListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      Launcher.instance.resumeBannerAd();
      Launcher.instance.popScreen();
   }
}
