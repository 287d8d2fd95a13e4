/*
 * Removes one app from an open folder when clicked, updating the folder icon, the database and the
 * overlay's grid together.
 */
package app.folder;

import android.view.View;

import app.database.AppDatabase;
import app.model.AppInfo;
import iconview.BaseIconView;

import com.lw.highstylelauncher.Launcher;

public final class RemoveAppListener implements View.OnClickListener {
    public final FolderOverlay owner;

    public final BaseIconView clicked;

    public final BaseIconView target;

    public RemoveAppListener(FolderOverlay owner, BaseIconView clicked, BaseIconView target) {
        this.owner = owner;
        this.clicked = clicked;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // With one app left, the folder turns into a plain icon for that app. A new ICON entry
        // keeps the folder's iconNo, is stored via updateAppInfo with the folder's id, and then
        // the overlay closes.
        if (owner.apps.size() == 1) {
            AppInfo deletedApp = clicked.getConfiguredApp();
            AppInfo newApp = new AppInfo(target.getConfiguredApp().iconNo, deletedApp.getLabel(), deletedApp.packageName, deletedApp.activityName, "ICON", null, null);
            AppDatabase.instance.updateAppInfo(newApp, deletedApp.folderId);
            target.setConfiguredApp(newApp);
            View pager = Launcher.instance.pager;
            if (pager != null)
                pager.setVisibility(View.VISIBLE);
            owner.closeFolder();
        } else if(owner.apps.size() > 1) {
            owner.apps.remove(clicked.getConfiguredApp());
            target.getConfiguredApp().children = owner.apps;
            target.refreshIcon();
            AppDatabase database = AppDatabase.instance;
            int seqNo = clicked.getConfiguredApp().iconNo;
            String folderId = clicked.getConfiguredApp().folderId;
            database.database.execSQL("delete from TAB_APP_FOLDER where SEQ_NO = ? AND FOLDER_ID = ?",
                    new Object[]{seqNo, String.valueOf(folderId)});
            owner.adapter.notifyDataSetChanged();
            owner.removeFolderView();
        }
    }
}
