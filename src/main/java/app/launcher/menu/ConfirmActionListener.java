/*
 * Click handler that closes the panel's dialogLayout and refreshes the launcher layout. It then
 * opens the system details screen for the stored package and, after that, calls clearToHome.
 */
package app.launcher.menu;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

import app.util.AppLauncherUtils;

public final class ConfirmActionListener implements View.OnClickListener {
    public final HiddenAppsView panel;
    /**
     * Package whose details page is opened; it is fixed at construction, so each listener serves
     * one package.
     */
    public final String packageName;

    public ConfirmActionListener(HiddenAppsView hiddenAppsView, String packageName) {
        this.panel = hiddenAppsView;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        HiddenAppsView.removeFromRoot(panel, panel.dialogLayout);
        Launcher.instance.refreshLayout();
        AppLauncherUtils.openAppDetails(packageName);
        AppLauncherUtils.clearToHome();
    }
}
