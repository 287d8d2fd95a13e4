/*
 * Set on the unit dialog's dark overlay, so a tap outside the panel clears dimLayer and resumes
 * the banner ad.
 */
package app.weather;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class OverlayDismissListener implements View.OnClickListener {

    public final WeatherPage fragment;

    public OverlayDismissListener(WeatherPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clearDimLayer();
        Launcher.instance.resumeBannerAd();
    }
}
