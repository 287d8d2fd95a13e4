package app.util;

import com.lw.highstylelauncher.Launcher;

/**
 * Runnable: refreshes the app drawer and delivers the current app list.
 */
public final class LoadAppsRunnable implements Runnable {
	public final AppListManager manager;

	public LoadAppsRunnable(AppListManager mgr) {
		this.manager = mgr;
	}

	@Override
	public final void run() {
		// Exits before refreshing if the launcher is destroyed.
		if (Launcher.instance.isDestroyed()) return;
		Launcher.launcherState.appDrawer.refreshAdapter();
		// Delivers the current list without replacing it with pendingApps.
		manager.notifyListener(manager.apps);
	}
}
