/*
 * Click handler that saves the folder through the given AppFolderSaver, using the same saveApps
 * the key handlers call.
 */
package app.folder;

import android.view.View;

public final class FolderSaveClickListener implements View.OnClickListener {
   public final AppFolderSaver saver;

   public FolderSaveClickListener(AppFolderSaver saver) {
      this.saver = saver;
   }

   @Override
   public final void onClick(View view) {
      this.saver.saveApps();
   }
}
