/*
 * Keypad key "4" for a LockScreenFragment: it hands "4" to the static enterDigit, then calls
 * vibrateOnPress and plays the image_click animation from Launcher.instance.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class KeypadDigit4Listener implements View.OnClickListener {
    public final LockScreenFragment owner;

    public KeypadDigit4Listener(LockScreenFragment passwordActivity) {
        owner = passwordActivity;
    }

    @Override
    public final void onClick(View view) {
        LockScreenFragment.enterDigit(owner, "4");
        LockScreenFragment.vibrateOnPress(owner);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
