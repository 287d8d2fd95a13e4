/*
 * Keypad key "0" for a LockScreenFragment: it passes "0" to the static enterDigit, then plays the
 * click animation and calls vibrateOnPress, animating before vibrating.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class KeypadDigit0Listener implements View.OnClickListener {
    public final LockScreenFragment owner;

    public KeypadDigit0Listener(LockScreenFragment passwordActivity) {
        owner = passwordActivity;
    }

    @Override
    public final void onClick(View view) {
        LockScreenFragment.enterDigit(owner, "0");
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
        LockScreenFragment.vibrateOnPress(owner);
    }
}
