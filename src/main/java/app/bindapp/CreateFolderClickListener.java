package app.bindapp;

import android.content.ContentValues;
import android.view.View;

import app.database.AppDatabase;
import app.util.AppLauncherUtils;
import app.model.AppInfo;
import iconview.BaseIconView;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Turns the tile's app into a new folder that holds that app as its only entry, then writes the
 * change to the database and returns to the home screen.
 */
public class CreateFolderClickListener implements View.OnClickListener {
    public final BaseIconView tile;

    public CreateFolderClickListener(BaseIconView tile) {
        this.tile = tile;
    }

    @Override
    public void onClick(View v) {
        //create folder
        String uuid = UUID.randomUUID().toString();

        // The entry for the former app is built while the tile still has its old app, so it must
        // come before setConfiguredApp replaces the tile's app.
        AppInfo folderApp = new AppInfo();
        folderApp.iconNo = 0;
        folderApp.folderId = uuid;
        folderApp.appName = tile.getConfiguredApp().getLabel();
        folderApp.packageName = tile.getPkgName();
        folderApp.activityName = tile.getActivityName();
        folderApp.tileType = "ICON";

        // Add the app info to the folder apps list
        ArrayList<AppInfo> folderApps = new ArrayList<>();
        folderApps.add(folderApp);
        AppInfo currentApp = this.tile.getConfiguredApp();
        // The folder keeps the tile's icon number, so the database update below finds the tile's
        // existing row, and both rows share the same random folder id.
        AppInfo defaultApp = new AppInfo(currentApp.iconNo, "Folder", "", "", "FOLDER", uuid, folderApps);

        this.tile.setConfiguredApp(defaultApp);
        AppDatabase database = AppDatabase.instance;
        AppInfo folder = this.tile.getConfiguredApp();

        // Turn the tile's row into the folder entry
        ContentValues values = new ContentValues();
        values.put("APP_NAME", folder.getLabel());
        values.put("PACKAGE_NAME", folder.packageName);
        values.put("COL_ACTIVITY_NAME", folder.activityName);
        values.put("TILE_TYPE", folder.tileType);
        values.put("FOLDER_ID", folder.folderId);
        // Changes only the row whose ICON_NO equals the tile's number, so the slot is kept and
        // what it holds becomes the folder.
        database.database.update("TAB_APP_INFO", values, "ICON_NO=" + folder.iconNo, null);

        // Store the former app as the first folder entry
        ContentValues folderValues = new ContentValues();
        folderValues.put("FOLDER_ID", folderApp.folderId);
        // Sequence 0 makes the former app the first entry in the folder.
        folderValues.put("SEQ_NO", 0L);
        folderValues.put("APP_NAME", folderApp.getLabel());
        folderValues.put("PACKAGE_NAME", folderApp.packageName);
        folderValues.put("COL_ACTIVITY_NAME", folderApp.activityName);
        database.database.insert("TAB_APP_FOLDER", null, folderValues);
        AppLauncherUtils.clearToHome();
    }
}
