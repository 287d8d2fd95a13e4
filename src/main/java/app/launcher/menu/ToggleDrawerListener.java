/*
 * Back-style handler for the hidden-apps screen. When the selection list is open, it saves the
 * choices and returns to the add-button view; otherwise it refreshes the app list, pops the screen
 * and shows an interstitial ad.
 */
package app.launcher.menu;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class ToggleDrawerListener implements View.OnClickListener {
    public final HiddenAppsView host;

    public ToggleDrawerListener(HiddenAppsView hiddenAppsView) {
        this.host = hiddenAppsView;
    }

    @Override
    public final void onClick(View view) {
        if (this.host.appList.getVisibility() == View.VISIBLE) {
            this.host.saveHiddenApps();
            this.host.appList.setVisibility(View.GONE);
            this.host.addButton.setVisibility(View.VISIBLE);
        } else {
            Launcher.instance.refreshAppList();
            Launcher.instance.popScreen();
            Launcher.instance.showInterstitialAd();
        }
    }
}
