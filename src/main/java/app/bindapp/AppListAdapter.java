/*
 * Feeds a RecyclerView of app icons built by IconViewFactory, one per entry in apps. Binding tags
 * each view with its position, label, package and activity name, and the click handler reads the
 * position tag back to find the chosen AppInfo. A click writes that app into targetSlot, or, when
 * targetSlot is null, stores it as the default app for the feature named by mode; either way the
 * keyboard is then hidden and the launcher returns home. Other code, such as the search listener,
 * replaces apps and resets the adapter to refilter the list.
 */
package app.bindapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.List;

import iconfactory.IconViewFactory;
import iconview.BaseIconView;
import app.model.AppInfo;
import app.util.AppLauncherUtils;
import app.util.ButtonConfig;
import app.util.SetupHolder;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<AppInfo> apps;
    public final int itemWidth;
    public final String layoutType;
    /**
     * Supplies the width and height used to size each icon view.
     */
    public final ButtonConfig screenSize;
    /**
     * When non-null, a click assigns the app to this icon slot and mode is not checked.
     */
    public BaseIconView targetSlot;
    /**
     * Names which default-app preference a click sets; it is read only when targetSlot is null,
     * and a value the switch does not match sets nothing.
     */
    public String mode;

    public AppListAdapter(Context context, List<AppInfo> apps, int itemWidth, String layoutType, ButtonConfig screenSize, BaseIconView targetSlot, String mode) {
        this.context = context;
        this.apps = apps;
        this.itemWidth = itemWidth;
        this.layoutType = layoutType;
        this.screenSize = screenSize;
        this.targetSlot = targetSlot;
        this.mode = mode;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AppViewHolder instances.
        AppViewHolder appHolder = (AppViewHolder) holder;
        // Uses the holder's current adapter position rather than the passed one; the range check
        // below skips binding for NO_POSITION (-1) or an index past the end of a shorter list.
        int layoutPosition = appHolder.getAdapterPosition();
        if (this.apps != null && layoutPosition >= 0 && layoutPosition < this.apps.size()) {
            appHolder.appView.setConfiguredApp(this.apps.get(layoutPosition));
            // onClick reads TAG_POSITION back to index apps, so this tag must be set on every bind
            // for a click to reach the right app.
            appHolder.itemView.setTag(R.string.TAG_POSITION, layoutPosition);
            appHolder.itemView.setTag(R.string.TAG_APP_NAME, this.apps.get(layoutPosition).getLabel());
            appHolder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, this.apps.get(layoutPosition).packageName);
            appHolder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, this.apps.get(layoutPosition).activityName);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The side margin is 4% of itemWidth in integer math: itemWidth 250 gives 10, and the
        // grid's vertical margin is then 10 / 6 = 1.
        int margin = (4 * this.itemWidth) / 100;
        BaseIconView appView = IconViewFactory.createIconView(this.context, this.screenSize, Launcher.instance.iconStyle);
        appView.setListType(this.layoutType);
        ViewGroup.MarginLayoutParams params;
        // layoutType must be non-null here; only the exact string GRID_TYPE selects the grid
        // sizes.
        if (this.layoutType.equals("GRID_TYPE")) {
            // Grid cells take the screenSize width, and their height is 115% of screenSize.height,
            // e.g. 200 becomes 230.
            params = new RelativeLayout.LayoutParams(this.screenSize.width, (this.screenSize.height * 115) / 100);
            int verticalMargin = margin / 6;
            params.setMargins(margin, verticalMargin, margin, verticalMargin);
        } else {
            // List rows use itemWidth as their width and have no vertical margin.
            params = new RelativeLayout.LayoutParams(this.itemWidth, (this.screenSize.height * 115) / 100);
            params.setMargins(margin, 0, margin, 0);
        }
        appView.setLayoutParams(params);
        return new AppViewHolder(appView);
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder this does not check for null, so apps must be set before the
        // list is laid out.
        return this.apps.size();
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public BaseIconView appView;

        public AppViewHolder(BaseIconView appView) {
            super(appView);
            this.appView = appView;
            // The holder listens for clicks on its own icon view, so every view created here gets
            // a listener.
            appView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag holds the adapter position from the last bind and is used as an index into
            // the current apps list.
            int curPos = (Integer) view.getTag(R.string.TAG_POSITION);
            if (AppListAdapter.this.targetSlot != null) {
                // Any exception in these four steps is caught and dropped, so a failure part-way
                // skips the remaining steps, including the toast.
                try {
                    AppLauncherUtils.updateIconApp(AppListAdapter.this.apps.get(curPos), AppListAdapter.this.targetSlot);
                    AppLauncherUtils.hideKeyboard();
                    AppLauncherUtils.clearToHome();
                    // The toast shows the bound app label followed by the changedAppMsg string,
                    // for the short duration.
                    Toast.makeText(AppListAdapter.this.context, view.getTag(R.string.TAG_APP_NAME) + " " + AppListAdapter.this.context.getString(R.string.changedAppMsg), 0).show();
                } catch (Exception ignored) {
                }
            } else if (AppListAdapter.this.mode != null) {
                switch (AppListAdapter.this.mode) {
                    // Each case sets the feature's changed flag and stores the app's
                    // getActivityPkg value under that feature's own key.
                    case "CALENDER":
                        SetupHolder.getSettings().putBoolean2(R.string.pref_key__is_default_calender_changed, true);
                        SetupHolder.getSettings().putString2(R.string.pref_key__default_calender_activity_pkg, AppListAdapter.this.apps.get(curPos).getActivityPkg());
                        break;
                    case "CLOCK":
                        SetupHolder.getSettings().putBoolean2(R.string.pref_key__is_default_clock_changed, true);
                        SetupHolder.getSettings().putString2(R.string.pref_key__default_clock_activity_pkg, AppListAdapter.this.apps.get(curPos).getActivityPkg());
                        break;
                    case "MEMORY":
                        SetupHolder.getSettings().putBoolean2(R.string.pref_key__is_default_memory_changed, true);
                        SetupHolder.getSettings().putString2(R.string.pref_key__default_memory_activity_pkg, AppListAdapter.this.apps.get(curPos).getActivityPkg());
                        break;
                    case "BATTERY":
                        SetupHolder.getSettings().putBoolean2(R.string.pref_key__is_default_battery_changed, true);
                        SetupHolder.getSettings().putString2(R.string.pref_key__default_battery_activity_pkg, AppListAdapter.this.apps.get(curPos).getActivityPkg());
                        break;
                    case "BRIGHTNESS":
                        SetupHolder.getSettings().putBoolean2(R.string.pref_key__is_default_brightness_changed, true);
                        SetupHolder.getSettings().putString2(R.string.pref_key__default_brightness_activity_pkg, AppListAdapter.this.apps.get(curPos).getActivityPkg());
                        break;
                    case "MAP":
                        SetupHolder.getSettings().putBoolean2(R.string.pref_key__is_default_map_changed, true);
                        SetupHolder.getSettings().putString2(R.string.pref_key__default_map_activity_pkg, AppListAdapter.this.apps.get(curPos).getActivityPkg());
                        break;
                    default:
                        break;
                }
                // These run for every non-null mode, including values the switch does not match.
                AppLauncherUtils.hideKeyboard();
                AppLauncherUtils.clearToHome();
            }
        }
    }
}
