/*
 * Handles the 0 key of the PinChangeDialog keypad: it passes "0" to PinChangeDialog.enterDigit,
 * then plays the image_click animation and only after that calls vibrateOnKey.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.R;

public final class PinDigit0Listener2 implements View.OnClickListener {

    public PinDigit0Listener2(PinChangeDialog pinChangeDialog) {
        owner = pinChangeDialog;
    }

    @Override
    public void onClick(View view) {
        PinChangeDialog.enterDigit(owner, "0");
        view.startAnimation(AnimationUtils.loadAnimation(
                owner.launcher, R.anim.image_click));
        PinChangeDialog.vibrateOnKey(owner);
    }

    public final PinChangeDialog owner;
}
