/*
 * Lays out hidden apps as icon tiles: a tap launches the app, and a long press opens a modal over
 * the container that offers to unhide it or show its info. Binding stores the label, package,
 * activity and list position as view tags; the handlers read the position tag back and look the
 * rest up in the shared list. The long-press dialog is built in code on the given HiddenAppsView,
 * whose dialogLayout, colours, typeface and item factory it uses, and whose listeners handle the
 * two options and dismissal.
 */
package app.appselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.about.PanelView;
import iconfactory.IconViewFactory;
import iconview.BaseIconView;
import app.launcher.menu.ConfirmActionListener;
import app.launcher.menu.HiddenAppRemoveListener;
import app.launcher.menu.HiddenAppsView;
import app.launcher.menu.ResetOverlayListener;
import app.model.AppInfo;
import app.util.AppLauncherUtils;
import app.util.AppState;
import app.util.ButtonConfig;
import app.util.IconInfo;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.List;

public final class HiddenAppAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<AppInfo> apps;
    public final int itemWidth;
    public final int itemHeight;
    public final ButtonConfig theme;
    /**
     * The view the long-press overlay is added to.
     */
    public final RelativeLayout container;
    public final HiddenAppsView dialogHost;

    public HiddenAppAdapter(Context context, List apps, int appWidth, int appHeight, ButtonConfig theme, HiddenAppsView dialogHost, RelativeLayout container) {
        this.context = context;
        this.apps = apps;
        this.itemWidth = appWidth;
        this.itemHeight = appHeight;
        this.theme = theme;
        this.dialogHost = dialogHost;
        this.container = container;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HiddenAppHolder vh = (HiddenAppHolder) holder;
        int adapterPos = vh.getAdapterPosition();
        if (apps != null && adapterPos >= 0 && adapterPos < apps.size()) {
            vh.appView.setConfiguredApp(apps.get(adapterPos));
            vh.itemView.setTag(R.string.TAG_APP_NAME, apps.get(adapterPos).getLabel());
            vh.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(adapterPos).packageName);
            vh.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(adapterPos).activityName);
        }
        // This is set outside the range check, so a holder with no valid position gets -1 here,
        // and the click handlers index the list with that value.
        vh.itemView.setTag(R.string.TAG_HIDEAPP_POSITION, adapterPos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        // Margin of 5% of itemWidth on each side; for itemWidth 200 that is 10.
        int padding = itemWidth * 5 / 100;
        BaseIconView appView = IconViewFactory.createIconView(context, theme, Launcher.instance.iconStyle);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(theme.width, theme.height);
        appView.setLayoutParams(params);
        // The margins are set after setLayoutParams, which still takes effect because the view
        // keeps this same params object.
        params.setMargins(padding, padding, padding, padding);
        return new HiddenAppHolder(appView);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public final class HiddenAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public BaseIconView appView;

        public HiddenAppHolder(BaseIconView appView) {
            super(appView);
            this.appView = appView;
            appView.setOnClickListener(this);
            appView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position and label come from bind-time tags, while the package and activity are
            // read from the list at that position.
            int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);
            String appName = (String) view.getTag(R.string.TAG_APP_NAME);
            String activityName = apps.get(position).activityName;
            String packageName = apps.get(position).packageName;
            // IconInfo is filled the same way SectionGridView does it: label in packageName,
            // package in className, activity in drawableName.
            IconInfo info = new IconInfo();
            info.packageName = appName;
            info.className = packageName;
            info.drawableName = activityName;
            info.enabled = true;
            // The flag is raised before the launch call, so the launch path already sees it set.
            AppState.skipHiddenAppsPrompt = true;
            AppLauncherUtils.launchAppWithLockCheck(info, null);
        }

        @Override
        public boolean onLongClick(View view) {
            int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);
            String appName = apps.get(position).getLabel();
            String activityName = apps.get(position).activityName;
            String packageName = apps.get(position).packageName;
            ViewGroup container = HiddenAppAdapter.this.container;
            HiddenAppsView dialogHost = HiddenAppAdapter.this.dialogHost;
            int appWidth = HiddenAppAdapter.this.itemWidth;
            BaseIconView appView = (BaseIconView) view;
            int appHeight = HiddenAppAdapter.this.itemHeight;
            Launcher.instance.hideBannerAd();
            // Worked sizes for appWidth 1200: padding 30, dialogWidth 1000, dialogHeight 1000 (the
            // panel is square), buttonWidth 800, buttonHeight 142.
            int padding = appWidth / 40;
            int dialogWidth = appWidth - appWidth / 6;
            int dialogHeight = dialogWidth * 100 / 100;
            int buttonWidth = dialogWidth - dialogWidth / 5;
            int buttonHeight = dialogWidth / 7;
            // Each long press builds a fresh overlay and stores it on dialogHost, replacing any
            // earlier one; the option and dismiss listeners receive dialogHost, not the layout
            // itself.
            dialogHost.dialogLayout = new RelativeLayout(dialogHost.launcher);
            androidx.activity.m_2.h(-1, -1, dialogHost.dialogLayout);
            // Semi-transparent black dims the screen behind the panel, and a tap on the dim area
            // runs ResetOverlayListener.
            dialogHost.dialogLayout.setBackgroundColor(Color.parseColor("#A9000000"));
            dialogHost.dialogLayout.setOnClickListener(new ResetOverlayListener(dialogHost));
            PanelView panel = new PanelView(dialogHost.launcher, dialogWidth, dialogHeight, dialogHost.themeColor);
            RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
            panelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            panel.setLayoutParams(panelParams);
            panel.setBackgroundColor(Color.WHITE);
            // A clickable panel consumes taps on itself, so they do not reach the overlay's
            // dismiss listener.
            panel.setClickable(true);
            AppLauncherUtils.setGroupRoundedBorder(panel, dialogHost.headerColor, "FFFFFF", padding / 5, 0);
            dialogHost.dialogLayout.addView(panel);
            ImageView icon = new ImageView(dialogHost.launcher);
            // The icon box is a square of appHeight + padding, placed padding * 4 below the panel
            // top.
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(appHeight + padding, appHeight + padding);
            iconParams.setMargins(0, padding * 4, 0, 0);
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            icon.setLayoutParams(iconParams);
            // Snapshot of the long-pressed tile: the cache is turned on, copied into a new bitmap,
            // then turned off. The copy is taken before turning it off because disabling the cache
            // discards the cached bitmap.
            appView.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(appView.getDrawingCache());
            appView.setDrawingCacheEnabled(false);
            icon.setImageBitmap(bm);
            panel.addView(icon);
            TextView appLabel = new TextView(dialogHost.launcher);
            RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // A top margin of appHeight + 6 * padding puts the label one padding below the icon,
            // which ends at 4 * padding + appHeight + padding. For appHeight 150 and padding 30,
            // the icon ends at 300 and the label starts at 330.
            labelParams.setMargins(padding, padding * 6 + appHeight, padding, padding);
            appLabel.setLayoutParams(labelParams);
            labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appLabel.setText(appName);
            appLabel.setGravity(Gravity.CENTER);
            AppLauncherUtils.styleText(appLabel, 16, dialogHost.textSize, dialogHost.textColor, dialogHost.typeface, 1);
            panel.addView(appLabel);
            // Option rows are 130% of buttonHeight, 184 in the worked example. There, option1 sits
            // at y 1000 - 568 = 432 and option2 at 1000 - 142 - 180 = 678, so unhide is above app
            // info.
            int optionHeight = buttonHeight * 130 / 100;
            String removeText = dialogHost.launcher.getString(R.string.unHideApp);
            View option1 = dialogHost.createAppItemView(padding, dialogWidth, buttonWidth, optionHeight, R.drawable.set_hideapp, removeText);
            option1.setY((float) (dialogHeight - buttonHeight * 4));
            panel.addView(option1);
            String infoText = dialogHost.launcher.getString(R.string.appInfo);
            View option2 = dialogHost.createAppItemView(padding, dialogWidth, buttonWidth, optionHeight, R.drawable.ic_appinfo, infoText);
            option2.setY((float) (dialogHeight - buttonHeight - padding * 6));
            panel.addView(option2);
            // The unhide listener gets both package and activity, while the info listener needs
            // only the package.
            option1.setOnClickListener(new HiddenAppRemoveListener(dialogHost, packageName, activityName));
            option2.setOnClickListener(new ConfirmActionListener(dialogHost, packageName));
            // The overlay is added last, so it draws above the container's existing children.
            container.addView(dialogHost.dialogLayout);
            return true;
        }
    }
}
