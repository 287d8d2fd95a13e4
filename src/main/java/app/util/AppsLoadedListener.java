package app.util;

import java.util.List;

/**
 * Callback interface for app list load completion.
 */
public interface AppsLoadedListener {
    /**
     * Called with whichever list the caller passes. It may be the manager's live list.
     */
    void onAppsLoaded(List apps);
}
