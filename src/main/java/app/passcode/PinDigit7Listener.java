/*
 * Keypad key "7" on the PIN change page: enterDigit records it, vibrateOnKey gives feedback, and
 * the click animation is loaded through the page's own launcher.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.R;

public final class PinDigit7Listener implements View.OnClickListener {
    public final PinChangeDialog owner;

    public PinDigit7Listener(PinChangeDialog pincd) {
        owner = pincd;
    }

    @Override
    public final void onClick(View view) {
        PinChangeDialog.enterDigit(owner, "7");
        PinChangeDialog.vibrateOnKey(owner);
        view.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
    }
}
