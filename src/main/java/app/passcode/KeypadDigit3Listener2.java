/*
 * Handles a tap on the 3 key of the PasswordSetup keypad. It passes "3" to
 * PasswordSetup.enterDigit on the held page, calls vibrate2, then plays the click animation on the
 * tapped view.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class KeypadDigit3Listener2 implements View.OnClickListener
{
    public final PasswordSetup passwordSetup;

    public KeypadDigit3Listener2(PasswordSetup passwordSetup)
    {
        this.passwordSetup = passwordSetup;
    }

    @Override
    public final void onClick(View v)
    {
        PasswordSetup.enterDigit(passwordSetup, "3");
        PasswordSetup.vibrate2(passwordSetup);
        // The animation comes last, after the digit has already been recorded.
        v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
