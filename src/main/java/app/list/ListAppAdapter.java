package app.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;

import java.util.HashMap;
import java.util.List;

/**
 * The list counterpart of app.grid.SectionAdapter: one item per letter section of the drawer, each
 * drawn by a SectionListView as one row per app.
 */
public final class ListAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Launcher launcher;
    public final int width;
    public List<HashMap<String, Object>> apps;

    public ListAppAdapter(List<HashMap<String, Object>> apps, int width) {
        // Launcher.instance must already exist when the adapter is built, since every section view
        // is made with it.
        this.launcher = Launcher.instance;
        this.apps = apps;
        this.width = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        SectionListView view = new SectionListView(launcher, width);
        // The height is set by setApps to rows * rowHeight.
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionHolder vh = (SectionHolder) holder;
        // getAdapterPosition can be -1 while an update is pending, so the position is checked
        // against apps before it is used.
        int adapterPos = vh.getAdapterPosition();
        if (apps != null && adapterPos >= 0 && adapterPos < apps.size()) {
            vh.list.setApps(apps.get(adapterPos));
        }
    }

    @Override
    public int getItemCount() {
        // The count is the number of letter sections, not of apps.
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
        // For example, first 2 and last 5 rebind 4 sections.
        notifyItemRangeChanged(first, last - first + 1);
    }

    public static final class SectionHolder extends RecyclerView.ViewHolder {
        public SectionListView list;

        public SectionHolder(View itemView) {
            super(itemView);
            list = (SectionListView) itemView;
        }
    }
}
