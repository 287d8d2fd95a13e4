package app.gallery.picker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import app.util.AppLauncherUtils;
import app.util.AppLauncherUtils.AppInfoComparator;
import app.util.AppLauncherUtils.NoOpClickListener;

import app.collect.i_2;

import e.PatternFactory;

import l6.FolderLoader;

import t2.h_2;

/**
 * Lists image folders, one row per folder; folderPaths and thumbPaths must have equal length and
 * matching order.
 */
public final class FolderAdapter extends RecyclerView.Adapter {

    public final Launcher launcher;
    public final int columnWidth;

    public final int itemHeight;

    public List<String> folderPaths;
    public ArrayList<String> thumbPaths;
    public final Typeface typeface;

    public FolderAdapter(int height, List<String> folders, ArrayList<String> thumbs) {
        Launcher.LauncherAccessor launcherAccessor = Launcher.launcherAccessor;
        launcher = Launcher.instance;
        columnWidth = launcher.screenWidth;
        itemHeight = height;
        folderPaths = folders;
        thumbPaths = thumbs;
        typeface = launcher.getTypeface();
    }

    @Override
    public final int getItemCount() {
        return folderPaths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderHolder folderHolder = (FolderHolder) holder;
        int adapterPosition = folderHolder.e();
        // Uses the holder's own position so the folder and thumbnail come from the same index.
        File file = new File(folderPaths.get(adapterPosition));
        folderHolder.nameView.setText(file.getName());
        // The position and absolute path tags are read back by FolderHolder.onClick.
        folderHolder.c.setTag(R.string.position, adapterPosition);
        folderHolder.c.setTag(R.string.filepath, file.getAbsolutePath());

        RequestManager requestManager = Glide.with(launcher);
        Uri uri = Uri.fromFile(new File(thumbPaths.get(adapterPosition)));
        b3.a request = new RequestBuilder<>(requestManager.c, requestManager, Drawable.class, requestManager.d).y(uri);
        t2.k_2.b_2 option = t2.k_2.c;
        ((RequestBuilder) ((RequestBuilder) request.o(new h_2())).h()).x(folderHolder.thumbView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int width = columnWidth;
        int height = itemHeight;
        // Row base size is 20% of screen width, e.g. 1080 gives 216 px; rows are 110% of it, 237
        // px.
        int rowSize = (width * 20) / 100;
        int pad = rowSize / 25;
        LinearLayout linearLayout = new LinearLayout(launcher);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                width, (rowSize * 110) / 100));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 16 is Gravity.CENTER_VERTICAL.
        linearLayout.setGravity(16);
        // Right text padding is 65% of the item height, the left a quarter of that.
        int textPadding = (height * 65) / 100;
        View imageView = new ImageView(launcher);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                (int) ((rowSize * 0.9d)), (int) ((rowSize * 0.9d))));
        linearLayout.addView(imageView, 0);
        LinearLayout layout2 = new LinearLayout(launcher);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(
                width - rowSize, height));
        layout2.setOrientation(LinearLayout.VERTICAL);
        layout2.setBackgroundColor(0);
        layout2.setGravity(16);
        layout2.setPadding(pad, pad, pad, pad);
        linearLayout.addView(layout2, 1);
        TextView textView = new TextView(launcher);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(
                width - (rowSize * 2),
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(textPadding/4, 0, textPadding, 0);
        AppLauncherUtils.styleText(textView, 15, 0, "ffffff"
                , typeface, Typeface.BOLD);

        layout2.addView(textView, 0);
        return new FolderHolder(linearLayout);
    }

    public final class FolderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView thumbView;

        public TextView nameView;

        /**
         * Child order is fixed by onCreateViewHolder: thumbnail at 0, text column at 1 with the
         * name at its index 0.
         */
        public FolderHolder(LinearLayout linearLayout) {
            super(linearLayout);
            thumbView = (ImageView) linearLayout.getChildAt(0);
            nameView = (TextView) ((LinearLayout) linearLayout.getChildAt(1)).getChildAt(0);
            linearLayout.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            String path = (String) view.getTag(R.string.filepath);

            PickerController pickerController = new PickerController();

            Launcher.LauncherAccessor launcherAccessor = Launcher.launcherAccessor;
            Launcher launcher = Launcher.instance;
            // The new page guard takes over navigation before the grid page is shown.
            launcher.pageGuard = pickerController;
            pickerController.folderPath = path;
            pickerController.launcher = launcher;
            int screenWidth = launcher.screenWidth;
            // Half the gutter used by FolderPickerPage, e.g. 1080 gives 9 px.
            int padding = screenWidth / 60 / 2;
            RelativeLayout layout = new RelativeLayout(pickerController.launcher);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    -1,  -1);
            layout.setLayoutParams(layoutParams);
            layoutParams.setMargins(0, 0, 0, 0);
            layout.setPadding(padding / 2, padding, padding, padding);
            layout.setBackgroundColor(Color.parseColor("#000000"));
            AppInfoComparator appComparator = AppLauncherUtils.appComparator;
            layout.setOnClickListener(new NoOpClickListener());
            RecyclerView recyclerView = new RecyclerView(pickerController.launcher, null);
            recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(
                    -1, -1));
            recyclerView.setBackgroundColor(0);
            layout.addView(recyclerView);
            recyclerView.setLayoutManager(
                    new GridLayoutManager(pickerController.launcher, 4));
            z0.b_2 loaderManager = (z0.b_2) z0.a.b(Launcher.instance);
            // Loader changes are refused while a loader is being created and off the main thread.
            if (loaderManager.b.d) {
                throw new IllegalStateException("Called while creating a loader");
            } else if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("destroyLoader must be called on the main thread");
            } else {
                // Drop the previous image loader (id 3), if any
                z0.b_2.a existingLoader = loaderManager.b.c.d(3, null);
                if (existingLoader != null) {
                    existingLoader.k();
                    i_2 loaders = loaderManager.b.c;
                    // The entry is marked deleted in place rather than removed, and the flag
                    // records that the table needs compacting.
                    int index = PatternFactory.b(loaders.d, loaders.f, 3);
                    if (index >= 0) {
                        Object[] values = loaders.e_4;
                        Object current = values[index];
                        Object deleted = i_2.g;
                        if (current != deleted) {
                            values[index] = deleted;
                            loaders.c = true;
                        }
                    }
                }
                // The adapter starts with no cursor and shows nothing until the loader delivers
                // one.
                ImageGridAdapter adapter = new ImageGridAdapter(screenWidth);
                recyclerView.setAdapter(pickerController.adapter = adapter);
                if (loaderManager.b.d) {
                    throw new IllegalStateException("Called while creating a loader");
                } else if (Looper.getMainLooper() != Looper.myLooper()) {
                    throw new IllegalStateException("initLoader must be called on the main thread");
                } else {
                    // Create the loader for the chosen folder, or reattach the existing one
                    z0.b_2.a loader = loaderManager.b.c.d(3, null);
                    if (loader == null) {
                        z0.b_2.a newLoader = null;
                        try {
                            // The creating flag is set around construction and always cleared in
                            // finally, even if construction throws.
                            loaderManager.b.d = true;
                            FolderLoader folderLoader = new FolderLoader(pickerController.launcher.getApplicationContext(),
                                    pickerController.folderPath);
                            // An inner, non-static loader class would hold its outer instance, so
                            // such a loader is rejected.
                            if (FolderLoader.class.isMemberClass() && !Modifier.isStatic(FolderLoader.class.getModifiers())) {
                                throw new IllegalArgumentException("Object returned from onCreateLoader must not be a non-static inner member class: " + folderLoader);
                            } else {
                                newLoader = new z0.b_2.a<>(folderLoader);
                                loaderManager.b.c.f(3, newLoader);
                            }
                        } finally {
                            loaderManager.b.d = false;
                        }
                        // The controller receives loader callbacks; a fresh or reused loader is
                        // attached to it alike.
                        newLoader.m(loaderManager.a_4, pickerController);
                    } else {
                        loader.m(loaderManager.a_4, pickerController);
                    }
                    // The page is shown only after the loader is in place.
                    AppLauncherUtils.showPage(layout,"GRIDIMAGEVIEW");
                }
            }
        }
    }
}
