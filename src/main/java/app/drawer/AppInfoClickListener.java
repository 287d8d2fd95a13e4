/*
 * Click handler for the app-info option: it opens the details for the stored package through
 * AppLauncherUtils, then clears back to home.
 */
package app.drawer;

import android.view.View;

import app.util.AppLauncherUtils;

public final class AppInfoClickListener implements View.OnClickListener {

    public final String packageName;

    public AppInfoClickListener(String packageName) {
        this.packageName = packageName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppLauncherUtils.openAppDetails(this.packageName);
        AppLauncherUtils.clearToHome();
    }
}
