/*
 * Handles taps on the translucent backdrop that ChangePasswordButtonListener puts over the
 * ChangePasswordDialog. It removes the backdrop from the dialog's container, clears overlay so a
 * later button tap can build a new one, and calls resumeBannerAd.
 */
package app.passcode;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class ChangeDialogDismissListener implements View.OnClickListener {

    public ChangeDialogDismissListener(ChangePasswordDialog passwordChangeDialog) {
        owner = passwordChangeDialog;
    }

    @Override
    public void onClick(View view) {
        if (owner.container != null) {
            View view2 = owner.overlay;
            // Removal runs only while the overlay is still a child of this container, so a second
            // tap after removal changes nothing.
            if (view2 != null && view2.getParent() == owner.container) {
                owner.container.removeView(owner.overlay);
                owner.overlay = null;
                Launcher.instance.resumeBannerAd();
            }
        }
    }

    public final ChangePasswordDialog owner;
}
