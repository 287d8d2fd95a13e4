/*
 * Handles the 9 key of the PinChangeDialog keypad: it passes "9" to PinChangeDialog.enterDigit,
 * calls vibrateOnKey, then plays the image_click animation on the tapped view.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.R;

public final class PinDigit9Listener2 implements View.OnClickListener {

    public PinDigit9Listener2(PinChangeDialog pinChangeDialog) {
        owner = pinChangeDialog;
    }

    @Override
    public void onClick(View view) {
        PinChangeDialog.enterDigit(owner, "9");
        PinChangeDialog.vibrateOnKey(owner);
        view.startAnimation(AnimationUtils.loadAnimation(
                owner.launcher, R.anim.image_click));
    }

    public final PinChangeDialog owner;
}
