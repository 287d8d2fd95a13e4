/*
 * Continue handler of the no-lock explanation panel. It closes menuLayout, starts the system
 * screen for choosing a new device lock through the SET_NEW_PASSWORD action, and then refreshes
 * the launcher layout.
 */
package app.launcher.menu;

import android.content.Intent;
import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class SetPasswordListener implements View.OnClickListener {
    public final HiddenAppsView host;

    public SetPasswordListener(HiddenAppsView hiddenAppsView) {
        this.host = hiddenAppsView;
    }

    @Override
    public final void onClick(View view) {
        HiddenAppsView.removeFromRoot(host, host.menuLayout);
        Intent intent = new Intent("android.app.action.SET_NEW_PASSWORD");
        host.launcher.startActivity(intent);
        Launcher.instance.refreshLayout();
    }
}
