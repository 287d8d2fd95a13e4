package tasks;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * Sets a captured bitmap as the wallpaper, later on the launcher's executor. which is the
 * WallpaperManager flag of the screen it goes to (1 = FLAG_SYSTEM, the home screen).
 */
public final class BitmapSaveTask implements Runnable {
    public final Context context;
    public final Bitmap bitmap;
    public final int which;

    public BitmapSaveTask(Context context, Bitmap bitmap, int which) {
        this.context = context;
        this.bitmap = bitmap;
        this.which = which;
    }

    @Override
    public void run() {
        WallpaperManager wm = WallpaperManager.getInstance(context);
        try {
            // From API 24 on, which picks the target screen; the null crop means the whole bitmap,
            // and true allows backup. Older versions always set the home screen and ignore which.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wm.setBitmap(bitmap, null, true, which);
            } else {
                wm.setBitmap(bitmap);
            }
            // The bitmap is recycled only after a successful set. Callers must not use it after
            // run.
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
