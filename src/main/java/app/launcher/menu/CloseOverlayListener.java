/*
 * Click handler that removes the host panel's menuLayout from the root and refreshes the launcher
 * layout; PasswordToggleListener sets it on the dim backdrop, so a tap outside the panel closes
 * it.
 */
package app.launcher.menu;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class CloseOverlayListener implements View.OnClickListener {
    public final HiddenAppsView host;

    public CloseOverlayListener(HiddenAppsView hiddenAppsView) {
        this.host = hiddenAppsView;
    }

    @Override
    public final void onClick(View view) {
        HiddenAppsView.removeFromRoot(host, host.menuLayout);
        Launcher.instance.refreshLayout();
    }
}
