/*
 * A SetupHolder subclass that holds the shared SettingsStore and the AppListManager obtained for
 * the given launcher.
 */
package app.util;

import app.database.AppDatabase;

import com.lw.highstylelauncher.Launcher;

public final class LauncherHelper extends SetupHolder {
    public final SettingsStore preferences = SettingsStore.instance;
    public final AppListManager iconManager;

    public LauncherHelper(Launcher launcher) {
        String databaseName = AppDatabase.databaseName;
        this.iconManager = AppListManager.getInstance(launcher);
    }
}
