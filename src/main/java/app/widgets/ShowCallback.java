/*
 * After loadApps finishes, reloads launcher icons, rebuilds the host picker's views, and only then
 * clears isLoadingIcons so back and home work again.
 */
package app.widgets;

import app.util.AppsLoadedListener;

import com.lw.highstylelauncher.Launcher;

import java.util.List;

public final class ShowCallback implements AppsLoadedListener {

    public final IconPackPicker host;

    @Override
    public final void onAppsLoaded(List list) {
        Launcher.instance.reloadIcons();
        IconPackPicker.rebuildViews(host);
        host.isLoadingIcons = false;
    }

    public ShowCallback(IconPackPicker host) {
        this.host = host;
    }
}
