package voice;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

/** The back arrow of the voice page: back to the page under it. */
public final class BackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Keeps no page reference and acts on Launcher.instance alone.
        Launcher.instance.popScreen();
    }
}
