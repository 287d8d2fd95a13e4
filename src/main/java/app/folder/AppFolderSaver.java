/*
 * Writes a folder's chosen apps to the database and reopens the folder to show them. appsByKey
 * holds the chosen apps and folderView the folder being edited, and both must be set before a key
 * handler or saveApps runs. Home and Back both save first; Home then also calls clearToHome.
 */
package app.folder;

import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import app.model.AppInfo;
import app.database.AppDatabase;
import iconview.BaseIconView;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

public final class AppFolderSaver implements PageGuard {
   public HashMap appsByKey;
   public BaseIconView folderView;

   @Override
   public final boolean onHomeKey() {
      this.saveApps();
      AppLauncherUtils.clearToHome();
      // Returns false, while onBackKey returns true after the same save.
      return false;
   }

   @Override
   public final boolean onBackKey() {
      this.saveApps();
      return true;
   }

   public final void saveApps() {
      ArrayList<AppInfo> apps = new ArrayList<>();
      Iterator<AppInfo> iterator = ((Collection<AppInfo>) this.appsByKey.values()).iterator();

      while(iterator.hasNext()) {
         AppInfo app = iterator.next();
         // Each app is stored as a copy carrying this folder's id and its SEQ_NO, as getAppList
         // reads it back: the installed list's own entries stay untouched, and a removal from the
         // reopened folder finds its row.
         apps.add(new AppInfo(apps.size(), app.getLabel(), app.packageName, app.activityName, "ICON", this.folderView.getFolderId(), null));
      }

      StringBuilder values;
      StringBuilder query;
      // With no apps chosen, nothing is deleted or inserted; only the folder icon is reapplied at
      // the end.
      if (apps.size() > 0) {
         BaseIconView folder = this.folderView;
         AppDatabase database = AppDatabase.instance;
         // The folder's old rows are deleted first, so the insert below replaces the whole list
         // rather than adding to it.
         database.deleteFolder(folder.getFolderId());
         query = new StringBuilder();
         values = new StringBuilder();

         // SEQ_NO follows the map's insertion order: the folder's apps as they were, then the
         // newly ticked ones in the order they were ticked.
         for(int i = 0; i < apps.size(); ++i) {
            // sqlEscapeString wraps each text value in single quotes and doubles any quote inside
            // it, so a label containing an apostrophe still inserts as one literal.
            String folderId = DatabaseUtils.sqlEscapeString(apps.get(i).folderId);
            String appName = DatabaseUtils.sqlEscapeString(apps.get(i).getLabel());
            String packageName = DatabaseUtils.sqlEscapeString(apps.get(i).packageName);
            String activityName = DatabaseUtils.sqlEscapeString(apps.get(i).activityName);
            values.append("(");
            values.append(folderId);
            values.append(",");
            values.append(i);
            values.append(",");
            values.append(appName);
            values.append(",");
            values.append(packageName);
            values.append(",");
            values.append(activityName);
            values.append(")");
            // Rows are joined by a comma and newline, and the last ends with a semicolon. Two apps
            // give (f,0,A,p,a),\n(f,1,B,q,b); with each text value quoted.
            if (i == apps.size() - 1) {
               values.append(";");
            } else {
               values.append(",\n");
            }
         }

         query.append("INSERT INTO ");
         query.append("TAB_APP_FOLDER");
         query.append("(");
         query.append("FOLDER_ID");
         query.append(",");
         query.append("SEQ_NO");
         query.append(",");
         query.append("APP_NAME");
         query.append(",");
         query.append("PACKAGE_NAME");
         query.append(",");
         query.append("COL_ACTIVITY_NAME");
         query.append(") VALUES ");
         query.append(values);
         database.database.execSQL(query.toString());
         // The folder's configured app is replaced by a copy whose children are the saved apps. A
         // newly built folder view is then shown, so the new contents appear at once.
         AppInfo configuredApp = folder.getConfiguredApp();
         AppInfo folderApp = new AppInfo(
                 configuredApp.iconNo, configuredApp.appName, configuredApp.packageName,
                 configuredApp.activityName, configuredApp.tileType, configuredApp.folderId, null);
         folderApp.children = apps;
         folder.setConfiguredApp(folderApp);
         AppLauncherUtils.showPage((new FolderOverlay()).buildFolderView(folder), "DIALOG_FOLDER_LIST");
         return;
      }

      AppIconHelper.applyFolderIcon(this.folderView);
   }
}
