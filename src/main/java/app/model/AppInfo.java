package app.model;

import java.util.List;

import app.util.AppListManager;

/**
 * One app entry: an installed app (package and activity), or a home slot read from TAB_APP_INFO,
 * whose tileType is "ICON" or "FOLDER". A folder keeps its apps in children, all with its folderId.
 */
public class AppInfo {
    /** ICON_NO of the home slot in TAB_APP_INFO (SEQ_NO for an app inside a folder). */
    public int iconNo;
    /** APP_NAME as stored; null for an installed app, whose label comes from AppListManager. */
    public String appName;
    public String packageName;
    public String activityName;
    /** "ICON" or "FOLDER". */
    public String tileType;
    public String folderId;
    public List<AppInfo> children;
    /** Ticked in a checklist (apps to hide). */
    public boolean checked;
    /** Listed in TAB_HIDDEN_APPS. */
    public boolean hidden;
    /** Badge count, copied from AppState.usageCounts when the app is drawn. */
    public int notificationCount;

    public AppInfo() {
    }

    public AppInfo(int iconNo, String appName, String packageName, String activityName,
                   String tileType, String folderId, List<AppInfo> children) {
        this.iconNo = iconNo;
        this.appName = appName;
        this.packageName = packageName;
        this.activityName = activityName;
        this.tileType = tileType;
        this.folderId = folderId;
        this.children = children;
    }

    /**
     * "activity##package": the form of the hidden-app, locked-app and folder-selection keys and of
     * AppListManager's label and icon caches.
     */
    public final String getKey() {
        // The parts are joined as they are, so a null part turns into the text "null".
        return activityName + "##" + packageName;
    }

    /** "activity##package", as AppLauncherUtils.launchFromRecord reads a default-app preference. */
    public final String getActivityPkg() {
        // This gives the same text as getKey.
        return activityName + "##" + packageName;
    }

    /**
     * The stored name, or else the app's label as AppListManager caches it (resolved on first
     * use). Null when neither is known.
     */
    public final String getLabel() {
        AppListManager manager = AppListManager.instance;
        // The label is looked up only when the manager, the package and the activity are all set.
        // loadAppInfo fills labelCache, which is read just after.
        if (appName == null && manager != null && packageName != null && activityName != null) {
            manager.loadAppInfo(manager.context.getPackageManager(), this);
            return manager.labelCache.get(getKey());
        }
        return appName;
    }
}
