/*
 * Moves the list that AppListManager.refresh prepared into apps and hands it to the listeners,
 * unless the launcher activity is destroyed.
 */
package app.util;

import android.util.Log;

import com.lw.highstylelauncher.Launcher;

/**
 * Runnable: delivers the newly loaded app list.
 */
public final class RefreshAppsRunnable implements Runnable {
	public final AppListManager manager;

	public RefreshAppsRunnable(AppListManager mgr) {
		this.manager = mgr;
	}

	@Override
	public final void run() {
		Log.d("Morgan", "refreshAppList post execute");
		if (Launcher.instance.isDestroyed()) return;
		manager.apps = manager.pendingApps;
		manager.notifyListener(manager.apps);
	}
}
