/*
 * On click, calls showInterstitialAd and then popScreen, as the page's back key does.
 */
package app.fontsettings;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class LauncherClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      Launcher.instance.showInterstitialAd();
      Launcher.instance.popScreen();
   }
}
