/*
 * Lists image folders as rows of thumbnail plus folder name; tapping a row opens a four-column
 * grid of that folder's images. Rows are built in code, and FolderHolder finds its views by child
 * index, so the order of addView calls in onCreateViewHolder matters. folderPaths and thumbPaths
 * are read by the same position and are replaced from outside, FolderPickerPage assigning them and
 * then calling notifyDataSetChanged. A tap makes a PickerController the launcher's current page,
 * starts loader 3 for the folder with that controller as callbacks, and shows the grid page.
 */
package app.gallery.picker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.AppLauncherUtils;
import app.util.AppInfoComparator;
import app.util.NoOpClickListener;

public final class FolderAdapter extends RecyclerView.Adapter {

    public final Launcher launcher;
    /**
     * The full screen width; every row size in onCreateViewHolder is derived from it.
     */
    public final int columnWidth;

    /**
     * Height of the text column; 65% of it also becomes the name's right padding.
     */
    public final int itemHeight;

    /**
     * Entry i here and entry i of thumbPaths describe the same folder, so thumbPaths must be at
     * least as long or binding throws.
     */
    public List<String> folderPaths;
    public ArrayList<String> thumbPaths;
    public final Typeface typeface;

    public FolderAdapter(int height, List<String> folders, ArrayList<String> thumbs) {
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
        int adapterPosition = folderHolder.getAdapterPosition();
        File file = new File(folderPaths.get(adapterPosition));
        folderHolder.nameView.setText(file.getName());
        folderHolder.itemView.setTag(R.string.position, adapterPosition);
        // This absolute path is what FolderHolder.onClick passes on as the folder to load.
        folderHolder.itemView.setTag(R.string.filepath, file.getAbsolutePath());

        RequestManager requestManager = Glide.with(launcher);
        // The thumbnail is the file FolderPickerPage chose for this folder, its newest image.
        Uri uri = Uri.fromFile(new File(thumbPaths.get(adapterPosition)));
        RequestBuilder<Drawable> request = requestManager.load(uri);
        request.centerCrop().into(folderHolder.thumbView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int width = columnWidth;
        int height = itemHeight;
        // A fifth of the width. With width 1080: rowSize 216, pad 8, row height 237, thumbnail 194
        // square, text column 864 wide, text 648 wide.
        int rowSize = (width * 20) / 100;
        int pad = rowSize / 25;
        LinearLayout linearLayout = new LinearLayout(launcher);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                width, (rowSize * 110) / 100));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // With itemHeight 162 (15% of 1080), textPadding is 105 and the left text padding 105/4 =
        // 26.
        int textPadding = (height * 65) / 100;
        View imageView = new ImageView(launcher);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                (int) ((rowSize * 0.9d)), (int) ((rowSize * 0.9d))));
        // Child 0 must be the thumbnail, since FolderHolder casts it to ImageView.
        linearLayout.addView(imageView, 0);
        LinearLayout layout2 = new LinearLayout(launcher);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(
                width - rowSize, height));
        layout2.setOrientation(LinearLayout.VERTICAL);
        layout2.setBackgroundColor(0);
        layout2.setGravity(Gravity.CENTER_VERTICAL);
        layout2.setPadding(pad, pad, pad, pad);
        // Child 1 holds the name TextView as its child 0, the path FolderHolder follows to find
        // nameView.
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

        public FolderHolder(LinearLayout linearLayout) {
            super(linearLayout);
            thumbView = (ImageView) linearLayout.getChildAt(0);
            nameView = (TextView) ((LinearLayout) linearLayout.getChildAt(1)).getChildAt(0);
            // The whole row takes the click, not just the thumbnail or name.
            linearLayout.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Set in onBindViewHolder, so this is the folder this row currently shows.
            String path = (String) view.getTag(R.string.filepath);

            PickerController pickerController = new PickerController();

            Launcher launcher = Launcher.instance;
            launcher.currentPage = pickerController;
            pickerController.folderPath = path;
            pickerController.launcher = launcher;
            int screenWidth = launcher.screenWidth;
            // For width 1080 this is 9; the left edge gets half of it, 4.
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
            LoaderManager loaderManager = LoaderManager.getInstance(Launcher.instance);
            // Drop the previous image loader (id 3), if any
            loaderManager.destroyLoader(3);
            // Given the full screen width, from which ImageGridAdapter sizes each cell.
            ImageGridAdapter adapter = new ImageGridAdapter(screenWidth);
            // The controller needs its adapter before initLoader, because onLoadFinished hands the
            // cursor straight to it.
            recyclerView.setAdapter(pickerController.adapter = adapter);
            // Create the loader for the chosen folder, or reattach the existing one; the
            // controller receives the loader callbacks.
            loaderManager.initLoader(3, null, pickerController);
            AppLauncherUtils.showPage(layout,"GRIDIMAGEVIEW");
        }
    }
}
