/*
 * Handles the confirm key of PinChangeDialog: it pops the launcher's current screen first, then
 * calls vibrateOnKey and plays the image_click animation on the tapped view. It reads none of the
 * PIN cells.
 */
package app.passcode;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class PinConfirmListener implements View.OnClickListener {

    public PinConfirmListener(PinChangeDialog pinChangeDialog) {
        owner = pinChangeDialog;
    }

    @Override
    public void onClick(View view) {
        Launcher.instance.popScreen();
        PinChangeDialog.vibrateOnKey(owner);
        view.startAnimation(AnimationUtils.loadAnimation(
                owner.launcher, R.anim.image_click));
    }

    public final PinChangeDialog owner;
}
