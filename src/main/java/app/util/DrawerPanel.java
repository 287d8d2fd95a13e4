package app.util;

/** The app drawer page, which the launcher refreshes when the app list changes. */
public interface DrawerPanel {
    /**
     * Called when the app list changes, so the drawer shows the new list.
     */
    void refreshAdapter();
}
