package app.gallery.picker;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.lw.highstylelauncher.Launcher;

import app.util.PageGuard;

import l6.FolderLoader;

public final class PickerController implements LoaderManager.LoaderCallbacks<Cursor>, PageGuard {
    public ImageGridAdapter adapter;
    public Launcher launcher;
    public String folderPath = null;

    /**
     * Builds the image loader for the chosen folder; FolderAdapter asks for it under id 3.
     */
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new FolderLoader(this.launcher.getApplicationContext(), this.folderPath);
    }

    /**
     * Hands the loaded rows to the image grid.
     */
    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        this.adapter.changeCursor(cursor);
    }

    /**
     * The loader's cursor is about to close, so the grid lets go of it.
     */
    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        this.adapter.changeCursor(null);
    }

    /**
     * Back pops this screen itself and reports it handled, so the launcher pops nothing more.
     */
    @Override
    public final boolean onBackKey() {
        Launcher.instance.popScreen();
        return true;
    }

    /**
     * Home is never handled here.
     */
    @Override
    public final boolean onHomeKey() {
        return false;
    }
}
