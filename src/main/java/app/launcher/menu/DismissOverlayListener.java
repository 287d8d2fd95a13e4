/*
 * Backdrop tap handler for the password popup: it removes popupLayout, clears the reference and
 * refreshes the layout.
 */
package app.launcher.menu;

import android.view.View;

import com.lw.highstylelauncher.Launcher;

public final class DismissOverlayListener implements View.OnClickListener {
    public final HiddenAppsView host;

    public DismissOverlayListener(HiddenAppsView hiddenAppsView) {
        this.host = hiddenAppsView;
    }

    @Override
    public final void onClick(View view) {
        HiddenAppsView.removeFromRoot(host, host.popupLayout);
        // Setting this to null lets PasswordDialogListener build a popup again, since it builds
        // one only while popupLayout is null.
        host.popupLayout = null;
        Launcher.instance.refreshLayout();
    }
}
