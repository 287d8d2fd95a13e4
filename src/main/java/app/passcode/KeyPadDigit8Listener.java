/*
 * Handles a tap on the 8 key of a PasswordSetup keypad: it passes "8" to PasswordSetup.enterDigit,
 * calls vibrate2, then starts the image_click animation on the tapped view.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class KeyPadDigit8Listener implements View.OnClickListener {

    public KeyPadDigit8Listener(PasswordSetup passwordSetup) {
        owner = passwordSetup;
    }

    @Override
    public void onClick(View view) {
        PasswordSetup.enterDigit(owner, "8");
        PasswordSetup.vibrate2(owner);
        view.startAnimation(AnimationUtils.loadAnimation(
                Launcher.instance, R.anim.image_click));
    }

    public final PasswordSetup owner;
}
