/*
 * Exposes a cursor's rows to a RecyclerView: the item count and stable ids come from the cursor,
 * and binding loads each row's file path into a thumbnail with Glide. Subclasses keep cursor,
 * rowIdColumn and dataValid in step through changeCursor, and the constructor calls it with null
 * so the adapter starts empty. Binding casts the adapter to ImageGridAdapter and the holder to
 * ImageHolder, so only that pairing can be bound.
 */
package app.gallery.picker;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lw.highstylelauncher.R;

import java.io.File;

public abstract class CursorRecyclerAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {
    /**
     * Read only while dataValid is true; changeCursor sets these three fields together.
     */
    public Cursor cursor;

    public boolean dataValid;

    public int rowIdColumn;

    public CursorRecyclerAdapter() {
        // This runs the subclass's changeCursor before the subclass constructor body; with
        // ImageGridAdapter, null equals the initial null cursor, so nothing changes and dataValid
        // stays false.
        changeCursor(null);
    }

    public abstract void changeCursor(Cursor cursor);

    @Override
    public final int getItemCount() {
        // Reports zero instead of reading an absent cursor.
        if (dataValid) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public final long getItemId(int position) {
        if (!dataValid) {
            throw new IllegalStateException("Cannot lookup item id when cursor is in invalid state.");
        }
        // Moving the cursor is also what points getLong at the right row.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position + " when trying to get an item id");
        }
        return cursor.getLong(rowIdColumn);
    }

    @Override
    public final void onBindViewHolder(V holder, int position) {
        if (!dataValid) {
            throw new IllegalStateException("Cannot bind view holder when cursor is in invalid state.");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position + " when trying to bind view holder");
        }
        Cursor cursor = this.cursor;
        ImageGridAdapter gridAdapter = (ImageGridAdapter) this;
        ImageGridAdapter.ImageHolder imageHolder = (ImageGridAdapter.ImageHolder) holder;
        int holderPosition = imageHolder.getAdapterPosition();
        // Loads only when the holder is attached (position not -1) and its position matches the
        // row just moved to; otherwise the cell is left as it was.
        if (cursor != null && holderPosition >= 0 && holderPosition == cursor.getPosition()) {
            String path = cursor.getString(cursor.getColumnIndex("_data"));
            File file = new File(path);
            RequestManager requestManager = Glide.with(gridAdapter.launcher);
            Uri uri = Uri.fromFile(file);
            RequestBuilder<Drawable> request = requestManager.load(uri);
            request.centerCrop().into(imageHolder.thumbView);
            // The path is kept on the row view so ImageHolder.onClick can read it back.
            imageHolder.itemView.setTag(R.string.filepath, path);
        }}
}
