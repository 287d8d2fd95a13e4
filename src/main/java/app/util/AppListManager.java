package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.lw.highstylelauncher.Launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.database.AppDatabase;
import app.model.AppInfo;

/**
 * Singleton that caches app labels and icons and delivers
 * the app list to registered listeners.
 *
 * Uses a singleton pattern (getInstance) to ensure only one
 * app list exists across the entire launcher session.
 */
public final class AppListManager {
	/**
	 * Lazily created by getInstance and never reset. Later calls keep the first context.
	 */
	public static AppListManager instance;

	// Context for PackageManager access
	public final Context context;

	// Newly loaded app list, delivered by the refresh runnables
	public ArrayList pendingApps;

	// Icon cache: key → Drawable
	public final HashMap<String, Drawable> iconCache = new HashMap<>();

	// Label cache: key → String (app name)
	public final HashMap<String, String> labelCache = new HashMap<>();

	/**
	 * Persistent listener, notified on every delivery.
	 */
	public AppsLoadedListener listener;
	/**
	 * One-shot listener set by loadApps, cleared after its first notification.
	 */
	public AppsLoadedListener pendingListener;
	public List<AppInfo> apps = new ArrayList<>();

	public AppListManager(Context context) {
		this.context = context;
	}

	public static AppListManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new AppListManager(ctx);
		}
		return instance;
	}

	/**
	 * Submits a reload of the app list to the launcher's executor.
	 */
	public final void reloadApps() {
		apps = queryApps(context.getPackageManager());
		Launcher.executor.submit(new LoadAppsRunnable(this));
	}

	/**
	 * Lists the installed apps again (caching the labels and icons not cached yet) and delivers the
	 * list to the listeners.
	 */
	public final void refresh() {
		pendingApps = queryApps(context.getPackageManager());
		Launcher.executor.submit(new RefreshAppsRunnable(this));
	}

	/**
	 * Shows the cached icons again in the app drawer.
	 */
	public final void refreshIcons() {
		Launcher.executor.submit(new UpdateIconsRunnable());
	}

	/**
	 * Loads the app list and delivers it once to the given listener.
	 *
	 * @param listener Instance to notify when the app list is ready
	 */
	public final void loadApps(AppsLoadedListener listener) {
		// A second loadApps before delivery replaces the earlier one-shot listener, and the
		// earlier one is never called.
		pendingListener = listener;
		pendingApps = queryApps(context.getPackageManager());
		Launcher.executor.submit(new AppListUpdater(this));
	}

	/**
	 * Lists the launchable activities of the installed apps but this one and the hidden ones
	 * (TAB_HIDDEN_APPS), sorted by label, and
	 * caches each one's label and icon.
	 */
	public final ArrayList<AppInfo> queryApps(PackageManager pm) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		ArrayList<AppInfo> list = new ArrayList<>();
		// The apps hidden on the hidden-apps page stay out of the drawer, search and recent apps.
		HashSet<String> hidden = AppDatabase.instance.getHiddenApps();
		for (ResolveInfo ri : pm.queryIntentActivities(intent, 0)) {
			if (ri.activityInfo.packageName.equals(context.getPackageName())) continue;
			AppInfo app = new AppInfo();
			app.packageName = ri.activityInfo.packageName;
			app.activityName = ri.activityInfo.name;
			if (hidden != null && hidden.contains(app.getKey())) continue;
			app.tileType = "ICON";
			loadAppInfo(pm, app);
			app.appName = labelCache.get(app.getKey());
			list.add(app);
		}
		Collections.sort(list, new AppLabelComparator());
		return list;
	}

	/**
	 * Notifies the registered listener that apps are loaded.
	 *
	 * @param apps Loaded app list
	 */
	public void notifyListener(List apps) {
		// The persistent listener is notified before the one-shot listener.
		if (this.listener != null) {
			this.listener.onAppsLoaded(apps);
		}
		if (pendingListener != null) {
			pendingListener.onAppsLoaded(apps);
			pendingListener = null;
		}
	}

	/**
	 * Caches the label and icon of the app if either is missing.
	 */
	public final void loadAppInfo(PackageManager pm, AppInfo app) {
		// Reloads both the label and the icon when either one is missing from the cache.
		if (labelCache.get(app.getKey()) == null || iconCache.get(app.getKey()) == null) {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(app.packageName, app.activityName));
			// An unresolvable activity leaves both caches unchanged, so the next call tries again.
			ResolveInfo ri = pm.resolveActivity(intent, 0);
			if (ri != null) {
				String label = ri.activityInfo.loadLabel(pm).toString();
				// The empty label is replaced by a fixed non-empty string, so the cache never
				// holds an empty label.
				if (label.isEmpty()) label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
				labelCache.put(app.getKey(), label);

				// A drawable from the icon pack (AppIconResolver) takes priority. The activity's own icon is used
				// only when that returns null.
				Drawable icon = AppIconResolver.loadDrawable(context, app.packageName, app.activityName);
				if (icon == null) icon = ri.activityInfo.loadIcon(pm);
				iconCache.put(app.getKey(), icon);
			}
		}
	}

	/**
	 * Returns a cached icon for the given package/class, or null if not cached.
	 */
	public final Drawable getIcon(String className, String packageName) {
		// Keys take the form package + "##" + class. Argument order is (className, packageName).
		return iconCache.get(packageName + "##" + className) != null
				? iconCache.get(packageName + "##" + className) : null;
	}
}
