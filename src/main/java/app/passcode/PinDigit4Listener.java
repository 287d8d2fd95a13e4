package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.R;

/**
 * Keypad digit 4 on the PIN change page; each tap enters the digit, then vibrates, then plays the
 * click animation.
 */
public final class PinDigit4Listener implements View.OnClickListener {
    /**
     * The PIN change page that takes the digit, and whose context loads the animation.
     */
    public final PinChangeDialog owner;

    public PinDigit4Listener(PinChangeDialog pincd) {
        owner = pincd;
    }

    @Override
    public final void onClick(View view) {
        // Entry goes first, so the key press is recorded even if vibration fails.
        PinChangeDialog.enterDigit(owner, "4");
        PinChangeDialog.vibrateOnKey(owner);
        // Animates the tapped key, not the page.
        view.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
    }
}
