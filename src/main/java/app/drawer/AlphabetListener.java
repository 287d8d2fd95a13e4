/*
 * Listener given to the alphabet fast scroller, holding the drawer panel it serves.
 */
package app.drawer;

import app.launcher.AlphabetFastScroller;

public final class AlphabetListener implements AlphabetFastScroller.OnAllAppsAlphabetListener {
    public final AppDrawerPanel panel;

    public AlphabetListener(AppDrawerPanel panel) {
        this.panel = panel;
    }
}
