package app.util;

/**
 * Abstract base class for holding singleton references to
 * the app's core management components. Implemented by
 * LauncherHelper to provide access to settings and
 * app list management.
 */
public abstract class SetupHolder {
    /**
     * Must be set to a LauncherHelper before either getter is called.
     */
    public static SetupHolder instance;

    /**
     * Throws if instance is null. A non-LauncherHelper instance fails the cast.
     */
    public static SettingsStore getSettings() {
        if (instance != null) return ((LauncherHelper) instance).preferences;
        throw new RuntimeException("Setup has not been initialised!");
    }

    public static AppListManager getAppManager() {
        if (instance != null) return ((LauncherHelper) instance).iconManager;
        throw new RuntimeException("Setup has not been initialised!");
    }
}
