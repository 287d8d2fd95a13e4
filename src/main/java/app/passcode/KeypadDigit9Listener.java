/*
 * Keypad key "9" for a LockScreenFragment: it hands "9" to the static enterDigit, then calls
 * vibrateOnPress and plays the image_click animation from Launcher.instance.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class KeypadDigit9Listener implements View.OnClickListener {
    public final LockScreenFragment owner;

    public KeypadDigit9Listener(LockScreenFragment passwordActivity) {
        owner = passwordActivity;
    }

    @Override
    public final void onClick(View view) {
        LockScreenFragment.enterDigit(owner, "9");
        LockScreenFragment.vibrateOnPress(owner);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
