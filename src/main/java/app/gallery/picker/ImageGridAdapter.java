/*
 * Shows a cursor of image rows as square grid cells, each a thumbnail with a hidden, tinted badge
 * at the top right. Binding is inherited from CursorRecyclerAdapter, which casts to this class and
 * its ImageHolder, and tapping a cell sends the image's file to the launcher's crop.
 * PickerController's loader callbacks drive changeCursor: a new cursor replaces the old one and
 * refreshes the grid, and null empties it.
 */
package app.gallery.picker;

import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.io.File;

public final class ImageGridAdapter extends CursorRecyclerAdapter {
    public final Launcher launcher;
    /**
     * The full screen width; each cell takes 25% of it.
     */
    public final int thumbSize;

    public ImageGridAdapter(int size) {
        launcher = Launcher.instance;
        thumbSize = size;
    }

    public final class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbView;

        public ImageHolder(RelativeLayout relativeLayout) {
            super(relativeLayout);
            thumbView = (ImageView) relativeLayout.getChildAt(0);
            ImageView badgeView = (ImageView) relativeLayout.getChildAt(1);
            relativeLayout.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Stored by onBindViewHolder only when the row was loaded into this cell.
            String path = (String) view.getTag(R.string.filepath);
            File file = new File(path);

            Launcher.instance.startCrop(Uri.fromFile(file));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int size = thumbSize;
        int pad = Launcher.instance.margin / 4;
        // For size 1080 the cell is 270 square and the badge 67 square; with margin 40, pad is 10
        // and the side padding 15.
        int cellSize = (size * 25) / 100;
        RelativeLayout relativeLayout = new RelativeLayout(launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(cellSize, cellSize));
        ImageView imageView = new ImageView(launcher);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(cellSize, cellSize));
        imageView.setPadding((pad * 3) / 2, pad, (pad * 3) / 2, pad);
        relativeLayout.addView(imageView);
        ImageView imageView2 = new ImageView(launcher);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellSize / 4, cellSize / 4);
        imageView2.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView2.setPadding(0, pad, pad, 0);
        // INVISIBLE: the badge keeps its space but stays hidden.
        imageView2.setVisibility(View.INVISIBLE);
        imageView2.setColorFilter(Color.parseColor("#0c64f2"));

        relativeLayout.addView(imageView2);
        return new ImageHolder(relativeLayout);
    }

    @Override // CursorRecyclerAdapter
    public final void changeCursor(Cursor cursor) {
        // Passing the current cursor does nothing, so a cursor that is still in use is never
        // closed.
        if (cursor != super.cursor) {
            // The cursor given up is closed once the new one is in place.
            Cursor oldCursor = super.cursor;
            if (cursor != null) {
                super.cursor = cursor;
                // getItemId reads this column; a cursor without _id makes this throw.
                super.rowIdColumn = cursor.getColumnIndexOrThrow("_id");
                super.dataValid = true;
                notifyDataSetChanged();
                if (oldCursor != null) oldCursor.close();
                return;
            }
            // Counted while the old cursor is still valid, so the removal covers every row shown,
            // for example 12 rows removes positions 0 to 11.
            int itemCount = getItemCount();
            notifyItemRangeRemoved(0, itemCount);
            super.cursor = null;
            super.rowIdColumn = -1;
            super.dataValid = false;
            if (oldCursor != null) oldCursor.close();
        }
    }
}
