/*
 * Handles a tap on the 5 key of the LockScreenFragment keypad. It passes "5" to
 * LockScreenFragment.enterDigit with the held fragment, calls vibrateOnPress, then animates the
 * tapped view.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class KeypadDigit5Listener implements View.OnClickListener {
    public final LockScreenFragment pinScreen;

    public KeypadDigit5Listener(LockScreenFragment pinScreen) {
        this.pinScreen = pinScreen;
    }

    @Override
    public final void onClick(View v) {
        LockScreenFragment.enterDigit(pinScreen, "5");
        LockScreenFragment.vibrateOnPress(pinScreen);
        // Plays image_click, loaded from Launcher.instance on each tap.
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
