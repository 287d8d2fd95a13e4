/*
 * Feeds a RecyclerView with app icons: setApps replaces the held list and triggers a full refresh,
 * onCreateViewHolder builds one AppIconView per cell whose width is a quarter of the launcher's
 * screen width, and onBindViewHolder hands the AppInfo at the holder's current position to that
 * view.
 */
package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;

import java.util.ArrayList;
import java.util.List;

import app.model.AppInfo;

public final class AppGridAdapter extends RecyclerView.Adapter {

    public final ArrayList apps;
    public final Launcher launcher;
    /**
     * Holds the launcher's screen width read once at construction; cells take cellSize / 4, so a
     * later width change is not reflected until a new adapter is built.
     */
    public final int cellSize;

    public AppGridAdapter() {
        launcher = Launcher.instance;
        cellSize = launcher.screenWidth;
        apps = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        AppIconView appIcon = new AppIconView(launcher, cellSize / 4);
        appIcon.setLayoutParams(new ViewGroup.LayoutParams(cellSize / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AppViewHolder(appIcon);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int pos) {
        AppViewHolder viewHolder = (AppViewHolder) vh;
        // Uses the holder's live adapter position rather than pos; -1 (no position) or an index
        // past the list end skips binding and leaves the view showing whatever app it had before.
        final int adapterPos = viewHolder.getAdapterPosition();
        if (apps != null && adapterPos >= 0 && adapterPos < apps.size()) {
            AppInfo app = (AppInfo) apps.get(adapterPos);
            viewHolder.appView.setConfiguredApp(app);
        }

    }

    public void setApps(List<AppInfo> apps) {

        // Clearing before copying makes the adapter's list mirror the argument exactly; the
        // caller's list itself is not kept, so later edits to it need another setApps call.
        this.apps.clear();
        this.apps.addAll(apps);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return apps.size();
    }


    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        public AppIconView appView;

        public AppViewHolder(View view) {
            super(view);
            this.appView = (AppIconView) view;
            // The click listener is attached once per holder at creation, so rebinding a recycled
            // holder does not add another.
            this.appView.setOnClickListener(new AppClickListener());
        }


        public static final class AppClickListener
                implements AppIconView.OnAppClickListener {
        }
    }
}
