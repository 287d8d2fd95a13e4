package app.util;

import android.util.Log;

import com.lw.highstylelauncher.Launcher;

/**
 * Runnable: refreshes configured app icons unless the launcher is destroyed.
 */
public final class UpdateIconsRunnable implements Runnable {
    /**
     * Skips the refresh once the launcher activity is destroyed, so a destroyed activity is never
     * touched.
     */
    @Override
    public final void run() {
        Log.d("Morgan", "updateConfiguredAppsIcon post execute");
        if (Launcher.instance.isDestroyed()) {
            return;
        }
        Launcher.launcherState.appDrawer.refreshAdapter();
    }
}
