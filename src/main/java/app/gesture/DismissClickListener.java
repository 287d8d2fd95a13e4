/*
 * Stateless click listener that pops the launcher's current screen on every click.
 */
package app.gesture;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class DismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {
        Launcher.instance.popScreen();
    }


    public DismissClickListener() {
    }

}
