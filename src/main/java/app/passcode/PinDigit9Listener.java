/*
 * Keypad key "9" for a PasswordSetup: it passes "9" to the static enterDigit, then calls vibrate2
 * and plays the image_click animation from Launcher.instance.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class PinDigit9Listener implements View.OnClickListener {
    public final PasswordSetup owner;

    public PinDigit9Listener(PasswordSetup pwrc) {
        owner = pwrc;
    }

    @Override
    public final void onClick(View view) {
        PasswordSetup.enterDigit(owner, "9");
        PasswordSetup.vibrate2(owner);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
