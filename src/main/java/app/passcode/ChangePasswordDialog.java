package app.passcode;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.about.BaseAboutPage;
import app.about.StripeFrameView;
import app.appselect.AppSelectAdapter;
import app.database.AppDatabase;
import app.model.AppInfo;
import app.util.AppLauncherUtils;
import app.util.AppState;
import app.util.ButtonConfig;
import app.util.PageGuard;
import app.util.SetupHolder;
import resources.DrawableLoader;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.HashSet;
import java.util.List;

/**
 * The locked-apps page: every installed app with a check box, ticked for the apps that ask for the
 * PIN before they start or are uninstalled. The choice is stored in TAB_LOCKED_APPS when the page
 * closes. The ⋮ menu leads to changing the PIN.
 */
public final class ChangePasswordDialog extends BaseAboutPage implements PageGuard {

    /** The page's root; the ⋮ menu's overlay is added to it. */
    public RelativeLayout container;
    /** The ⋮ menu's overlay while it is shown, else null. */
    public View overlay;
    public List<AppInfo> apps;
    public RecyclerView appList;

    /**
     * Builds the page with the installed apps, the locked ones ticked.
     */
    public final View buildView() {
        // The theme values are read first, because the sizes and colours below come from them.
        initTheme();
        // Registered as the current page, so the launcher sends back and home to it.
        Launcher.instance.currentPage = this;
        HashSet<String> lockedKeys = AppDatabase.instance.getLockedApps();
        apps = SetupHolder.getAppManager().queryApps(launcher.getPackageManager());
        for (AppInfo app : apps) {
            // Locked keys are stored in getKey's "activity##package" form, so they compare
            // directly.
            app.checked = lockedKeys.contains(app.getKey());
        }
        // Rows are sized as on the hidden-apps page's pick list.
        int itemSize = screenWidth * themeSettings.getIconBaseWidthPer() / 100;
        ButtonConfig listSettings = new ButtonConfig();
        listSettings.width = itemSize;
        listSettings.height = itemSize;
        listSettings.margin = iconMargin;
        listSettings.iconWidthPercent = 90;
        listSettings.iconHeightPercent = 90;
        listSettings.innerWidthPercent = themeSettings.getIconImageWidthPer();
        listSettings.innerHeightPercent = themeSettings.getIconImageHeightPer();
        listSettings.textSize = textSize;
        listSettings.typeface = typeface;
        listSettings.color = themeSettings.getIconShapeColor();
        listSettings.showLabel = true;
        listSettings.rules = new int[]{RelativeLayout.CENTER_VERTICAL};
        listSettings.showIcon = true;
        listSettings.clickable = false;
        listSettings.textColor = textColor;

        container = new RelativeLayout(launcher);
        // The root copies the content area's size, so contentLayout must already have layout
        // params.
        container.setLayoutParams(contentLayout.getLayoutParams());
        container.setBackgroundColor(Color.parseColor("#" + headerColor));
        contentLayout.addView(container);
        LinearLayout contentRoot = new LinearLayout(launcher);
        contentRoot.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        contentRoot.setOrientation(LinearLayout.VERTICAL);
        container.addView(contentRoot);
        int headerH = screenWidth / 6;
        // On a 1080 screen the bar is 180 and the padding 60, which leaves 60-pixel icons.
        int iconPad = headerH / 3;
        StripeFrameView headerBar = new StripeFrameView(launcher, screenWidth * 96 / 100, headerH, themeColor, themeSettings);
        headerBar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 96 / 100, headerH));
        headerBar.setX(screenWidth * 2 / 100.0f);
        headerBar.setOrientation(LinearLayout.HORIZONTAL);
        headerBar.setBackgroundColor(Color.TRANSPARENT);
        contentRoot.addView(headerBar);
        ImageView backIcon = new ImageView(launcher);
        backIcon.setLayoutParams(new LinearLayout.LayoutParams(headerH, headerH));
        backIcon.setPadding(iconPad, iconPad, iconPad, iconPad);
        backIcon.setImageResource(R.drawable.ic_back);
        backIcon.setColorFilter(Color.parseColor("#" + borderColor));
        headerBar.addView(backIcon);
        backIcon.setOnClickListener(new ChangeDialogListener(this));
        TextView headerTitle = new TextView(launcher);
        // Weight 1 lets the title take the width left between the two icons.
        headerTitle.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, headerH, 1.0f));
        headerTitle.setText(launcher.getString(R.string.locked_app));
        AppLauncherUtils.styleText(headerTitle, 18, textSize, textColor, typeface, 1);
        headerTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        headerBar.addView(headerTitle);
        ImageView menuIcon = new ImageView(launcher);
        menuIcon.setLayoutParams(new LinearLayout.LayoutParams(headerH, headerH));
        menuIcon.setPadding(iconPad, iconPad, iconPad, iconPad);
        menuIcon.setImageDrawable(DrawableLoader.getDrawable(launcher, R.drawable.dots_vertical));
        menuIcon.setColorFilter(Color.parseColor("#" + borderColor));
        headerBar.addView(menuIcon);
        menuIcon.setOnClickListener(new ChangePasswordButtonListener(this));
        contentRoot.addView(createSpacer());

        appList = new RecyclerView(launcher, null);
        // A height of 0 with weight 1 makes the list fill what is left under the header and
        // spacer, and scroll within it.
        appList.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        appList.setLayoutManager(new LinearLayoutManager(launcher));
        appList.setAdapter(new AppSelectAdapter(launcher, apps, screenWidth, listSettings, themeColor));
        DividerItemDecoration divider = new DividerItemDecoration(launcher, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = DrawableLoader.getDrawable(launcher,
                themeSettings.isDarkMode() ? R.drawable.custom_divider_dark : R.drawable.custom_divider);
        divider.setDrawable(dividerDrawable);
        appList.addItemDecoration(divider);
        contentRoot.addView(appList);
        // The outer content layout is returned. container sits inside it.
        return contentLayout;
    }

    /**
     * Stores the ticked apps as the locked ones (TAB_LOCKED_APPS, and AppState.lockedApps that
     * the launch and uninstall checks read) and takes the ⋮ menu away if it is shown.
     */
    public final void close() {
        // The overlay is removed only while it is still attached to this root.
        if (overlay != null && overlay.getParent() == container) {
            container.removeView(overlay);
            Launcher.instance.resumeBannerAd();
        }
        overlay = null;
        AppDatabase db = AppDatabase.instance;
        // The set is read again from the database, so only the differences get written.
        HashSet<String> lockedKeys = db.getLockedApps();
        for (AppInfo app : apps) {
            // Only a changed tick is written, so a locked app not listed (hidden since) keeps its lock.
            if (app.checked && lockedKeys.add(app.getKey())) {
                // Label, package and activity are stored. The delete below matches on package and
                // activity only.
                db.database.execSQL("INSERT INTO TAB_LOCKED_APPS(COL_HIDDEN_APP_NAME,COL_ALL_APPS_PACKG,COL_ALL_APPS_ACTIVITY) VALUES (?,?,?)",
                        new Object[]{app.getLabel(), app.packageName, app.activityName});
            } else if (!app.checked && lockedKeys.remove(app.getKey())) {
                db.database.execSQL("delete from TAB_LOCKED_APPS where COL_ALL_APPS_PACKG=? and COL_ALL_APPS_ACTIVITY=?",
                        new Object[]{app.packageName, app.activityName});
            }
        }
        // The updated set replaces the one in memory, so the launch and uninstall checks see it at
        // once.
        AppState.lockedApps = lockedKeys;
    }

    /**
     * Back closes the ⋮ menu if it is shown; otherwise the choice is stored and the page is left.
     */
    @Override
    public final boolean onBackKey() {
        // Returning true keeps the page open; only the menu closes.
        if (overlay != null && overlay.getParent() == container) {
            container.removeView(overlay);
            overlay = null;
            Launcher.instance.resumeBannerAd();
            return true;
        }
        // The choice is stored before the page is left.
        close();
        // The interstitial is shown only when the page is left with back.
        Launcher.instance.showInterstitialAd();
        return false;
    }

    @Override
    public final boolean onHomeKey() {
        // Home also stores the choice, but shows no interstitial.
        close();
        AppLauncherUtils.clearToHome();
        return false;
    }
}
