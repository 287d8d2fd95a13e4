/*
 * Click listener that pops the launcher's current screen. Both switch branches call popScreen, so
 * the two shared instances, which differ only in mode, give the same result.
 */
package app.gesture;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class CloseClickListener implements View.OnClickListener {

    public final static CloseClickListener DISMISS_CLICK = new CloseClickListener(0);
    public final static CloseClickListener DISMISS_CLICK_ALT = new CloseClickListener(1);

    @Override
    public void onClick(final View view) {

        switch (mode) {
            case 0:
                Launcher.instance.popScreen();
                break;
            default:
                Launcher.instance.popScreen();
                break;
        }

    }


    /**
     * Set once at construction and read only by the switch in onClick.
     */
    public final int mode;

    public CloseClickListener(final int mode) {
        this.mode = mode;
    }

}
