/*
 * Click handler that removes the panel's dialogLayout from the root and refreshes the launcher
 * layout, with no further action.
 */
package app.launcher.menu;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class ResetOverlayListener implements View.OnClickListener {
    public final HiddenAppsView host;

    public ResetOverlayListener(HiddenAppsView hiddenAppsView) {
        this.host = hiddenAppsView;
    }

    @Override
    public final void onClick(View view) {
        HiddenAppsView.removeFromRoot(host, host.dialogLayout);
        Launcher.instance.refreshLayout();
    }
}
