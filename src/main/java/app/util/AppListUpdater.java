package app.util;

import android.util.Log;

import com.lw.highstylelauncher.Launcher;

/**
 * Runnable: resets the session id and delivers the newly loaded app list.
 */
public final class AppListUpdater implements Runnable {
	/**
	 * Runs on Launcher.executor, which reloadApps and loadApps submit to.
	 */
	public final AppListManager manager;

	public AppListUpdater(AppListManager mgr) {
		this.manager = mgr;
	}

	@Override
	public final void run() {
		Log.d("Morgan", "post execute");
		// Returns before touching settings or listeners once the launcher is destroyed.
		if (Launcher.instance.isDestroyed()) return;
		// The session id is reset before the new list is published.
		SetupHolder.getSettings().setSessionId("NOT_SET");
		manager.apps = manager.pendingApps;
		manager.notifyListener(manager.apps);
	}
}
