package app.passcode;

import android.view.View;

import app.util.AppLauncherUtils;

/**
 * The "change password" item of the locked-apps page's ⋮ menu: stores the page's choice, then
 * opens the PIN change page over it.
 */
public final class ChangePinClickListener implements View.OnClickListener {
    /**
     * The PIN change page is opened under the same tag as after a correct security answer.
     */
    public final ChangePasswordDialog owner;

    public ChangePinClickListener(ChangePasswordDialog passwordChangeDialog) {
        owner = passwordChangeDialog;
    }

    @Override
    public void onClick(View view) {
        owner.close();
        AppLauncherUtils.showPage(new PinChangeDialog().buildView(), "CHANGE_PASSWORD_VIEW");
    }
}
