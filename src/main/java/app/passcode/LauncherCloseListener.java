/*
 * A stateless click listener that pops the launcher's current screen on every tap.
 */
package app.passcode;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class LauncherCloseListener implements View.OnClickListener {

    public LauncherCloseListener() {
    }

    @Override
    public void onClick(View view) {
        Launcher.instance.popScreen();
    }
}
