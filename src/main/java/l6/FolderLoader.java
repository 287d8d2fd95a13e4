package l6;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * Loads the still images (no GIFs) that lie directly in one folder from MediaStore, newest first.
 * Each row has the _id and the _data (file path) column.
 */
public final class FolderLoader extends CursorLoader {

    public FolderLoader(Context context, String folder) {
        super(context,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                // In the folder but not in a folder below it, like the rows of the folder page.
                MediaStore.Images.Media.DATA + " LIKE ? AND " + MediaStore.Images.Media.DATA + " NOT LIKE ? AND "
                        + MediaStore.Images.Media.MIME_TYPE + " LIKE 'image/%' AND "
                        + MediaStore.Images.Media.MIME_TYPE + " != 'image/gif' AND "
                        + MediaStore.Images.Media.MIME_TYPE + " != 'image/giff'",
                new String[]{folder + "/%", folder + "/%/%"},
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }
}
