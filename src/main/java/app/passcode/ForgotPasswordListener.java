/*
 * Click handler bound to a LockScreenFragment: it commits the owner's themeSettings first, then
 * shows the page built by DragState().create() under the tag "FORGOT_PASSWORD".
 */
package app.passcode;

import android.view.View;

import app.util.AppLauncherUtils;

public final class ForgotPasswordListener implements View.OnClickListener {
    public final LockScreenFragment owner;

    public ForgotPasswordListener(LockScreenFragment passwordActivity) {
        owner = passwordActivity;
    }

    @Override
    public final void onClick(View view) {
        owner.themeSettings.commit();

        AppLauncherUtils.showPage(new DragState().create(), "FORGOT_PASSWORD");
    }
}
