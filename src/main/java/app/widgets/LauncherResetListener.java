/*
 * Click handler that shows the launcher's interstitial ad, then pops the current screen.
 */
package app.widgets;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class LauncherResetListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Launcher.instance.showInterstitialAd();
        Launcher.instance.popScreen();
    }
}
