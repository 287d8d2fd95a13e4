package ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppState;
import app.util.AppLauncherUtils;
import app.util.ButtonConfig;
import app.util.IconInfo;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.ArrayList;
import java.util.List;

import app.model.AppInfo;
import iconfactory.IconViewFactory;
import iconview.BaseIconView;

/**
 * Adapter for the search result grid; every item is an AppInfo and each cell is a BaseIconView.
 */
public final class AppGridAdapter extends RecyclerView.Adapter
{
    public final ButtonConfig iconConfig;
    public final String listType;
    public final ArrayList items;
    public final Launcher launcher;

    public AppGridAdapter(ButtonConfig iconConfig) {
        super();
        this.launcher = Launcher.instance;
        listType = "GRID_TYPE";
        this.iconConfig = iconConfig;
        this.items = new ArrayList<>();
    }

    public final void setItems(List<AppInfo> apps) {
        items.clear();
        items.addAll(apps);
        // Notifies a change over the whole range 0..size after a full replace of the list; items
        // that were removed are covered only up to the new size.
        notifyItemRangeChanged(0, items.size());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appHolder = (AppViewHolder) holder;
        // The holder's own position is used, not the position argument, and out-of-range values
        // are ignored, which keeps a stale bind from throwing.
        int pos = appHolder.getAdapterPosition();
        if (items != null && pos >= 0 && pos < items.size()) {
            AppInfo appInfo = (AppInfo) items.get(pos);
            appHolder.iconView.setConfiguredApp(appInfo);
            // Name, package and activity are stored on the view's tags, because the click handler
            // reads them back from there instead of from the list.
            appHolder.itemView.setTag(R.string.TAG_APP_NAME, appInfo.getLabel());
            appHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, appInfo.packageName);
            appHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, appInfo.activityName);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseIconView iconView = IconViewFactory.createIconView(launcher, iconConfig,
            Launcher.instance.iconStyle);
        iconView.setListType(listType);
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(iconConfig.width, iconConfig.height);
        // A fixed 20 px left margin gives the horizontal gap between cells.
        layoutParams.setMargins(20, 0, 0, 0);
        iconView.setLayoutParams(layoutParams);
        return new AppViewHolder(iconView);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public BaseIconView iconView;

        public AppViewHolder(View view) {
            super(view);
            iconView = (BaseIconView) view;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // The tags are set in onBindViewHolder; a cell clicked before its first bind yields
            // null values.
            String appName = (String) v.getTag(R.string.TAG_APP_NAME);
            String appPackageName = (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String appActivityName = (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME);
            AppLauncherUtils.hideKeyboard();
            AppLauncherUtils.clearToHome();
            if (AppState.sharedRef != null) {
                View pager = Launcher.instance.pager;
                if (pager != null) {
                    pager.setVisibility(View.VISIBLE);
                }
            }
            IconInfo iconInfo = new IconInfo();
            // Filled crosswise, as launchAppWithLockCheck reads them: label, package, activity.
            iconInfo.packageName = appName;
            iconInfo.className = appPackageName;
            iconInfo.drawableName = appActivityName;
            iconInfo.enabled = false;
            // Always launched as an app, never as a shortcut, and without an extra argument.
            AppLauncherUtils.launchAppWithLockCheck(iconInfo, null);
        }
    }
}
