package app.folder;

import app.database.AppDatabase;
import app.model.AppInfo;
import app.util.AppLauncherUtils;
import iconview.BaseIconView;

/**
 * Undoes a folder: its slot becomes a plain icon again.
 */
public final class AppIconHelper {

    /**
     * Runs on "Delete folder → Yes" and when a folder is saved with no app ticked. The folder's
     * first app takes the slot as a plain "ICON" (the slot keeps its ICON_NO), the folder's rows
     * in TAB_APP_FOLDER are deleted, and the launcher returns home.
     */
    public static void applyFolderIcon(BaseIconView folder) {
        AppInfo folderApp = folder.getConfiguredApp();
        // The folder list must not be empty, or get(0) throws IndexOutOfBoundsException.
        AppInfo firstApp = folder.getFolderList().get(0);
        // Keeping the folder's iconNo makes the update rewrite the same slot rather than add one.
        AppInfo app = new AppInfo(folderApp.iconNo, firstApp.getLabel(), firstApp.packageName,
                firstApp.activityName, "ICON", null, null);
        // Rewrites the slot's TAB_APP_INFO row, found by ICON_NO, and deletes the folder's rows.
        AppDatabase.instance.updateAppInfo(app, folderApp.folderId);
        // Set after the database write, so the view shows what was stored.
        folder.setConfiguredApp(app);
        AppLauncherUtils.clearToHome();
    }
}
