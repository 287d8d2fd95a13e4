/*
 * Click handler that removes the given overlay's folder view through removeFolderView.
 */
package app.folder;

import android.view.View;

public final class CloseFolderListener implements View.OnClickListener {
    public final FolderOverlay folder;

    public CloseFolderListener(FolderOverlay folder) {
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        folder.removeFolderView();
    }
}
