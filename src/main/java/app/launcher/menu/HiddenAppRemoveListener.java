/*
 * Unhides an app. It looks up TAB_HIDDEN_APPS rows for the package and deletes them if any exist.
 * It then stores an activity##package key on the panel and saves, and finally closes the dialog
 * and refreshes the launcher.
 */
package app.launcher.menu;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.lw.highstylelauncher.Launcher;

import app.database.AppDatabase;

public final class HiddenAppRemoveListener implements View.OnClickListener {
    public final HiddenAppsView panel;
    public final String activityName;
    public final String packageName;

    public HiddenAppRemoveListener(HiddenAppsView hiddenAppsView, String packageName, String activityName) {
        this.panel = hiddenAppsView;
        this.packageName = packageName;
        this.activityName = activityName;
    }

    @Override
    public final void onClick(View v) {
        String pkg = packageName;
        AppDatabase appDatabase = AppDatabase.instance;
        boolean distinct = true;
        String packageColumn = "COL_HIDDEN_APPS_PACKG";
        String activityColumn = "COL_HIDDEN_APPS_ACTIVITY";
        String[] columns = new String[]{packageColumn, activityColumn};
        String selection = "COL_HIDDEN_APPS_PACKG=?";
        SQLiteDatabase db = appDatabase.database;
        // The distinct query filters by package only; the activity column is fetched but plays no
        // part in the filter.
        Cursor cursor = db.query(distinct, "TAB_HIDDEN_APPS", columns, selection, new String[]{pkg}, null, null, null, null);
        cursor.moveToFirst();
        String found;

        // Walks every row and keeps the last package value; found stays null when the cursor has
        // no rows.
        for (found = null; !cursor.isAfterLast(); cursor.moveToNext()) {
            found = cursor.getString(0);
        }

        // The app is hidden: drop its row so it shows up again
        if (found != null) {
            // Deletes every row for the package, whatever its activity.
            appDatabase.database.execSQL("delete from TAB_HIDDEN_APPS where COL_HIDDEN_APPS_PACKG =?", new Object[]{pkg});
        }

        cursor.close();
        // The key joins activity and package with "##"; for example, activity com.x.Main with
        // package com.x gives com.x.Main##com.x. It is set just before saveHiddenApps is called.
        panel.pendingRemoveKey = this.activityName + "##" + this.packageName;
        panel.saveHiddenApps();
        HiddenAppsView.removeFromRoot(panel, panel.dialogLayout);
        Launcher.instance.refreshLayout();
    }
}
