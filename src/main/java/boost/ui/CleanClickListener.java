/*
 * Click handler for the boost result's done button: it shows an interstitial ad first and then
 * clears back to the home screen.
 */
package boost.ui;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

import app.util.AppLauncherUtils;

public final class CleanClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		Launcher.instance.showInterstitialAd();
		AppLauncherUtils.clearToHome();
	}
}
