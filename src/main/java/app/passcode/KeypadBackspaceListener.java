/*
 * Backspace key for a LockScreenFragment's four PIN views: it plays the click animation and
 * vibrates, then resets at most one view to "_", checking fourthPinView first and moving back
 * towards firstPinView.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.m_2;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class KeypadBackspaceListener implements View.OnClickListener {
    public final LockScreenFragment owner;

    public KeypadBackspaceListener(LockScreenFragment passwordActivity) {
        owner = passwordActivity;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
        LockScreenFragment.vibrateOnPress(owner);
        // The view reset is the first one, from fourth to first, for which m_2.k(view, "_") is
        // false; the chain stops there, so one press resets one view, and if the test is true for
        // all four nothing changes.
        if (!m_2.k(owner.fourthPinView, "_")) {
            owner.fourthPinView.setText("_");

        } else if (!m_2.k(owner.thirdPinView, "_")) {
            owner.thirdPinView.setText("_");

        } else if (!m_2.k(owner.secondPinView, "_")) {
            owner.secondPinView.setText("_");

        } else if (!m_2.k(owner.firstPinView, "_")) {
            owner.firstPinView.setText("_");

        }
    }
}
