/*
 * Holds the drawer panel so search-box callbacks and SearchTextWatcher can reach its views and
 * lists.
 */
package app.drawer;

import app.launcher.SearchBarView;

public final class ActionButton implements SearchBarView.OnSearchBoxButtonsListener {
    public final AppDrawerPanel panel;

    public ActionButton(AppDrawerPanel panel) {
        this.panel = panel;
    }
}
