/*
 * Delete key for a PasswordSetup's four digit views: it calls vibrate2 and plays the click
 * animation, then resets at most one view to "_", trying digitView4 first and falling back towards
 * digitView1.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.m_2;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class KeypadClearListener implements View.OnClickListener {
    public final PasswordSetup owner;

    public KeypadClearListener(PasswordSetup pwrc) {
        owner = pwrc;
    }

    @Override
    public final void onClick(View view) {
        PasswordSetup.vibrate2(owner);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
        // Only the first view, last to first, where m_2.k(view, "_") is false gets reset; if the
        // test holds for all four, the press changes nothing.
        if (!m_2.k(owner.digitView4, "_")) {
            owner.digitView4.setText("_");

        } else if (!m_2.k(owner.digitView3, "_")) {
            owner.digitView3.setText("_");

        } else if (!m_2.k(owner.digitView2, "_")) {
            owner.digitView2.setText("_");

        } else if (!m_2.k(owner.digitView1, "_")) {
            owner.digitView1.setText("_");

        }
    }
}
