/*
 * Builds the "Add Photos" page: a header, then a one-column list of the folders that hold images,
 * where tapping a row opens that folder's grid through FolderAdapter. buildView registers this
 * page as the launcher's current page, lays out the views, and then queries MediaStore on the
 * calling thread, newest first. The first image seen for each parent folder becomes that folder's
 * thumbnail, so folderDirs and thumbnailPaths grow in step. Finally it points the adapter at both
 * lists and refreshes it.
 */
package app.gallery.picker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.utils.WrapContentGridLayoutManager;

import java.io.File;
import java.util.ArrayList;

import app.util.AppLauncherUtils;
import app.util.PageGuard;

public final class FolderPickerPage implements PageGuard {

    /**
     * A sixtieth of the screen width, for example 18 at 1080; used as the list's side padding and
     * the header's offset.
     */
    public int gutter;

    public Launcher launcher;

    public RelativeLayout rootLayout;

    public int screenWidth;
    /**
     * Entry i is the newest image inside folderDirs entry i.
     */
    public final ArrayList<String> thumbnailPaths = new ArrayList<>();

    public ArrayList<String> folderDirs = new ArrayList<>();

    public final RelativeLayout buildView(){
        Launcher launcher = Launcher.instance;
        gutter = (screenWidth = launcher.screenWidth) / 60;
        this.launcher = launcher;
        // This page is registered before its views exist.
        launcher.currentPage = this;

        m_2.h(-1, -1, rootLayout = new RelativeLayout(launcher));

        ViewGroup viewGroup = rootLayout;
        RelativeLayout layout = new RelativeLayout(launcher);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, 0));
        TextView textView = new TextView(launcher);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                -1, -1);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setText("Add Photos");
        AppLauncherUtils.styleText(textView, 16, 0, "000000"
                , Launcher.instance.getTypeface(), Typeface.BOLD);
        textView.setX((float) gutter);
        layout.addView(textView);
        viewGroup.addView(layout);

        rootLayout.setBackgroundColor(Color.parseColor("#000000"));
        AppLauncherUtils.disableClick(rootLayout);
        RecyclerView recyclerView = new RecyclerView(launcher, null);
        ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(screenWidth, -1);
        recyclerView.setLayoutParams(params);
        recyclerView.setBackgroundColor(0);

        recyclerView.setY(0);
        params.setMargins(0, 0, 0, 0);
        recyclerView.setPadding(gutter, 0, gutter, 0);
        rootLayout.addView(recyclerView);
        // A single-column grid that serves as a vertical list.
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(launcher, 1);

        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        androidx.recyclerview.widget.DividerItemDecoration itemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(launcher, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        // Rows are 15% of the width tall. The lists passed here are replaced further down, so the
        // adapter is re-pointed there.
        FolderAdapter adapter = new FolderAdapter(screenWidth * 15 / 100,folderDirs,thumbnailPaths);
        recyclerView.setAdapter(adapter);

        Context context = launcher;

        // One entry per image folder, with its most recently modified image as thumbnail
        ArrayList<String> folders = new ArrayList<>();
        // Cleared so a rebuild does not add thumbnails to those of an earlier build; the folder
        // list is new on each call.
        thumbnailPaths.clear();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA};
        // Keeps image MIME types except image/gif and image/giff.
        String selection = MediaStore.Files.FileColumns.MIME_TYPE +
                " LIKE 'image/%'  AND " +
                MediaStore.Files.FileColumns.MIME_TYPE +
                " != 'image/gif'  AND " +
                MediaStore.Files.FileColumns.MIME_TYPE +
                " != 'image/giff' ";
        // Newest first, so the first image met in a folder is its newest one.
        Cursor query = contentResolver.query(uri, projection, selection, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    String path = query.getString(query.getColumnIndex(projection[0]));
                    // For example, rows /a/1.jpg, /b/2.jpg, /a/3.jpg in that order give folders
                    // [/a, /b] and thumbnails [/a/1.jpg, /b/2.jpg].
                    if (!folders.contains(new File(path).getParent())) {
                        folders.add(new File(path).getParent());
                        thumbnailPaths.add(new File(path).getPath());
                    }
                } while (query.moveToNext());
            }
            query.close();
        }
        folderDirs = folders;

        ArrayList<String> dirs = folderDirs;
        ArrayList<String> paths = thumbnailPaths;
        // folderDirs now refers to a new list, so the adapter must be given it again or it would
        // keep the empty list from construction.
        adapter.folderPaths = dirs;
        adapter.thumbPaths = paths;
        adapter.notifyDataSetChanged();

        return rootLayout;
    }

    /**
     * Back pops this page itself and reports it handled, so the launcher pops nothing more.
     */
    @Override
    public final boolean onBackKey() {
        Launcher.instance.popScreen();
        return true;
    }

    @Override
    public final boolean onHomeKey() {
        // Home is not handled by this page.
        return false;
    }
}
