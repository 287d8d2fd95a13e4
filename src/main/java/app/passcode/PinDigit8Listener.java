package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.R;

/**
 * Keypad digit 8 on the PIN change page; enters the digit, vibrates, then plays the click
 * animation.
 */
public final class PinDigit8Listener implements View.OnClickListener {
    public final PinChangeDialog owner;

    public PinDigit8Listener(PinChangeDialog pincd) {
        owner = pincd;
    }

    @Override
    public final void onClick(View view) {
        PinChangeDialog.enterDigit(owner, "8");
        PinChangeDialog.vibrateOnKey(owner);
        view.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
    }
}
