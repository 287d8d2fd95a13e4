/*
 * Closes the dim-layer dialog on click: clears the fragment's dimLayer and then resumes the
 * launcher banner ad.
 */
package app.weather;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class OverlayCloseListener implements View.OnClickListener {

    public final WeatherPage fragment;

    public OverlayCloseListener(WeatherPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clearDimLayer();
        Launcher.instance.resumeBannerAd();
    }
}
