package app.gallery.picker;

import android.database.Cursor;

import com.lw.highstylelauncher.Launcher;

import app.util.PageGuard;

public final class PickerController implements z0.a.a_2<Cursor>, PageGuard {
    public ImageGridAdapter adapter;
    public Launcher launcher;
    public String folderPath = null;


    /**
     * Forward navigation pops this screen and is always refused, so the page acts as a one-step
     * dialog.
     */
    @Override
    public final boolean canGoNext() {
        Launcher.LauncherAccessor launcherAccessor = Launcher.launcherAccessor;
        Launcher.instance.popScreen();
        return false;
    }

    /**
     * Backward navigation is always refused.
     */
    @Override
    public final boolean canGoPrevious() {
        return false;
    }
}
