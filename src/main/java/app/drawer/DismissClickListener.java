/*
 * Backdrop click handler for the app options page; any tap clears back to home.
 */
package app.drawer;

import android.view.View;

import app.util.AppLauncherUtils;

public final class DismissClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppLauncherUtils.clearToHome();
    }
}
