/*
 * Shows the apps hidden from the launcher and lets the user change which apps are hidden.
 * buildView assembles the page: a header with back, add and overflow buttons, an empty-state
 * message, a four-column grid of hidden apps and a one-column app list that starts hidden. It then
 * starts LoadAppsTask and, when the lock option is set, asks for the device credential.
 * LoadAppsTask fills the shared appItems list, marking each app that the database lists as hidden,
 * and builds the grid. saveHiddenApps writes the checked apps back to TAB_HIDDEN_APPS, prunes them
 * from the saved recent-apps string and reloads. onBackKey closes overlays, then saves, then
 * leaves.
 */
package app.launcher.menu;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.about.ActionButton;
import app.about.BaseAboutPage;
import app.about.StripeFrameView;
import app.appselect.AppSelectAdapter;
import app.appselect.HiddenAppAdapter;
import app.database.AppDatabase;
import filter.AppFilter;
import app.model.AppInfo;
import resources.DrawableLoader;
import app.util.AppState;
import app.util.AppLauncherUtils;
import app.util.ButtonConfig;
import app.util.PageGuard;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Most fields are public because the page hands itself (owner) and rootLayout to HiddenAppAdapter,
 * and overlays and selections are set on it from outside this class.
 */
public final class HiddenAppsView extends BaseAboutPage implements PageGuard 
{
    public AppSelectAdapter listAdapter;

    public HiddenAppAdapter hiddenAdapter;

    /**
     * hiddenList shows only the hidden apps in four columns, while appList is the one-column list
     * whose visibility onBackKey treats as the app-picking mode.
     */
    public RecyclerView appList, hiddenList;

    /**
     * Holds every launcher activity in sorted order, where checked means the app is or will be
     * hidden; it is null until the first LoadAppsTask reaches doInBackground.
     */
    public List<AppInfo> appItems;

    public ImageView addButton;

    /**
     * dialogLayout, popupLayout and menuLayout are overlays placed on rootLayout; onBackKey closes
     * the first one still attached, in that order.
     */
    public RelativeLayout progressLayout, menuLayout, popupLayout, dialogLayout, rootLayout;

    public HiddenAppsView owner;

    public int iconSize;

    /**
     * Key of one app to unhide on the next saveHiddenApps; that call unchecks the matching item
     * and then resets this field.
     */
    public String pendingRemoveKey = "";

    public TextView emptyText;

    /**
     * The two configs match except for height: listSettings is square (baseItemW by baseItemW),
     * while gridSettings uses baseItemH.
     */
    public ButtonConfig listSettings, gridSettings;



    /**
     * Builds the page into contentLayout and returns contentLayout. The loading overlay stays
     * visible until LoadAppsTask finishes.
     */
    public final View buildView() {
        initTheme();
        owner = this;
        String iconShapeColor = themeSettings.getIconShapeColor();
        int baseW = themeSettings.getIconBaseWidthPer();
        int baseH = themeSettings.getIconBaseHeightPer();
        int baseWidthPer = themeSettings.getInt2(R.string.pref_key__icon_shape_width_per, 100);
        int iconWidthPer = themeSettings.getIconImageWidthPer();
        // Both sizes are scaled from screenWidth, so the height percent also applies to the width:
        // with screenWidth 1080 and baseW 20, baseItemW is 216.
        int baseItemW = screenWidth * baseW / 100;
        int baseItemH = screenWidth * baseH / 100;
        // Integer division runs left to right, so rounding happens at each step: 100*216/100 =
        // 216, then 216*80/100 = 172 for iconWidthPer 80.
        iconSize = baseWidthPer * baseItemW / 100 * iconWidthPer / 100;
        // One rules array is shared by both configs, so a change to it through either config
        // affects both.
        int[] alignParent = {RelativeLayout.CENTER_VERTICAL};
        listSettings = new ButtonConfig();
        listSettings.width = baseItemW;
        listSettings.height = baseItemW;
        Objects.requireNonNull(themeSettings);
        listSettings.margin = iconMargin;
        listSettings.iconWidthPercent = 90;
        listSettings.iconHeightPercent = 90;
        listSettings.innerWidthPercent = iconWidthPer;
        listSettings.innerHeightPercent = themeSettings.getIconImageHeightPer();
        listSettings.textSize = textSize;
        listSettings.typeface = typeface;
        listSettings.color = iconShapeColor;
        listSettings.showLabel = true;
        listSettings.offsetX = 0;
        listSettings.offsetY = 0;
        listSettings.labelOffset = 0;
        listSettings.rules = alignParent;
        listSettings.showIcon = true;
        listSettings.clickable = false;
        listSettings.textColor = textColor;
        gridSettings = new ButtonConfig();
        gridSettings.width = baseItemW;
        gridSettings.height = baseItemH;
        Objects.requireNonNull(themeSettings);
        gridSettings.margin = iconMargin;
        gridSettings.iconWidthPercent = 90;
        gridSettings.iconHeightPercent = 90;
        gridSettings.innerWidthPercent = iconWidthPer;
        gridSettings.innerHeightPercent = themeSettings.getIconImageHeightPer();
        gridSettings.textSize = textSize;
        gridSettings.typeface = typeface;
        gridSettings.color = iconShapeColor;
        gridSettings.showLabel = true;
        gridSettings.offsetX = 0;
        gridSettings.offsetY = 0;
        gridSettings.labelOffset = 0;
        gridSettings.rules = alignParent;
        gridSettings.showIcon = true;
        gridSettings.clickable = false;
        gridSettings.textColor = textColor;
        // Registers this page as the current one, so the launcher sends the Home and Back keys to
        // onHomeKey and onBackKey here.
        Launcher.instance.currentPage = this;
        // rootLayout copies contentLayout's layout params and becomes its child, so overlays added
        // to rootLayout cover the whole page.
        rootLayout = new RelativeLayout(launcher);
        rootLayout.setBackgroundColor(Color.parseColor(new StringBuilder("#").append(headerColor).toString()));
        rootLayout.setLayoutParams(contentLayout.getLayoutParams());
        contentLayout.addView(rootLayout);
        LinearLayout contentRoot = new LinearLayout(launcher);
        contentRoot.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        contentRoot.setBackgroundColor(Color.parseColor("#" + headerColor));
        contentRoot.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(contentRoot);
        Launcher launcherCtx = launcher;
        // The header is a sixth of the screen width, and its icons are padded by a third of that:
        // 1080 gives headerH 180 and iconPad 60.
        int headerH = screenWidth / 6;
        // The header is 96% wide and shifted right by 2%, which centers it: at 1080 px it is 1036
        // px wide with x = 21.6.
        StripeFrameView headerBar = new StripeFrameView(launcherCtx, screenWidth * 96 / 100, headerH, themeColor, themeSettings);
        headerBar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 96 / 100, headerH));
        headerBar.setX((screenWidth * 2 / 100.0f));
        headerBar.setOrientation(LinearLayout.HORIZONTAL);
        headerBar.setBackgroundColor(Color.TRANSPARENT);
        contentRoot.addView(headerBar);
        int iconPad = headerH / 3;

        ImageView backButton = new ImageView(launcherCtx);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(headerH, headerH));
        backButton.setPadding(iconPad, iconPad, iconPad, iconPad);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + borderColor));
        headerBar.addView(backButton);
        backButton.setOnClickListener(new ToggleDrawerListener(this));

        TextView headerTitle = new TextView(launcherCtx);
        // Weight 1.0 lets the title take the header width left over by the three square buttons.
        ViewGroup.MarginLayoutParams titleLp = new LinearLayout.LayoutParams(screenWidth * 50 / 100, headerH, 1.0f);
        titleLp.setMargins(0, 0, 0, 0);
        headerTitle.setLayoutParams(titleLp);
        headerTitle.setText(launcher.getString(R.string.hiddenApps));
        AppLauncherUtils.styleText(headerTitle, 18, textSize, textColor, typeface, 1);
        headerTitle.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
        headerBar.addView(headerTitle);

        addButton = new ImageView(launcherCtx);
        LinearLayout.LayoutParams addLp = new LinearLayout.LayoutParams(headerH, headerH);
        addButton.setLayoutParams(addLp);
        addButton.setPadding(iconPad, iconPad, iconPad, iconPad);
        addButton.setImageDrawable(DrawableLoader.getDrawable(launcherCtx, R.drawable.add));
        ImageView addTint = addButton;
        androidx.activity.m_2.j(
            new StringBuilder("#"),
            borderColor,
            addTint
        );
        headerBar.addView(addButton);
        addButton.setOnClickListener(new ShowListListener(this, launcherCtx));

        ImageView overflowButton = new ImageView(launcherCtx);
        overflowButton.setLayoutParams(new LinearLayout.LayoutParams(headerH, headerH));
        overflowButton.setPadding(iconPad, iconPad, iconPad, iconPad);
        overflowButton.setImageDrawable(DrawableLoader.getDrawable(launcherCtx, R.drawable.dots_vertical));
        overflowButton.setColorFilter(Color.parseColor("#" + borderColor));
        headerBar.addView(overflowButton);
        overflowButton.setOnClickListener(new PasswordDialogListener(this));
        contentRoot.addView(createSpacer());
        emptyText = new TextView(launcher);
        // Zero height with weight 1.0 makes the view fill the vertical space left below the
        // header.
        LinearLayout.LayoutParams emptyLp = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        emptyText.setLayoutParams(emptyLp);
        // The text stays hidden until onPostExecute finds no hidden apps.
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setVisibility(View.GONE);
        emptyText.setText(launcher.getString(R.string.noHiddenApp));
        AppLauncherUtils.styleText(emptyText, 16, textSize, textColor, typeface, 0);
        contentRoot.addView(emptyText);
        hiddenList = new RecyclerView(launcher, null);
        // appList later reuses these params, so hiddenList and appList claim the same remaining
        // space and are shown one at a time.
        LinearLayout.LayoutParams hiddenBottomParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        hiddenList.setLayoutParams(hiddenBottomParams);
        hiddenList.setVisibility(View.GONE);
        hiddenList.setBackgroundColor(Color.TRANSPARENT);
        contentRoot.addView(hiddenList);
        // Prefixing #80 gives the overlay colour an alpha byte in Android's #AARRGGBB form, making
        // it about half transparent when headerColor holds six hex digits.
        progressLayout = AppLauncherUtils.createLoadingOverlay(screenWidth, iconMargin, launcher.getString(R.string.please_wait), new StringBuilder("#80").append(headerColor).toString(), new StringBuilder("#").append(textColor).toString());
        progressLayout.setVisibility(View.VISIBLE);
        rootLayout.addView(progressLayout);
        // The task fills appItems. saveHiddenApps and onBackKey read appItems, so they assume this
        // task has finished.
        new LoadAppsTask().execute(new String[0]);
        // ask for the device credential before showing hidden apps, unless just confirmed
        if (!AppState.skipHiddenAppsPrompt && themeSettings.isHiddenAppLockDone()) {
            Context localContext = launcherRef;
            // If no KeyguardManager is returned, no prompt and no toast appear, and the page opens
            // as normal.
            KeyguardManager keyManager = (KeyguardManager)localContext.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyManager != null)
            {
                // With a secure lock screen, the system credential screen opens and its result
                // goes back to launcherRef with this request code.
                if (keyManager.isKeyguardSecure()) {
                    String title = "Authentication required";
                    String desc = "password";
                    Intent intent2 = keyManager.createConfirmDeviceCredentialIntent(title, desc);
                    Activity activity = launcherRef;
                    activity.startActivityForResult(intent2, 241);
                }
                else {
                    Context contexts = launcherRef;
                    String errort = "No any security setup done by user(pattern or password or pin or fingerprint";
                    int duration = 0;
                    Toast toast = Toast.makeText(contexts, errort, duration);
                    toast.show();
                }
            }
        }
        // The flag is cleared each time, so a skip set before this call applies to one buildView
        // only.
        AppState.skipHiddenAppsPrompt = false;

        this.appList = new RecyclerView(this.launcher, null);
        this.appList.setLayoutParams(hiddenBottomParams);
        this.appList.setVisibility(View.GONE);
        contentRoot.addView(this.appList);
        // A GridLayoutManager with one span acts as a vertical list.
        LinearLayoutManager localGridLayoutManager2 = new GridLayoutManager(this.launcher , 1);
        localGridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        this.appList.setLayoutManager(localGridLayoutManager2);
        return this.contentLayout;
    }


    /**
     * Loads the launcher activities off the UI thread and then rebuilds the hidden-app grid. Each
     * run replaces appItems and hiddenAdapter.
     */
    public final class LoadAppsTask extends AsyncTask<String, Object, String>
    {

        @Override
        public final void onPreExecute() {
            progressLayout.setVisibility(View.VISIBLE);
        }



        @Override
        public final String doInBackground(String... key) {
            // A null result from the database counts as no hidden apps, because of the null check
            // below.
            HashSet<String> hiddenKeys = AppDatabase.instance.getHiddenApps();
            ArrayList<AppInfo> apps = new ArrayList<>();
            PackageManager packageManager = Launcher.instance.getPackageManager();
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            // Each activity that answers MAIN/LAUNCHER becomes one AppInfo. If building an entry
            // throws, only that entry is left out.
            for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                try {
                    ActivityInfo activityInfo = info.activityInfo;
                    String packageName = activityInfo.packageName;
                    String name = activityInfo.name;
                    AppInfo app = new AppInfo();
                    app.packageName = packageName;
                    app.activityName = name;
                    app.checked = hiddenKeys != null && hiddenKeys.contains(app.getKey());
                    apps.add(app);
                } catch (Exception e) {}
            }
            Collections.sort(apps, AppLauncherUtils.appComparator);
            // The list is assigned on the background thread and read by onPostExecute on the UI
            // thread after this returns.
            appItems = apps;
            return null;
        }



        @Override
        public final void onPostExecute(String printData) {
            progressLayout.setVisibility(View.GONE);
            // Only the checked entries go into the grid, in the same sorted order as appItems.
            List<AppInfo> hidden = new ArrayList();

            for (int i = 0; i < appItems.size(); ++i) {

                if ( appItems.get(i).checked  ) {
                    hidden.add(appItems.get(i));
                }
            }

            if (hidden.size() == 0) {
                hiddenList.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            } else {
                hiddenList.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
            }

            HiddenAppsView pg = HiddenAppsView.this;
            // A new adapter is built on each run with gridSettings and owner, so the grid always
            // reflects the latest appItems.
            pg.hiddenAdapter = new HiddenAppAdapter(pg.launcher, hidden, pg.screenWidth, iconSize, gridSettings, owner, rootLayout);
            LinearLayoutManager localGridLayoutManager = new GridLayoutManager(launcher , 4);
            localGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            hiddenList.setLayoutManager(localGridLayoutManager);
            hiddenList.setAdapter(hiddenAdapter);
        }
    }


    /**
     * Saves the checked apps in appItems as the new hidden set, replacing the whole table. It also
     * drops those apps from the recent-apps string, then reloads; with nothing checked it just
     * empties the table and shows the empty state.
     */
    public final void saveHiddenApps() {
        String apps = themeSettings.getRecentApps();
        HashSet<String> recentKeys = new HashSet();
        if (apps != null) {
            // Recent entries are separated by "//" and hold three "##" fields. The key is built
            // from the third and second fields, so "x##com.a.Main##com.a" gives
            // "com.a##com.a.Main". Entries that do not split into exactly three fields are
            // ignored.
            String[] lines = apps.split("//");
            for (String line : lines) {
                String[] parts = line.split("##");
                if (3 == parts.length) {
                    String cls = parts[1];
                    String pkg = parts[2];
                    if (pkg != null && cls != null) {
                        recentKeys.add(pkg + "##" + cls);
                    }
                }
            }
        }
        List<AppInfo> hiddenApps = new ArrayList();
        HashSet<String> removedKeys = new HashSet();
        HashSet<String> hiddenKeys = new HashSet();
        for (int n = 0; n < appItems.size(); ++n) {
            // The item matching pendingRemoveKey is unchecked and left out of the save. Because
            // the field is reset on the first match, only one item is unhidden per call.
            if ((appItems.get(n)).getKey().equals(pendingRemoveKey)) {
                this.appItems.get(n).checked = false;
                this.pendingRemoveKey = "";
            } else if (this.appItems.get(n).checked) {
                // The copy carries only the package and activity names, and its getLabel value is
                // written as the name column.
                AppInfo copy = new AppInfo();

                copy.activityName = (this.appItems.get(n).activityName);
                copy.packageName = (this.appItems.get(n).packageName);

                // Newly hidden apps that appear in the recents are gathered so they can be removed
                // from that string below.
                if (recentKeys.contains(appItems.get(n).getKey())) {

                    removedKeys.add((appItems.get(n)).getKey());
                }

                hiddenApps.add(copy);
                hiddenKeys.add((this.appItems.get(n)).getKey());
            }
        }
        // rewrite the recent-apps list without the apps that are now hidden
        if (removedKeys.size() > 0) {
            String recent = themeSettings.getRecentApps();
            HashSet<String> keptKeys = new HashSet();
            if (recent != null) {
                String[] split = recent.split("//");
                final StringBuilder builder = new StringBuilder();
                for (String entry : split) {
                    String[] split2 = entry.split("##");
                    // An entry is kept only if all three fields are non-blank and its key is not
                    // being hidden. Entries that are malformed or blank are dropped from the
                    // rewritten string as well.
                    if ((3 == split2.length && split2[2] != null && !split2[2].isEmpty() && !split2[2].trim().equals("") && split2[1] != null && !split2[1].isEmpty() && !split2[1].trim().equals("") && split2[0] != null && !split2[0].isEmpty() && !split2[0].trim().equals("")) && !removedKeys.contains(split2[2] + "##" + split2[1])) {
                            builder.append(split2[0]).append("##").append(split2[1]).append("##").append(split2[2]).append("//");
                            keptKeys.add(split2[2] + "##" + split2[1]);
                        }
                }
                // mergeRecent receives the kept keys, the partly built string and the hidden keys
                // before the result is stored as the new recent-apps value.
                AppFilter.mergeRecent(keptKeys, builder, hiddenKeys);
                themeSettings.setRecentApps(builder.toString());
            }
        }
        if (hiddenApps.size() > 0) {
            final AppDatabase obj = AppDatabase.instance;
            // The table is emptied first, so the single INSERT below holds the complete hidden
            // set.
            obj.database.execSQL("delete from TAB_HIDDEN_APPS");
            final StringBuilder sql = new StringBuilder();
            final StringBuilder values = new StringBuilder();
            for (int n = 0; n < hiddenApps.size(); ++n) {
                // sqlEscapeString quotes each value and escapes any single quotes inside it, so
                // labels such as O'Brien fit into the SQL text.
                final String sqlEscapeString = DatabaseUtils.sqlEscapeString(hiddenApps.get(n).getLabel());
                final String sqlEscapeString2 = DatabaseUtils.sqlEscapeString(hiddenApps.get(n).packageName);
                final String sqlEscapeString3 = DatabaseUtils.sqlEscapeString(hiddenApps.get(n).activityName);
                values.append("(");
                values.append(sqlEscapeString);
                values.append(",");
                values.append(sqlEscapeString2);
                values.append(",");
                values.append(sqlEscapeString3);
                values.append(")");
                // Rows are joined by ",\n" and the last one ends with ";". Two apps give
                // "('A','p','c'),\n('B','q','d');".
                if (n == hiddenApps.size() - 1) {
                    values.append(";");
                }
                else {
                    values.append(",\n");
                }
            }
            android.support.v4.media.a.k(sql, "INSERT INTO ", "TAB_HIDDEN_APPS", "(", "COL_HIDDEN_APP_NAME");
            sql.append(",");
            sql.append("COL_HIDDEN_APPS_PACKG");
            sql.append(",");
            sql.append("COL_HIDDEN_APPS_ACTIVITY");
            // The column order must match the label, package, activity order of each values tuple.
            sql.append(") VALUES ");
            sql.append(values);
            obj.database.execSQL(sql.toString());
            // Clearing the flag keeps the credential prompt on the next buildView. The
            // reload then refreshes the hidden grid.
            AppState.skipHiddenAppsPrompt = false;
            new LoadAppsTask().execute(new String[0]);
        }
        else {
            final AppDatabase instance = AppDatabase.instance;
            instance.database.execSQL("delete from TAB_HIDDEN_APPS");
            this.hiddenList.setVisibility(View.GONE);
            this.emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the launcher's app list so hiding changes take effect, then returns to home; false
     * leaves the key unconsumed.
     */
    @Override
    public final boolean onHomeKey() {
        Launcher.instance.refreshAppList();
        AppLauncherUtils.clearToHome();
        return false;
    }



    /**
     * Each press undoes one layer and returns true: first the dialog, then the popup, then the
     * menu, then the picking list. Returning false lets the launcher leave the page.
     */
    @Override
    public final boolean onBackKey() {
        // An overlay is closed only while it is a direct child of rootLayout. Setting the field to
        // null afterwards makes the next press move on to the next layer.
        if (rootLayout != null&& dialogLayout != null&&dialogLayout.getParent() == rootLayout) {
            rootLayout.removeView(dialogLayout);
            dialogLayout = null;
            Launcher.instance.resumeBannerAd();
            return true;
        }
        if ( rootLayout != null && popupLayout != null && popupLayout.getParent() == rootLayout) {
            rootLayout.removeView(popupLayout);
            popupLayout = null;
            Launcher.instance.resumeBannerAd();
            return true;
        }
        if ( rootLayout != null&& menuLayout != null && menuLayout.getParent() == rootLayout) {
            rootLayout.removeView(menuLayout);
            menuLayout = null;
            Launcher.instance.resumeBannerAd();
            return true;
        }
        // Leaving picking mode saves the selection, which also starts a reload of the grid.
        if (appList.getVisibility() == View.VISIBLE) {
            saveHiddenApps();
            appList.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
            return true;
        }
        // Before leaving, the launcher refreshes its app list so the hidden set is applied.
        Launcher.instance.refreshAppList();
        Launcher.instance.showInterstitialAd();
        return false;
    }



    /**
     * Builds one icon-and-label row inside an ActionButton. Margin spaces the icon and text, while
     * the padding uses iconMargin.
     */
    public final RelativeLayout createAppItemView(int margin, int iconSizeEffective, int itemWidth, int itemHeight, int iconDrawableRes, String sampleLabel) {
        ActionButton item = new ActionButton(launcher, itemWidth, itemHeight, themeColor);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        item.setLayoutParams(rlp);
        item.setPadding( iconMargin * 2, iconMargin, iconMargin *2, iconMargin);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        item.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout row = new LinearLayout(launcher);
        row.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The row is shifted so that its center lines up with the center of iconSizeEffective.
        // With iconSizeEffective 100 and itemWidth 300 the x offset is -100.
        row.setX(iconSizeEffective / 2.0f - itemWidth / 2.0f);
        row.setGravity(Gravity.CENTER_VERTICAL);
        item.addView(row);
        ImageView icon = new ImageView(launcher);
        // The icon is itemHeight minus margin wide and half itemHeight tall: itemHeight 120 with
        // margin 10 gives 110 by 60.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(itemHeight - margin, (itemHeight * 50) / 100);
        iconParams.setMargins(margin, 0, 0, 0);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(iconDrawableRes);
        icon.setColorFilter(Color.WHITE);
        row.addView(icon);
        TextView textBtn = new TextView(launcher);
        ViewGroup.MarginLayoutParams textParams = new RelativeLayout.LayoutParams(-1, itemHeight);
        textParams.setMargins(margin, 0, 0, 0);
        textBtn.setLayoutParams(textParams);
        textBtn.setText(sampleLabel);
        textBtn.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        AppLauncherUtils.styleText(textBtn, 14, textSize, "ffffff", typeface, 1);
        row.addView(textBtn);
        return item;
    }



    /**
     * Detaches layout only when its direct parent is pg's rootLayout. A null rootLayout or layout,
     * or a layout that sits elsewhere, is left as it is.
     */
    public static void removeFromRoot(HiddenAppsView pg, RelativeLayout layout) {
        if (pg.rootLayout != null && layout != null) {
            ViewParent parent = layout.getParent();
            ViewGroup rootLayout = pg.rootLayout;
            if (parent == rootLayout) {
                rootLayout.removeView(layout);
            }
        }
    }
}
