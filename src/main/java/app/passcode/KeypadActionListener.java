/*
 * Click handler for a LockScreenFragment key: it pops the launcher's current screen, then calls
 * the owner's vibrateOnPress and plays the image_click animation on the tapped view, in that
 * order.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class KeypadActionListener implements View.OnClickListener {
    public final LockScreenFragment owner;

    public KeypadActionListener(LockScreenFragment passwordActivity) {
        owner = passwordActivity;
    }

    @Override
    public final void onClick(View view) {
        Launcher.instance.popScreen();
        LockScreenFragment.vibrateOnPress(owner);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
