/*
 * Completion callback for an icon reload: reloads launcher icons, rebuilds every section of the
 * host picker, then clears its loading flag so navigation works again.
 */
package app.widgets;

import app.util.AppsLoadedListener;

import com.lw.highstylelauncher.Launcher;

import java.util.List;

public final class HideCallback implements AppsLoadedListener {

    public final IconPackPicker host;

    @Override
    public final void onAppsLoaded(List list) {
        Launcher.instance.reloadIcons();
        IconPackPicker.rebuildViews(host);
        host.isLoadingIcons = false;
    }

    public HideCallback(IconPackPicker host) {
        this.host = host;
    }
}
