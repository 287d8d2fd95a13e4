/*
 * Reapplies the folder's icon, calls setStatusAndNavColor with the two hex strings, then calls
 * clearToHome, in that order.
 */
package app.folder;

import android.view.View;

import iconview.BaseIconView;

import app.util.AppLauncherUtils;

public final class SaveFolderClickListener implements View.OnClickListener {
   public final BaseIconView folder;

   public SaveFolderClickListener(BaseIconView folder) {
      this.folder = folder;
   }

   @Override
   public final void onClick(View view) {
      AppIconHelper.applyFolderIcon(this.folder);
      AppLauncherUtils.setStatusAndNavColor("00000000", "02000000");
      AppLauncherUtils.clearToHome();
   }
}
