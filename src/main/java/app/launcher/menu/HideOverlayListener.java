/*
 * Cancel handler of the no-lock panel: removes the panel's menuLayout from the root and refreshes
 * the launcher layout.
 */
package app.launcher.menu;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class HideOverlayListener implements View.OnClickListener {
    public final HiddenAppsView host;

    public HideOverlayListener(HiddenAppsView hiddenAppsView) {
        this.host = hiddenAppsView;
    }

    @Override
    public final void onClick(View view) {
        HiddenAppsView.removeFromRoot(host, host.menuLayout);
        Launcher.instance.refreshLayout();
    }
}
