package app.notify.settings;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

/**
 * The back arrow of the notification pages: closes the page shown.
 */
public final class DismissListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The banner comes back before the page is popped, as it does on the other ways out.
        Launcher.instance.resumeBannerAd();
        Launcher.instance.popScreen();
    }
}
