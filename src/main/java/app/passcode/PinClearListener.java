/*
 * Handles the clear key of the PinChangeDialog keypad: it plays the image_click animation, calls
 * vibrateOnKey, then sets one PIN cell back to "_", testing the cells from digitCell4 down to
 * digitCell1.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.R;

public final class PinClearListener implements View.OnClickListener {

    public PinClearListener(PinChangeDialog pinChangeDialog) {
        owner = pinChangeDialog;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(
                owner.launcher, R.anim.image_click));
        PinChangeDialog.vibrateOnKey(owner);
        // Clears the last filled PIN cell.
        if (!androidx.activity.m_2.k(owner.digitCell4, "_")) {
            owner.digitCell4.setText("_");
            // Each branch returns at once, so one tap clears a single cell, and repeated taps walk
            // back toward digitCell1.
            return;
        }
        if (!androidx.activity.m_2.k(owner.digitCell3, "_")) {
            owner.digitCell3.setText("_");
            return;
        }
        if (!androidx.activity.m_2.k(owner.digitCell2, "_")) {
            owner.digitCell2.setText("_");
            return;
        }
        if (!androidx.activity.m_2.k(owner.digitCell1, "_")) {
            owner.digitCell1.setText("_");
        }
    }

    public final PinChangeDialog owner;
}
