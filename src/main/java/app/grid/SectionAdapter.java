/*
 * Feeds a list where each item is one section of apps, drawn by its own SectionGridView. Each item
 * is a map holding the section's app list and its label, handed whole to SectionGridView.setApps.
 * Rebinding through refresh or updateVisibleRange makes the grids redraw with the current icons
 * and badge counts.
 */
package app.grid;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;

import java.util.HashMap;
import java.util.List;

public final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Launcher launcher;
    public final int width;
    public List<HashMap<String, Object>> apps;

    public SectionAdapter(List<HashMap<String, Object>> apps, int width) {
        this.launcher = Launcher.instance;
        this.apps = apps;
        this.width = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        SectionGridView view = new SectionGridView(launcher, width);
        // -2 is WRAP_CONTENT. Params must exist here because setApps edits them in place, setting
        // the height to rows times the cell height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, -2);
        view.setLayoutParams(params);
        return new SectionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionHolder vh = (SectionHolder) holder;
        int adapterPos = vh.getAdapterPosition();
        if (apps != null && adapterPos >= 0 && adapterPos < apps.size()) {
            HashMap<String, Object> data = apps.get(adapterPos);
            vh.grid.setApps(data);
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /** Binds every section again, after apps was handed a new list of sections. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Binds the sections from first to last (the visible ones) again, so they draw the current
     * icons and badges. Does nothing while nothing is visible (-1).
     */
    public void updateVisibleRange(int first, int last) {
        if (first < 0 || last < first) {
            return;
        }
        // The count is inclusive of both ends: first 3 and last 7 rebinds 5 items starting at 3.
        notifyItemRangeChanged(first, last - first + 1);
    }

    public static final class SectionHolder extends RecyclerView.ViewHolder {
        public SectionGridView grid;

        public SectionHolder(View itemView) {
            super(itemView);
            grid = (SectionGridView) itemView;
            // SectionGridView casts its listener to EmptyClickListener and requires it to be
            // non-null before acting on a tap or long press, so every grid needs this listener
            // installed.
            grid.setOnClickListener(new EmptyClickListener());
        }

        public static final class EmptyClickListener implements SectionGridView.OnSectionClickListener {
            // No-op
        }
    }
}
