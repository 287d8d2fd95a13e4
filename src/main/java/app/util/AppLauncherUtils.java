/*
 * Static helpers that launch apps, switch the launcher's own pages, style views and system bars,
 * and read device state. Many of them work on the shared Launcher.instance activity. Page methods
 * replace the only child of fragmentHolder and push a matching key onto Launcher.screenStack. The
 * launch path checks AppState.lockedApps, starts the activity and then rewrites the recent-apps
 * string in the settings. Settings go through the SettingsStore from SetupHolder.getSettings(),
 * which also holds the rater counters that checkAppRater and updateRaterIndex share. The color
 * helpers prepend '#' to the hex digits they receive, except createLoadingOverlay, which parses
 * its colors as given.
 */
package app.util;

import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.database.AppDatabase;
import app.launcher.settings.SettingsPanel;
import app.passcode.LockScreenFragment;
import app.ui.changeapp.RoundedBorderLayout;

import codec.TextCodec;

import com.google.android.material.snackbar.Snackbar;
import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.customkeyboard.CustomKeyboard;
import com.lw.highstylelauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;
import com.lw.highstylelauncher.utils.CustomViewPager;
import com.lw.highstylelauncher.utils.MyApplication;

import iconfactory.IconViewFactory;
import iconview.BaseIconView;
import app.model.AppInfo;
import app.frame.OptionsPopupView;
import app.clicks.AppRaterDialog;
import app.clicks.OutsideClickListener;
import app.clicks.RateNowClickListener;
import app.clicks.RemindLaterClickListener;
import tasks.BitmapSaveTask;

import java.lang.reflect.Method;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class AppLauncherUtils {
    /**
     * Shared comparator for sorting AppInfo lists by label. Its Collator is taken for the default
     * locale when this class loads, so a later Locale.setDefault call in applyLocale does not
     * change its ordering.
     */
    public static final AppInfoComparator appComparator = new AppInfoComparator();

    static {
        Collator.getInstance();
    }

    /**
     * Treats a touch as a click only when no pinch or scroll is flagged and each axis moved at
     * most 80 px, checked separately. Example: down (100, 100) and up (170, 150) differ by 70 and
     * 50, so this is a click; an x difference of 81 is not. A diagonal move of 80 on both axes
     * still counts.
     */
    public static boolean isClickWithinSlop(float downX, float upX, float downY, float upY, boolean isPinching, boolean maybeScrolling) {
        float radiusSquared = 80;
        boolean inRange = false;

        if (!isPinching && !maybeScrolling && !(Math.abs(downX - upX) > radiusSquared) && !(Math.abs(downY - upY) > radiusSquared)) {
            inRange = true;
        }

        return inRange;
    }
    public static boolean isCharging() {
        // Passing a null receiver returns the current sticky ACTION_BATTERY_CHANGED intent without
        // registering anything, so nothing needs unregistering.
        Intent batteryStatus = Launcher.instance.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // A null intent yields 0 and a missing extra yields -1; neither equals the charging status
        // or a plug type, so both cases report not charging.
        int status = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : 0;

        //誰知道這隻死現充什麼時候會拔掉充電線
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;

        int chargePlug = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : 0;
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

        // Being plugged into AC or USB counts as charging even when the status says otherwise; any
        // other plug value relies on the status check alone.
        if (acCharge || usbCharge) {
            isCharging = true;
        }
        return isCharging;
    }
    public static boolean isMobileDataEnabled() {
        boolean enabled = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
            // Looks up the non-public getMobileDataEnabled method by reflection on the manager's
            // runtime class; if it is absent, inaccessible or throws, the catch leaves the result
            // false.
            Class<?> c = Class.forName(connectivityManager.getClass().getName());
            Method m = c.getDeclaredMethod("getMobileDataEnabled");
            m.setAccessible(true);
            enabled = (Boolean) m.invoke(connectivityManager);
        } catch (Exception e) {
            // Some problem accessible private API.
        }
        return enabled;
    }
    public static boolean isNetworkConnected() {
        boolean isConnected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) Launcher.instance
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // Any active network counts as connected, and its connection state is not examined.
            // Any exception gives false.
            isConnected = activeNetwork != null;

        } catch (Exception e) {}
        return isConnected;
    }
    /**
     * Launches an icon's app unless its key is in AppState.lockedApps. A locked app gets a lock
     * screen built from its three names and the action "launch", and nothing is started here.
     */
    public static void launchAppWithLockCheck(IconInfo icon, CustomViewPager pagerViewHolder) {
        // Locked entries are keyed as drawableName + "##" + className. This must stay in step with
        // whatever writes lockedApps.
        if (AppState.lockedApps != null && AppState.lockedApps.size() > 0) {
            String key = icon.drawableName + "##" + icon.className;
            if (AppState.lockedApps.contains(key)) {
                // Before the lock screen is pushed, the bars are themed and a banner ad is loaded,
                // the same steps openSettingsPage takes for its page.
                applyStatusBarTheme();
                Launcher.instance.loadBannerAd();
                View lockScreen = new LockScreenFragment().createView(
                        icon.className,
                        icon.drawableName,
                        icon.packageName,
                        "launch"
                );
                showPage(lockScreen, "LOCKED_SCREEN_VIEW");
                if (pagerViewHolder != null) pagerViewHolder.setVisibility(View.VISIBLE);
                return;
            }
        }
        // The pager is made visible on both paths; a null pager, as launchFromRecord passes, is
        // skipped.
        if (pagerViewHolder != null) pagerViewHolder.setVisibility(View.VISIBLE);
        launchApp(icon);
    }
    /**
     * Starts the app. Only after a successful start does it record the app at the head of the
     * recent-apps setting and allow ads.
     */
    public static void launchApp(IconInfo icon) {
        boolean launched;

        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The ComponentName takes icon.className as its package and icon.drawableName as its
            // class; the fallback below also uses className as the package.
            intent.setComponent(new ComponentName(icon.className, icon.drawableName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Launcher.instance.startActivity(intent);
            launched = true;
        } catch (Exception primaryLaunchFailure) {
            try {
                // getLaunchIntentForPackage returns null for a package with no launch activity.
                // The resulting NullPointerException falls into the same catch, so launched ends
                // false and nothing is recorded.
                Intent fallbackIntent = Launcher.instance.getPackageManager()
                        .getLaunchIntentForPackage(icon.className);
                fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Launcher.instance.startActivity(fallbackIntent);
                launched = true;
            } catch (Exception fallbackLaunchFailure) {
                // fallback also failed, we just give up
                launched = false;
            }
        }

        // When both attempts fail, nothing is recorded and the ad flag is left alone.
        if (!launched) return;

        //只有成功啟動的App，在這裡更新列表

        //確保資料是有效的。這將避免可能添加所有空資料造成應用程式崩潰。
        if (icon.drawableName != null && !icon.drawableName.isEmpty() && !icon.drawableName.trim().equals("")
                && icon.className != null && !icon.className.isEmpty() && !icon.className.trim().equals("")
                && icon.packageName != null && !icon.packageName.isEmpty() && !icon.packageName.trim().equals("")
                && !icon.enabled) {
            // A record is written only when all three names are non-blank and enabled is false;
            // otherwise the app still launched, but the recent list is untouched.
            String currentPackageName = icon.packageName;//當前要新增的app
            String currentClassName = icon.className;
            String currentDrawableName = icon.drawableName;
            // The stored value is a run of records, each ending in "//". Each record has three
            // fields joined by "##": the Base64 of the package name, the class name and the
            // drawable name.
            String raw = SetupHolder.getSettings().getRecentApps();
            //最新的加在最前面，最舊的最後
            StringBuilder result = new StringBuilder();
            // The new record goes first, so the list runs from newest to oldest. Only its package
            // field is encoded here; old records below are copied back as stored, so their first
            // field stays in its encoded form.
            result.append(new String(Base64.encode(currentPackageName.getBytes(), Base64.DEFAULT)));
            result.append("##");
            result.append(currentClassName);
            result.append("##");
            result.append(currentDrawableName);
            result.append("//");
            if (raw != null) {
                // String.split drops the trailing empty piece after the last "//". A record
                // without exactly three non-blank fields is discarded, so a broken entry
                // disappears on the next launch.
                String[] records = raw.split("//");
                int count = 1;
                for (String record : records) {
                    String[] fields = record.split("##");
                    if (fields.length == 3 && fields[2] != null && !fields[2].isEmpty() && !fields[2].trim().equals("")
                            && fields[1] != null && !fields[1].isEmpty() && !fields[1].trim().equals("")
                            && fields[0] != null && !fields[0].isEmpty() && !fields[0].trim().equals("")) {
                        // An old record is kept only when both its class and drawable names differ
                        // from the new app's, which removes an earlier entry for the same app.
                        // count starts at 1 and copying stops after 7 kept records, so the list
                        // holds at most 8: the new one plus 7 old ones.
                        String oldPackageName = fields[0];
                        String oldClassName = fields[1];
                        String oldDrawableName = fields[2];
                        // 最多保留七筆舊紀錄
                        if (!currentClassName.equals(oldClassName) && !oldDrawableName.equals(currentDrawableName) && count <= 7) {
                            result.append(oldPackageName);
                            result.append("##");
                            result.append(oldClassName);
                            result.append("##");
                            result.append(oldDrawableName);
                            result.append("//");
                            count++;
                        }
                    }
                }
            }
            // The rebuilt string replaces the whole setting, so records past the limit are gone
            // for good.
            SetupHolder.getSettings().setRecentApps(result.toString());
        }

        // Set after every successful launch, whether or not the recent list changed.
        SetupHolder.getSettings().setCanShowAds(true); //顯示廣告
    }
    public static void launchFromRecord(String rawRecord) {
        // Reads the first "##" field as the drawable name and the second as the class name. A
        // missing field becomes an empty string instead of throwing, and any further fields are
        // ignored.
        String[] parts = rawRecord.split("##");

        String drawable = parts.length > 0 ? parts[0] : "";
        String className = parts.length > 1 ? parts[1] : "";

        IconInfo icon = new IconInfo();
        icon.className = className;
        icon.drawableName = drawable;
        // enabled false is what launchApp requires before it updates the recent list; packageName
        // is not set here.
        icon.enabled = false;

        // Just delegate to the above method
        launchAppWithLockCheck(icon, null);
    }
    /**
     * Opens the system App Info page for the package. If no activity handles it, the generic app
     * management list opens instead; other exceptions are not caught.
     */
    public static void openAppDetails(String packageName) {
        try {
            //Open the specific App Info page:
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + packageName));
            Launcher.instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            //Open the generic Apps page:
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            Launcher.instance.startActivity(intent);
        }
    }
    public static void openSettingsPage() {
        // Does nothing unless the launcher's packageName field equals the string decoded by
        // TextCodec.
        if (!Launcher.instance.packageName.equals(TextCodec.decode("ACouf4TSQD7vFMeUH+vjrIRnbXV1F0mKEmGf6yYQuhRh7j21nh++fswZOd+zSMdI5sTb+3CLVq7KBkgeyfGvNL9NGhpuDZgq3PUGYXmStaJ5l1/Dr49AimxZeNoibj1Hk8eFgt4XVybQe8CLYgeuQIMb6Gg38V7Zhnnvd6d+M44="))) return;

        // Clear all views and reset the screen stack before opening the settings page
        Launcher.instance.overlayHolder.removeAllViews();
        Launcher.instance.fragmentHolder.removeAllViews();
        Launcher.screenStack.clear();

        // The panel becomes the holder's only child and, after the push below, "SETTING" becomes
        // the stack's only entry, so the two stay in step.
        Launcher.instance.fragmentHolder.addView(new SettingsPanel().buildView());
        Launcher.screenStack.push("SETTING"); //要追蹤叫用需要，所以push進stack
        // As in launchAppWithLockCheck, the bars are themed and a banner ad is loaded once the
        // page is in place.
        applyStatusBarTheme();
        Launcher.instance.loadBannerAd();
    }
    public static void clearToHome() {
        ((app.drawer.AppDrawerPanel) Launcher.launcherState.appDrawer).searchResults.clear(); //清空搜尋資料

        // Search results are cleared before this, and the cast requires launcherState.appDrawer to
        // be an AppDrawerPanel; then both bars are made transparent.
        setTransparentBars();

        //清除所有打開的view
        Launcher.instance.overlayHolder.removeAllViews();
        // Overlays are always removed, but the fragment holder is emptied only when a screen stack
        // exists, together with that stack. showHome runs in every case.
        if (Launcher.screenStack != null) {
            Launcher.instance.fragmentHolder.removeAllViews();
            Launcher.screenStack.clear();
        }
        Launcher.instance.showHome();
    }
    /**
     * Shows a page by making view the holder's only child and pushing key on the screen stack. The
     * holder keeps only the newest view, while the stack keeps every key pushed since it was last
     * cleared by openSettingsPage or clearToHome.
     */
    public static void showPage(View view, String key) {
        Launcher.instance.fragmentHolder.removeAllViews();
        Launcher.instance.fragmentHolder.addView(view);
        Launcher.screenStack.push(key);
    }
    /**
     * Binds the app to the icon view at that view's icon number and stores the label, package and
     * activity names in the TAB_APP_INFO row for that number.
     */
    public static void updateIconApp(AppInfo iconApp, BaseIconView iconView) {
        //確認目前的點擊的圖片是哪一個
        AppInfo saveApp = new AppInfo();
        saveApp.iconNo = iconView.getIconNum();
        saveApp.packageName = iconApp.packageName;
        saveApp.activityName = iconApp.activityName;
        saveApp.tileType = "ICON"; //這裡明確指定儲存的type
        // The view is updated before the database. The screen therefore shows the new app even if
        // no row has that ICON_NO and the update changes nothing.
        iconView.setConfiguredApp(saveApp);
        //儲存到設定資料
        AppDatabase database = AppDatabase.instance;
        ContentValues values = new ContentValues();
        // The label comes from the new AppInfo, which has only iconNo, packageName, activityName
        // and tileType set here.
        values.put("APP_NAME", saveApp.getLabel());
        values.put("PACKAGE_NAME", saveApp.packageName);
        values.put("COL_ACTIVITY_NAME", saveApp.activityName);
        // The row is chosen by ICON_NO, with iconNo concatenated into the where clause.
        database.database.update("TAB_APP_INFO", values, "ICON_NO=" + saveApp.iconNo, null);
    }
    /**
     * Applies size, color, one-line ellipsizing and typeface to a TextView; a null view is
     * ignored.
     */
    public static void styleText(TextView t, int rawTextSize, int offsetSize, String color, Typeface font, int style) {
        if (t != null) {
            // Size is in sp: a base of 14 with an offset of 2 gives 16 sp. color is six or eight
            // hex digits without '#'; anything else makes Color.parseColor throw
            // IllegalArgumentException.
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, rawTextSize + offsetSize);
            t.setTextColor(Color.parseColor("#" + color));
            t.setMaxLines(1); //只有一行
            t.setEllipsize(TextUtils.TruncateAt.END); //超過的部分都顯示"..."
            // Without a font, the default typeface is used and style is ignored.
            if (font != null) {
                t.setTypeface(font, style);
            } else {
                t.setTypeface(Typeface.DEFAULT);
            }
        }
    }
    /**
     * Gives the group an oval background filled with one color and outlined with another.
     * strokeWidth is in pixels and both colors are hex digits without '#'. The oval fills the
     * group's bounds, so it is a circle only for a square group.
     */
    public static void setCircleBackground(ViewGroup group, String hexFill, String hexBorder, int strokeWidth) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#" + hexFill));
        circle.setStroke(strokeWidth, Color.parseColor("#" + hexBorder));
        group.setBackground(circle);
    }
    public static void setTextBorder(TextView t, String color, int borderSize) {
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.OVAL); //形狀
        // The fill's alpha is 00, so only the ring drawn by the stroke shows.
        border.setColor(Color.parseColor("#00888888")); //背景顏色
        border.setStroke(borderSize, Color.parseColor("#" + color));
        t.setBackground(border);
    }
    /**
     * Draws a transparent rectangle with an outline size pixels wide and corners of radius pixels;
     * setGroupRoundedBorder does the same with a colored fill.
     */
    public static void setRoundedBorder(View v, String color, int size, int radius) {
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE); //矩形 //形狀
        border.setColor(Color.parseColor("#00000000")); //背景顏色
        border.setStroke(size, Color.parseColor("#" + color));
        border.setCornerRadius(radius); //設定圓角
        v.setBackground(border);
    }
    public static void setGroupRoundedBorder(ViewGroup group, String fillColor, String lineColor, int size, int radius) {
        GradientDrawable colorDrawable = new GradientDrawable();
        colorDrawable.setShape(GradientDrawable.RECTANGLE); //矩形 //形狀
        colorDrawable.setColor(Color.parseColor("#" + fillColor));
        colorDrawable.setStroke(size, Color.parseColor("#" + lineColor));
        colorDrawable.setCornerRadius(radius);
        group.setBackground(colorDrawable);
    }
    /**
     * Colors both system bars of the launcher window from hex digits without '#'; a leading alpha
     * pair is allowed.
     */
    public static void setStatusAndNavColor(String statusColor, String navColor) {
        Window window = Launcher.instance.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.parseColor("#" + statusColor)); //這行應該寫在 addFlags 後面，不然也是看不到效果
        window.setNavigationBarColor(Color.parseColor("#" + navColor));
    }
    /**
     * Makes the status bar fully transparent and gives the navigation bar an alpha of 02 rather
     * than 00.
     */
    public static void setTransparentBars() {
        //全透明導航欄
        Window window = Launcher.instance.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#00000000"));
        window.setNavigationBarColor(Color.parseColor("#02000000"));
    }
    /**
     * Counts calls and shows the rating dialog when the running index reaches the target. With the
     * defaults of 1 and 15, the calls that read 1 to 14 each store one more, and the fifteenth
     * call shows the dialog. Once rating is marked done, the method returns at once.
     */
    public static void checkAppRater() {
        boolean isRatingDone = SetupHolder.getSettings().getBoolean2(R.string.pref_key__is_rating_done, false);
        if (isRatingDone) return;
        int currentRatingIndex = SetupHolder.getSettings().getInt2(R.string.pref_key__app_rater_running_index, 1);
        int becameRatingIndex = SetupHolder.getSettings().getInt2(R.string.pref_key__app_rater_target_index, 15);
        if (currentRatingIndex >= becameRatingIndex) {
            // Type 4 resets the target to 30 and the running index to 0 before the dialog is
            // built. If nothing else changes these values, the next dialog comes on the 31st call.
            AppLauncherUtils.updateRaterIndex(0,4);
            //開始建立評分對話框
            final AppRaterDialog appRaterDialog = new AppRaterDialog();
            // The dialog object is recorded as Launcher.instance.currentPage before its views are
            // built; the rate button's listener also receives it.
            Launcher.instance.currentPage = appRaterDialog; //記錄在啟動裡

            // For a 1080 px screen width, screenWidth/40 is 27. The popup is then 1080 - 81 = 999
            // px wide and 1080 * 80 / 100 = 864 px high, and these numbers carry through the
            // layout below.
            final int popupWidth = (int) (Launcher.instance.screenWidth - (Launcher.instance.screenWidth / 40) * 3);
            final int popupHeight = (int) (Launcher.instance.screenWidth * 80 / 100);

            //設定狀態欄的顏色
            AppLauncherUtils.setStatusAndNavColor("D9000000", "D9000000");

            //最外圍的透明色view
            RelativeLayout transparentView = new RelativeLayout(Launcher.instance);
            transparentView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            transparentView.setBackgroundColor(Color.parseColor("#D9000000"));
            // The dimmed full-screen layer takes taps outside the popup. The popup itself is
            // clickable, so taps on it do not reach this layer.
            transparentView.setOnClickListener(new OutsideClickListener());//點到外面，就是取消功能。

            final OptionsPopupView optionsPopupView = new OptionsPopupView(Launcher.instance, popupWidth, popupHeight, Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams optionsPopupViewParams = new RelativeLayout.LayoutParams(popupWidth, popupHeight);
            optionsPopupView.setLayoutParams(optionsPopupViewParams);
            optionsPopupViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            optionsPopupView.setBackgroundColor(Color.TRANSPARENT);
            optionsPopupView.setClickable(true);

            //這裡是標題
            TextView tv2 = new TextView(Launcher.instance);
            // The title spans the popup minus 4/40 of the screen width on each side: 999 - 216 =
            // 783 px wide at x 108, and 864 / 11 = 78 px down.
            tv2.setLayoutParams(new RelativeLayout.LayoutParams(
                    popupWidth - ((Launcher.instance.screenWidth / 40) * 4) * 2,
                    popupHeight / 7));
            tv2.setText(Launcher.instance.getString(R.string.rateUs));
            tv2.setX((Launcher.instance.screenWidth / 40) * 4);
            tv2.setY(popupHeight / 11);
            tv2.setGravity(Gravity.CENTER);
            tv2.setMaxLines(1); //只有一行
            tv2.setPadding(10, 0, 10, 0);
            styleText(tv2, 18, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.NORMAL);
            optionsPopupView.addView(tv2); //標題

            //這裡是文字
            TextView tv = new TextView(Launcher.instance);
            // The message is inset by 5/40 of the screen width on each side, giving 729 px at x
            // 135 for the example width, and is limited to five lines below.
            tv.setLayoutParams(new LinearLayout.LayoutParams(
                    popupWidth - ((Launcher.instance.screenWidth / 40) * 5) * 2,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            tv.setText(Launcher.instance.getString(R.string.rateOurApp));
            tv.setLineSpacing(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, (float) 10, Launcher.instance.getDisplayMetrics()), 0.8f);
            tv.setX((Launcher.instance.screenWidth / 40) * 5);
            tv.setY(android.support.v4.media.a.b(Launcher.instance.screenWidth / 40, 11, 2, popupHeight / 2));
            tv.setTextColor(Color.WHITE);
            tv.setEllipsize(TextUtils.TruncateAt.END); //超過的部分都顯示"..."
            tv.setGravity(Gravity.START);
            tv.setPadding(20, 15, 15, 15);
            styleText(tv, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.NORMAL);
            tv.setMaxLines(5); //最多五行
            optionsPopupView.addView(tv);

            //下面有兩個按鈕
            //這是 左邊按鈕的外框，這裡是稍後再說
            RoundedBorderLayout cancelUnderline = new RoundedBorderLayout(Launcher.instance, Launcher.instance.getThemeColor());
            // Each button frame is popupWidth/2 - popupWidth/8 wide and popupWidth/8 high. With
            // integer division this is 499 - 124 = 375 by 124 px in the example.
            cancelUnderline.setLayoutParams(new LinearLayout.LayoutParams(
                    popupWidth / 2 - (popupWidth / 8),
                    popupWidth / 8));
            cancelUnderline.setOrientation(LinearLayout.HORIZONTAL);
            // Both frames sit one and a half button heights plus 2/40 of the screen width above
            // the popup bottom: 864 - 186 - 54 = 624 px.
            cancelUnderline.setY(popupHeight - ((popupWidth / 8) * 1.5f) - (Launcher.instance.screenWidth / 40) * 2);
            // The left frame ends screenWidth/40 left of the popup center: x = 499 - 375 - 27 =
            // 97, so its right edge is at 472.
            cancelUnderline.setX(popupWidth / 2 - (popupWidth / 2 - (popupWidth / 8))
                    - (Launcher.instance.screenWidth / 40));
            cancelUnderline.setGravity(Gravity.CENTER_VERTICAL);
            cancelUnderline.setBackgroundColor(Color.TRANSPARENT);
            optionsPopupView.addView(cancelUnderline);

            //這是 左邊按鈕 稍後再說
            TextView cancelBtn = new TextView(Launcher.instance);
            cancelBtn.setLayoutParams(new RelativeLayout.LayoutParams(
                    popupWidth / 2 - (popupWidth / 8),
                    popupWidth / 8));
            cancelBtn.setText(Launcher.instance.getString(R.string.remindLater));
            cancelBtn.setGravity(Gravity.CENTER);
            styleText(cancelBtn, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.NORMAL);
            cancelUnderline.addView(cancelBtn);
            // Remind later and rate now each get their own listener; only the rate listener
            // receives the dialog object.
            cancelBtn.setOnClickListener(new RemindLaterClickListener());

            //這是 右邊按鈕的外框，這裡是馬上評分
            RoundedBorderLayout saveUnderline = new RoundedBorderLayout(Launcher.instance, Launcher.instance.getThemeColor());
            saveUnderline.setLayoutParams(new LinearLayout.LayoutParams(
                    popupWidth / 2 - (popupWidth / 8),
                    popupWidth / 8));
            saveUnderline.setOrientation(LinearLayout.HORIZONTAL);
            saveUnderline.setY(popupHeight - ((popupWidth / 8) * 1.5f) - (Launcher.instance.screenWidth / 40) * 2);
            // The right frame starts the same 27 px right of center, at 526, so the pair is
            // symmetric about the middle.
            saveUnderline.setX(popupWidth / 2
                    + (Launcher.instance.screenWidth / 40));
            saveUnderline.setGravity(Gravity.CENTER_VERTICAL);
            saveUnderline.setBackgroundColor(Color.TRANSPARENT);
            optionsPopupView.addView(saveUnderline);

            //這是 右邊按鈕 馬上評分
            TextView saveBtn = new TextView(Launcher.instance);
            saveBtn.setLayoutParams(new RelativeLayout.LayoutParams(
                    popupWidth / 2 - (popupWidth / 8),
                    popupWidth / 8));
            saveBtn.setText(Launcher.instance.getString(R.string.rateUs));
            saveBtn.setGravity(Gravity.CENTER);
            styleText(saveBtn, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.BOLD);
            saveUnderline.addView(saveBtn);
            saveBtn.setOnClickListener(new RateNowClickListener(appRaterDialog));

            transparentView.addView(optionsPopupView);
            // The whole overlay is shown as a page under the key "APP_RATER_DIALOG", replacing the
            // current fragment view.
            showPage(transparentView, "APP_RATER_DIALOG");
        } else {
            // Below the target, the running index goes up by one and is stored through type 0; the
            // target is unchanged.
            currentRatingIndex++;
            //更新下次的目標，和本次的位置
            AppLauncherUtils.updateRaterIndex(currentRatingIndex,0);
        }
    }
    /**
     * Shows a long snackbar with a white dismiss action. color must be six hex digits without '#',
     * because "BF" is put in front as the alpha.
     */
    public static void showSnackbar(View message, String text, String color) {
        Snackbar snack = Snackbar.make(message, text, Snackbar.LENGTH_LONG);
        snack.setActionTextColor(Color.WHITE);
        snack.getView().setBackgroundColor(Color.parseColor("#BF" + color));
        snack.setAction(Launcher.instance.getString(R.string.dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snack.dismiss();
            }
        });
        snack.show();
    }
    /**
     * Asks the system to uninstall the package and remembers in the settings which app was
     * requested.
     */
    public static void uninstallPackage(String packageName, String activityName) {
        Uri packageUri = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
        uninstallIntent.putExtra("pkgName", packageName);
        uninstallIntent.putExtra("activityName", activityName);
        // EXTRA_RETURN_RESULT asks the uninstaller to return a result code for request code 1004.
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        //呼叫完成後，直接透過 onActivityResult() 拿取
        Launcher.instance.startActivityForResult(uninstallIntent, 1004);

        //更新設定狀態
        String packageActivityName = activityName + "##" + packageName;
        // Stored as the activity name first, then "##", then the package name.
        SetupHolder.getSettings().putString2(R.string.pref_key__pack_activity_name, packageActivityName);
    }
    /**
     * Applies one rater event. Type 0 stores num as the running index; types 1, 2 and 4 all reset
     * the target to 30 and the running index to 0; type 3 marks rating done. Any other type
     * changes nothing, and only type 0 uses num.
     */
    public static void updateRaterIndex(int num, int type) {

        final SettingsStore prefs = SetupHolder.getSettings();

        if (type == 0) { //增加計數

            prefs.setAppRaterRunningIndex(num);

        } else if (type == 1) { //點了remindLater

            prefs.setAppRaterTargetIndex(30);
            prefs.setAppRaterRunningIndex(0);

        } else if (type == 2) { //點了CANCEL //預設值

            prefs.setAppRaterTargetIndex(30);
            prefs.setAppRaterRunningIndex(0);

        } else if (type == 3) { //RATE_DONE（已評分），可以不用再用評分對話框，煩人

            prefs.putBoolean2(R.string.pref_key__is_rating_done, true);

        } else if (type == 4) { //Default。一般來說不用調整

            prefs.setAppRaterTargetIndex(30);
            prefs.setAppRaterRunningIndex(0);

        }
    }
    /**
     * The helper call sets the navigation bar to alpha 02 and adds the bar-background flag. The
     * last line then overrides the navigation color with fully transparent.
     */
    public static void setFullscreenBars() {
        AppLauncherUtils.setStatusAndNavColor("00000000", "02000000");
        Launcher.instance.getWindow().getDecorView().setSystemUiVisibility(Integer.MIN_VALUE);
        Launcher.instance.getWindow().setStatusBarColor(Color.parseColor("#00000000"));
        Launcher.instance.getWindow().setNavigationBarColor(Color.parseColor("#00000000"));
    }
    public static void applyLocale() {
        // An empty code (the stored default) means no language has been chosen, so the system
        // locale is left in place.
        if ("".equals(SetupHolder.getSettings().getLanguageCode())) return;
        String forcedLang = SetupHolder.getSettings().getLanguageCode();
        // The code is first taken as a plain language. "zh-rTW" and "zh-rCN" are replaced by the
        // traditional and simplified Chinese locales.
        Locale newLocale = new Locale(forcedLang);
        if (forcedLang != null && !forcedLang.equals("")) {

            if (forcedLang.equals("zh-rTW")) {
                newLocale = Locale.TRADITIONAL_CHINESE;
            } else if (forcedLang.equals("zh-rCN")) {
                newLocale = Locale.SIMPLIFIED_CHINESE;
            }
        }
        // Both the JVM default and the launcher's resource configuration change, so later
        // getString calls resolve in the chosen language; text already set on views stays as it
        // is.
        Locale.setDefault(newLocale);
        Resources res = Launcher.instance.getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(newLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
    /**
     * Renders the view onto a black bitmap of the given size and sets it as the system wallpaper.
     * ARGB_4444 takes two bytes per pixel, so 1080 by 1920 needs 4,147,200 bytes.
     */
    public static void setWallpaperFromView(final View target, Context context, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.BLACK);
        target.draw(c);

        //透過藍圖設定桌布
        WallpaperManager wm = WallpaperManager.getInstance(context);
        try {
            wm.setBitmap(bitmap);
            // The bitmap is recycled only after setBitmap succeeds; on an exception, the stack
            // trace is printed and the bitmap is left for garbage collection.
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Draws the view the same way on the calling thread, then submits the bitmap in a
     * BitmapSaveTask to Launcher.executor. The bitmap is passed on and not recycled here.
     */
    public static void captureViewAsync(final View target, Context context, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.BLACK);
        target.draw(c);
        Launcher.executor.submit(new BitmapSaveTask(context, bitmap, 1));
    }
    /**
     * Colors both bars white in light mode or black in dark mode, as read from
     * SettingsStore.instance.
     */
    public static void applyStatusBarTheme() {
        // Handles theme modes for both status bar and navigation/menu bar:
        final SettingsStore prefs = SettingsStore.instance;

        // flags holds the device API level, not view flags.
        int flags = Build.VERSION.SDK_INT;
        int decorFlags = Launcher.instance.getWindow().getDecorView().getSystemUiVisibility();
        String adjustedColor = "FFFFFF"; // WHITE

        boolean isDarkMode = prefs.isDarkMode();

        // Light mode adds the light status bar flag so the system draws dark icons on the white
        // bar; from API 26 it does the same for the navigation bar. Dark mode leaves the current
        // flags as they are.
        if (!isDarkMode) {
            //Light mode enabled:
            decorFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (flags >= Build.VERSION_CODES.O) {
                decorFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        } else {
            adjustedColor = "000000"; // BLACK
        }

        Launcher.instance.getWindow().getDecorView().setSystemUiVisibility(decorFlags);
        Launcher.instance.getWindow().setStatusBarColor(Color.parseColor("#" + adjustedColor));
        Launcher.instance.getWindow().setNavigationBarColor(Color.parseColor("#" + adjustedColor));

        // The helper applies the same color again and adds the bar-background flag.
        setStatusAndNavColor(adjustedColor, adjustedColor);
    }
    /**
     * Returns (9v + 5) / 32 with integer division: 255 gives 2300 / 32 = 71, and 32 gives 293 / 32
     * = 9.
     */
    public static int scaleColorComponent(int value) {
        return (value * 9 + 5) / 32;
    }
    /**
     * celsius * 9 is an int product taken before the float division, so 21 gives 189 / 5.0 = 37.8,
     * which rounds to 38, plus 32 is 70.
     */
    public static int celsiusToFahrenheit(int celsius) {
        // Weather values are stored in Celsius; 20 gives 68 and -40 gives -40.
        return Math.round(celsius * 9 / 5.0F) + 32;
    }
    /**
     * Scales by densityDpi / 160, so at 480 dpi a base of 10 with compensation 2 gives 12 * 3 = 36
     * px.
     */
    public static float toPixels(float base, float compensation) {
        float scale = (float) Launcher.instance.getDisplayMetrics().densityDpi / 160;
        return (base + compensation) * scale;
    }
    /**
     * Uses the system display density and rounds up: 10 dp at density 2.625 is 26.25, returned as
     * 27.
     */
    public static int dpToPixelSize(float dip) {
        return (int) Math.ceil(Resources.getSystem().getDisplayMetrics().density * dip);
    }
    /**
     * A device without Bluetooth has no default adapter and reports false.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }
    /**
     * Builds a full-screen dimmed layer with a spinner and a label, both centered and then moved
     * apart vertically. Both colors are parsed as given, so they must include '#'.
     */
    public static RelativeLayout createLoadingOverlay(int screenWidth, int labelOffset, String labelText, String backgroundColor, String contentColor) {
        RelativeLayout dim = new RelativeLayout(Launcher.instance);
        dim.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dim.setBackgroundColor(Color.parseColor(backgroundColor));
        dim.setClickable(true); //Block interaction to underlying views.

        ProgressBar pb = new ProgressBar(Launcher.instance);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                screenWidth / 6, screenWidth / 6);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        pb.getIndeterminateDrawable().setColorFilter(
                Color.parseColor(contentColor), PorterDuff.Mode.MULTIPLY);
        pb.setLayoutParams(lp);
        // The spinner is screenWidth/6 square and moved up by half its size; at 1080 px it is 180
        // px, and its bottom edge lands on the center line.
        pb.setY(-screenWidth / 12);
        dim.addView(pb);

        TextView tv = new TextView(Launcher.instance);
        RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        tv.setLayoutParams(tvLp);
        tv.setText(labelText);
        tv.setTextColor(Color.parseColor(contentColor));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        // The label is moved down by labelOffset plus a twelfth of the width from the centered
        // position.
        tv.setY(labelOffset + (screenWidth / 12));
        dim.addView(tv);

        return dim;
    }
    /**
     * Returns the localized weekday for today plus offset days, cut to its first three characters
     * when it has three or more; a two-character name is returned whole. offset may be negative or
     * cross a month, since Calendar.add rolls the larger fields.
     */
    public static String getShortDayName(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, offset);

        // English is forced because getLocalizedWeekday matches only English day names.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String fullDayName = getLocalizedWeekday(sdf.format(cal.getTime()));
        String shortDayName;
        // 小於 3 個字元，當中文(包含繁中、簡中、日文、韓文)時，有可能 substring() 後只剩都日文字面
        if (fullDayName.length() >= 3) {
            shortDayName = getLocalizedWeekday(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(cal.getTime())).substring(0, 3);
        } else {
            shortDayName = getLocalizedWeekday(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(cal.getTime()));
        }
        return shortDayName;
    }
    /**
     * Maps an English weekday name to the launcher's string resource; any other input, including a
     * localized name, gives the Saturday string.
     */
    public static String getLocalizedWeekday(String day) {
        switch (day)  {
            case "Monday": day = Launcher.instance.getString(R.string.monday); break;
            case "Tuesday": day = Launcher.instance.getString(R.string.tuesday); break;
            case "Wednesday": day = Launcher.instance.getString(R.string.wednesday); break;
            case "Thursday": day = Launcher.instance.getString(R.string.thursday); break;
            case "Friday": day = Launcher.instance.getString(R.string.friday); break;
            case "Saturday": day = Launcher.instance.getString(R.string.saturday); break;
            case "Sunday": day = Launcher.instance.getString(R.string.sunday); break;
            default: day = Launcher.instance.getString(R.string.saturday);
        }
        return day;
    }
    /**
     * Resolves the default HOME activity and returns true when its package is not this launcher's.
     */
    public static boolean isAnotherHomeApp() {

        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        String currentHomePackage = Launcher.instance.getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName;
        return !Launcher.instance.getPackageName().equals(currentHomePackage);
    }
    /**
     * Creates an icon view from buttonData and the style, sized and positioned by buttonData. Only
     * an index inside appDataList binds an app, sets listeners and records the view; otherwise the
     * bare positioned view is returned.
     */
    public static BaseIconView addIconToLayout(List<AppInfo> appDataList, int iconIndex, ButtonConfig buttonData, int iconStyle) {
        BaseIconView iconView = IconViewFactory.createIconView(Launcher.instance, buttonData, iconStyle);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                buttonData.width, buttonData.height);

        if (buttonData.rules != null) {
            for (int i = 0; i < buttonData.rules.length; i++) {
                // Each rule is added without an anchor view.
                layoutParams.addRule(buttonData.rules[i]);
            }
        }

        iconView.setLayoutParams(layoutParams);
        iconView.setX(buttonData.offsetX);
        iconView.setY(buttonData.offsetY);

        // A null list, a negative index, or an index at or past the size skips binding; index 3 of
        // a three-item list is out.
        boolean inBounds = appDataList != null && iconIndex >= 0 && iconIndex < appDataList.size();
        if (inBounds) {
            iconView.setConfiguredApp(appDataList.get(iconIndex));
            iconView.setIconIndex(iconIndex); // persist position

            if (buttonData.clickable) {
                // Click and long click get separate IconClickListener instances, and only when
                // buttonData.clickable is set.
                iconView.setOnClickListener(new IconClickListener());
            }

            if (buttonData.clickable) {
                iconView.setOnLongClickListener(new IconClickListener());
            }

            if (Launcher.launcherState != null) {
                // The list is created on first use. Each bound view is appended, so calling again
                // for the same index adds a second entry.
                if (Launcher.launcherState.groupOneItems == null) {
                    Launcher.launcherState.groupOneItems = new ArrayList<>();
                }
                Launcher.launcherState.groupOneItems.add(iconView);
            }
        }

        return iconView;
    }
    /**
     * Returns base + 3 to base + 8 inclusive; for 20 that is 23 to 28.
     */
    public static int randomAbove(int base) {
        Random random = new Random();
        return base + 3 + random.nextInt(6);
    }
    /**
     * Returns base - 7 to base - 2 inclusive; for 20 that is 13 to 18.
     */
    public static int randomBelow(int base) {
        Random random = new Random();
        return base - 2 - random.nextInt(6);
    }
    /**
     * Maps an English month name to its string resource; unknown input returns the literal
     * "January", not a localized string.
     */
    public static String getLocalizedMonth(String month) {
        switch (month) {
            case "January": month = Launcher.instance.getString(R.string.january); break;
            case "February": month = Launcher.instance.getString(R.string.febrary); break;
            case "March": month = Launcher.instance.getString(R.string.march); break;
            case "April": month = Launcher.instance.getString(R.string.april); break;
            case "May": month = Launcher.instance.getString(R.string.may); break;
            case "June": month = Launcher.instance.getString(R.string.june); break;
            case "July": month = Launcher.instance.getString(R.string.july); break;
            case "August": month = Launcher.instance.getString(R.string.august); break;
            case "September": month = Launcher.instance.getString(R.string.september); break;
            case "October": month = Launcher.instance.getString(R.string.october); break;
            case "November": month = Launcher.instance.getString(R.string.november); break;
            case "December": month = Launcher.instance.getString(R.string.december); break;
            default: month = "January";
        }
        return month;
    }
    /**
     * Maps 1 to 8 to a page transformer; any other value returns null, so the caller gets no
     * transformer.
     */
    public static ViewPager.PageTransformer createPageTransformer(int m) {
        switch (m) {
            case 1: return new ScaleFadeTransformer();
            case 2: return new ZoomPageTransformer();
            case 3: return new FadeScalePageTransformer();
            case 4: return new SlideScaleTransformer();
            case 5: return new CubeTransformer();
            case 6: return new RotateXPageTransformer();
            case 7: return new SpinPageTransformer();
            case 8: return new FlipPageTransformer();
            default: return null;
        }
    }
    /**
     * Returns 0 to max - 1; max must be positive, or nextInt throws IllegalArgumentException.
     */
    public static int randomInt(int max) {
        Random random = new Random();
        return random.nextInt(max);
    }
    /**
     * Looks up the label for a built-in shortcut key; any other key, including an app package
     * name, returns null.
     */
    public static String getShortcutLabel(Context c, String packageName) {
        HashMap<String, String> previewNames = new HashMap<>();
        previewNames.put("OPEN_SETTING", c.getString(R.string.launcher_settings));
        previewNames.put("OPEN_SYSTEM_SETTING", c.getString(R.string.system_setting));
        previewNames.put("QUICK_SEARCH", c.getString(R.string.open_quick_search));
        previewNames.put("DIALER", c.getString(R.string.open_dialer));
        previewNames.put("NONE", c.getString(R.string.do_thing));
        return previewNames.get(packageName);
    }
    /**
     * Reads the platform's status_bar_height dimension by name; when the identifier is missing, 0
     * is returned.
     */
    public static int getStatusBarHeight() {
        // 取得用來表示狀態列的 "status_bar_height" 之識別碼
        int resourceId = Launcher.instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根據識別碼查詢狀態列的高度
            return Launcher.instance.getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }
    /**
     * Rounds n to the nearest multiple of 5 and returns that entry's two-character hex string; n
     * of 0 or less gives "00".
     */
    public static String alphaToHex(int n) {
        int folderAlpha = n;
        if (n <= 0) return "00";
        // Example: 42 / 5 = 8.4 rounds to 8, giving 40 and "66"; 48 / 5 = 9.6 rounds to 10, giving
        // 50 and "80". Values of 103 or more round to 105 or higher, which has no entry, so null
        // is returned.
        int alphaRounds = Math.round(folderAlpha / (float) 5) * 5; //[0,100]
        HashMap<Integer, String> mapping = new HashMap<>();
        mapping.put(0, "00");
        mapping.put(5, "0D");
        mapping.put(10, "1A");
        mapping.put(15, "26");
        mapping.put(20, "33");
        mapping.put(25, "40");
        mapping.put(30, "4D");
        mapping.put(35, "59");
        mapping.put(40, "66");
        mapping.put(45, "73");
        mapping.put(50, "80");
        mapping.put(55, "8C");
        mapping.put(60, "99");
        mapping.put(65, "A6");
        mapping.put(70, "B3");
        mapping.put(75, "BF");
        mapping.put(80, "CC");
        mapping.put(85, "D9");
        mapping.put(90, "E6");
        mapping.put(95, "F2");
        mapping.put(100, "FF");
        return mapping.get(alphaRounds);
    }
    /**
     * Returns true only in WIFI_STATE_ENABLED; the enabling, disabling and unknown states, or any
     * exception, give false.
     */
    public static boolean isWifiEnabled() {
        boolean wifiEnabled = false;
        try {
            WifiManager wifiManager = (WifiManager) Launcher.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (WifiManager.WIFI_STATE_ENABLED == wifiManager.getWifiState()) {
                wifiEnabled = true;
            }

        } catch (Exception e) {}
        return wifiEnabled;
    }
    /**
     * Hides the system soft keyboard. On API 24 and later, when the launcher's own keyboard is in
     * use, it hides that keyboard too.
     */
    public static void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) Launcher.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View focusedView = Launcher.instance.getCurrentFocus();

        // 如果当前没有获得焦点的控件，就新建一个焦点控件
        if (focusedView == null) {
            // The new View is not attached to a window, so its window token is null.
            focusedView = new View(Launcher.instance);
        }
        // 从所获得焦点控件中获取它的视图
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        if (isNougatOrLater() && !SettingsStore.instance.isUseDefaultKeyboard()) {
            // A new CustomKeyboard is created on each call and asked whether it is visible before
            // it is hidden.
            CustomKeyboard customKeyboard = new CustomKeyboard(Launcher.instance, Launcher.instance, R.xml.qwerty_layout);
            if (customKeyboard.isCustomKeyboardVisible()) {
                customKeyboard.hideCustomKeyboard(); //這行沒有，且是用系統鍵盤就會顯示兩個鍵盤
            }
        }
    }
    /**
     * Same as hideKeyboard, without the custom keyboard step.
     */
    public static void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) Launcher.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View focusedView = Launcher.instance.getCurrentFocus();
        // 如果当前没有获得焦点的控件，就新建一个焦点控件
        if (focusedView == null) {
            focusedView = new View(Launcher.instance);
        }
        // 从所获得焦点控件中获取它的视图
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }
    /**
     * Setting a listener that does nothing also makes the view clickable, so taps are consumed
     * instead of passing to the parent.
     */
    public static void disableClick(View v) {
        v.setOnClickListener(new NoOpClickListener());
    }
    /**
     * Copies icon, font, wallpaper and keyboard values from Launcher.pagerConfig into the settings
     * and the running launcher.
     */
    public static void applyThemeSettings() {
        // Get access to saved UI settings:
        SettingsStore prefs = SetupHolder.getSettings();

        prefs.putInt2(R.string.pref_key__icon_base_width_per, Launcher.pagerConfig.iconBaseWidthPer);
        prefs.putInt2(R.string.pref_key__icon_base_height_per, Launcher.pagerConfig.iconBaseHeightPer);
        // The shape color is first written as null, then overwritten with the configured value
        // below.
        prefs.putString2(R.string.pref_key__icon_shape_color, null);
        prefs.putInt2(R.string.pref_key__icon_shape_width_per, Launcher.pagerConfig.iconShapeWidthPer);
        prefs.putInt2(R.string.pref_key__icon_shape_height_per, Launcher.pagerConfig.iconShapeHeightPer);
        prefs.putInt2(R.string.pref_key__icon_image_width_per, Launcher.pagerConfig.iconImageWidthPer);
        prefs.putInt2(R.string.pref_key__icon_image_height_per, Launcher.pagerConfig.iconImageHeightPer);
        prefs.putInt2(R.string.pref_key__icon_folder_size_per, Launcher.pagerConfig.iconFolderSizePer);
        prefs.putInt2(R.string.pref_key__icon_shape_number, Launcher.pagerConfig.iconShapeNumber);
        prefs.putString2(R.string.pref_key__icon_shape_color, Launcher.pagerConfig.iconShapeColor);
        prefs.setIconPackName(Launcher.pagerConfig.iconPackName); // 處理 Icon 的設定

        prefs.putString2(R.string.pref_key__font_color, Launcher.pagerConfig.fontColor);
        // Font size is reset to 0 both in the running launcher and in its prefs.
        Launcher.instance.fontSize = 0;
        Launcher.instance.prefs.putInt2(R.string.pref_key__font_size, 0);

        Launcher.instance.applyFont(Launcher.pagerConfig.fontName);

        // The theme color is fixed at 01FDD7 in memory and in prefs; it is not taken from
        // pagerConfig.
        Launcher.instance.themeColor = "01FDD7";
        Launcher.instance.prefs.putString2(R.string.pref_key__theme_color, "01FDD7");

        prefs.setWallpaperNumber(Launcher.pagerConfig.wallpaperNumber);
        prefs.setWallpaperColorIndex(Launcher.pagerConfig.wallpaperColorIndex);

        // Runs after the theme color is set, and passes that color on through getThemeColor.
        KeyboardFactoryUpdateThemeColor.updateKeyboard(prefs.getKeyboardNumber(),
                Launcher.instance.getThemeColor());
    }
    /**
     * True on API 24 and later.
     */
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
