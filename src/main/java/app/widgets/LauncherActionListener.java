/*
 * Click handler that calls popScreen on the shared Launcher instance.
 */
package app.widgets;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class LauncherActionListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Launcher.instance.popScreen();
    }
}
