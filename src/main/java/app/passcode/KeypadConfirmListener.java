/*
 * Click handler for a PasswordSetup key: it calls the launcher's hideBannerAd, then popScreen
 * twice, then vibrate2 on the owner, and finally plays the image_click animation on the tapped
 * view.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class KeypadConfirmListener implements View.OnClickListener {
    public final PasswordSetup owner;

    public KeypadConfirmListener(PasswordSetup pwrc) {
        owner = pwrc;
    }

    @Override
    public final void onClick(View view) {
        Launcher.instance.hideBannerAd();
        Launcher.instance.popScreen();
        Launcher.instance.popScreen();
        PasswordSetup.vibrate2(owner);
        view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
    }
}
