/*
 * Closes the ChangePasswordDialog, pops the launcher's current screen, then calls
 * showInterstitialAd, in that order, on each click.
 */
package app.passcode;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class ChangeDialogListener implements View.OnClickListener {

    public ChangeDialogListener(ChangePasswordDialog passwordChangeDialog) {
        owner = passwordChangeDialog;
    }

    @Override
    public void onClick(View view) {
        owner.close();
        Launcher.instance.popScreen();
        Launcher.instance.showInterstitialAd();
    }

    public final ChangePasswordDialog owner;
}
