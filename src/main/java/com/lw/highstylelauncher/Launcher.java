package com.lw.highstylelauncher;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.MobileAds;
import com.lw.highstylelauncher.utils.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.database.AppDatabase;
import app.drawer.AppDrawerPanel;
import app.homescreen.LauncherScreen;
import app.label.LabelTarget;
import app.launcher.listeners.AdsInitListener;
import app.launcher.listeners.ConsentResultHandler;
import app.launcher.listeners.KeyboardVisibilityListener;
import app.launcher.listeners.LauncherMenuClickListener;
import app.launcher.listeners.LayoutReadyListener;
import app.launcher.listeners.PagerChangeListener;
import app.model.AppInfo;
import app.util.AppLauncherUtils;
import app.util.AppListManager;
import app.util.AppState;
import app.util.DragState;
import app.util.LauncherHelper;
import app.util.PageGuard;
import app.util.SettingsStore;
import app.util.SetupHolder;
import app.util.ViewRefresher;
import consent.ConsentManager;

/**
 * The home-screen activity: a pager with the home page, and over it the holder that shows one page
 * at a time (the keys of the pages opened on top of each other are kept in screenStack).
 */
public class Launcher extends AppCompatActivity {
    public static Launcher instance;
    /** Keys of the pages shown in fragmentHolder, the top one shown. */
    public static final Stack<String> screenStack = new Stack<>();
    /** Runs the app-list tasks on the main thread, in order. */
    public static final ExecutorService executor = new MainThreadExecutor();
    public static final ViewRefresher launcherState = ViewRefresher.instance;
    /** The default theme preset that AppLauncherUtils.applyThemeSettings writes back. */
    public static final PagerConfig pagerConfig = new PagerConfig();

    public String appPackageName;
    public String packageName;
    public String checkKey;
    public String databaseName = "launcher.db";
    public String appVersion;
    // The project's encoded link and mail texts (read through TextCodec) are not in this tree.
    public String encryptedKeyOne = "";
    public String encryptedKeyTwo = "";
    public String encryptedKeyThree = "";
    public String encryptedKeyFour = "";

    public SettingsStore prefs;
    public int screenWidth;
    public int screenHeight;
    public int margin;
    public int iconWidth;
    /** The scale of a pinch on the home page; 0 or 1 at rest. */
    public float scaleFactor;
    public String themeColor;
    public int fontSize;
    public String fontColor;
    public int iconStyle;
    public int iconSize;
    public String iconColor;
    public Typeface typeface;
    public String selectedListType;
    public boolean notificationEnabled;

    public FrameLayout mainLayout;
    public FrameLayout fragmentHolder;
    public FrameLayout overlayHolder;
    public CustomViewPager pager;
    public RelativeLayout homeLayout;
    public RelativeLayout drawerLayout;
    public List<AppInfo> configuredApps = new ArrayList<>();
    /** The page shown now that wants the back and home keys first (see onBackPressed). */
    public PageGuard currentPage;
    /** The app drawer page of the pager. */
    public AppDrawerPanel homePage;
    public ConsentManager consentManager;
    public final AtomicBoolean mobileAdsInitFlag = new AtomicBoolean(false);
    /** Set when the font changed under a page: home is built again once Back reaches it. */
    public boolean homeOutdated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        screenStack.clear();
        appPackageName = getPackageName();
        packageName = getPackageName();
        checkKey = getPackageName();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = info.versionName;
        } catch (Exception e) {
            appVersion = "";
        }
        DisplayMetrics metrics = getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        margin = screenWidth / 20;
        iconWidth = screenWidth / 6;
        iconSize = screenWidth / 60;

        prefs = SettingsStore.instance;
        SetupHolder.instance = new LauncherHelper(this);
        AppState.lockedApps = AppDatabase.instance.getLockedApps();
        themeColor = prefs.getString2(R.string.pref_key__theme_color, "01FDD7");
        fontSize = prefs.getInt2(R.string.pref_key__font_size, 0);
        fontColor = prefs.getString2(R.string.pref_key__font_color, "FFFFFF");
        iconStyle = prefs.getIconShapeNumber();
        iconColor = prefs.getIconShapeColor();
        typeface = prefs.getTypeface();
        selectedListType = prefs.getString2(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
        // Badges show the number when the notification type is "badge count", else only a dot.
        notificationEnabled = prefs.getNotificationType();

        mainLayout = new FrameLayout(this);
        pager = new CustomViewPager(this);
        // The views that pages over home hide and show again.
        DragState.dragView = pager;
        AppState.sharedRef = pager;
        fragmentHolder = new FrameLayout(this);
        overlayHolder = new FrameLayout(this);
        mainLayout.addView(pager);
        mainLayout.addView(fragmentHolder);
        mainLayout.addView(overlayHolder);
        setContentView(mainLayout);
        pager.addOnPageChangeListener(new PagerChangeListener(this));
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
        setPagerStyle(prefs.getPagerAnimationNumber());
        drawerLayout = new RelativeLayout(this);
        homePage = new AppDrawerPanel(drawerLayout);
        showHome();
        // After "Restart" (pref_key__reload_list) the labels and icons are read again, not taken from the cache.
        if (prefs.getBoolean2(R.string.pref_key__reload_list, false)) {
            prefs.putBoolean2(R.string.pref_key__reload_list, false);
            AppListManager.getInstance(this).labelCache.clear();
            AppListManager.getInstance(this).iconCache.clear();
        }
        refreshAppList();
        IntentFilter radios = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        radios.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(radioReceiver, radios);
        IntentFilter clockAndBattery = new IntentFilter(Intent.ACTION_TIME_TICK);
        clockAndBattery.addAction(Intent.ACTION_TIME_CHANGED);
        clockAndBattery.addAction(Intent.ACTION_DATE_CHANGED);
        clockAndBattery.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        clockAndBattery.addAction(Intent.ACTION_BATTERY_CHANGED);
        clockAndBattery.addAction(Intent.ACTION_POWER_CONNECTED);
        clockAndBattery.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(clockReceiver, clockAndBattery);
        consentManager = new ConsentManager(this);
        consentManager.gatherConsent(new ConsentResultHandler(this));
        // Until the terms are accepted they show over home at every start.
        if (prefs.isTermConditionDialogOpen()) new app.clicks.TermsPanel().show();
    }

    /** Shows Wi-Fi and Bluetooth being switched on or off on the home widget. */
    public final BroadcastReceiver radioReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                launcherState.updateBottomLabel(state == WifiManager.WIFI_STATE_ENABLED);
            } else {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                launcherState.updateTopLabel(state == BluetoothAdapter.STATE_ON);
            }
        }
    };

    /** Keeps the home clock and date to the time, and the battery widget to the battery. */
    public final BroadcastReceiver clockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The widgets' own refresh tasks read the value again and redraw an attached view.
            if (Intent.ACTION_BATTERY_CHANGED.equals(action) || Intent.ACTION_POWER_CONNECTED.equals(action)
                    || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                if (launcherState.batteryView != null) {
                    new app.widget.BatteryRefresher((app.widget.BatteryView) launcherState.batteryView).run();
                }
                return;
            }
            if (launcherState.clockView != null) {
                new app.widget.ClockRefresher((app.widget.ClockView) launcherState.clockView).run();
            }
            if (launcherState.dateWidgetView != null) {
                new app.widget.RefreshTask((app.widget.DateWidgetView) launcherState.dateWidgetView).run();
            }
        }
    };

    @Override
    protected void onDestroy() {
        unregisterReceiver(radioReceiver);
        unregisterReceiver(clockReceiver);
        super.onDestroy();
    }

    /**
     * Reads the home slots from the database. On the first start there are none: the first eleven
     * installed apps (again from the first if fewer are installed) are stored as the slots.
     */
    public void loadHomeLayout() {
        configuredApps = AppDatabase.instance.getAppList();
        if (configuredApps != null) return;
        List<AppInfo> installed = AppListManager.getInstance(this).queryApps(getPackageManager());
        configuredApps = new ArrayList<>();
        if (installed.isEmpty()) return;
        for (int i = 0; i < 11; i++) configuredApps.add(installed.get(i % installed.size()));
        AppDatabase.instance.saveAllApps(configuredApps, this, prefs);
        configuredApps = AppDatabase.instance.getAppList();
    }

    /** Builds the home page from the stored layout and shows the pager on it, with the drawer. */
    public void showHome() {
        currentPage = null;
        homeOutdated = false;
        // The views of the home built before are let go; the new home's views register afresh.
        launcherState.listeners = null;
        launcherState.groupOneItems = null;
        launcherState.listPanels = null;
        launcherState.spinnerViews = null;
        loadHomeLayout();
        homeLayout = new LauncherScreen(this, this, prefs).buildView();
        final List<View> pages = new ArrayList<>();
        pages.add(homeLayout);
        pages.add(drawerLayout);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setVisibility(View.VISIBLE);
        pager.setAlpha(1f);
    }

    /** Closes the page on top; the one under it is built again from its key, or home shows. */
    public void popScreen() {
        overlayHolder.removeAllViews();
        fragmentHolder.removeAllViews();
        currentPage = null;
        if (!screenStack.isEmpty()) screenStack.pop();
        if (screenStack.isEmpty()) {
            AppLauncherUtils.setTransparentBars();
            if (homeOutdated) showHome();
            return;
        }
        String key = screenStack.pop();
        if (key.equals("SETTING")) {
            AppLauncherUtils.openSettingsPage();
        } else if (key.equals("SETTING_LOCKED_APP_VIEW")) {
            AppLauncherUtils.showPage(new app.passcode.ChangePasswordDialog().buildView(), key);
        } else if (key.equals("HIDDEN_APP")) {
            AppLauncherUtils.showPage(new app.launcher.menu.HiddenAppsView().buildView(), key);
        } else if (key.equals("WALLPAPER")) {
            AppLauncherUtils.showPage(new app.wallpaper.WallpaperPickerPage().createView(), key);
        } else if (key.equals("IMAGEPICKER")) {
            AppLauncherUtils.showPage(new app.gallery.picker.FolderPickerPage().buildView(), key);
        } else if (key.equals("GESTURE")) {
            AppLauncherUtils.showPage(new app.gesture.GestureSettingsPage().buildView(), key);
        } else if (key.equals("APPLY_KEYBOARD")) {
            AppLauncherUtils.showPage(new keyboard.settings.KeyboardSettingsFragment().buildView(), key);
        } else if (key.equals("NOTIFICATION")) {
            AppLauncherUtils.showPage(new notify.NotificationSettingsPage().createView(), key);
        } else if (key.equals("VOICE_ASSISTANT")) {
            voice.VoiceAssistantPage.settingsMenu().openScreen("VOICE");
        } else {
            // A page that can't be built again from its key (a dialog over home) leads home.
            AppLauncherUtils.clearToHome();
        }
    }

    @Override
    public void onBackPressed() {
        if (currentPage != null && currentPage.onBackKey()) return;
        if (!screenStack.isEmpty() || overlayHolder.getChildCount() > 0) {
            popScreen();
        } else if (pager.getCurrentItem() != 0) {
            pager.setCurrentItem(0);
        }
    }

    /** The home key while the launcher is shown: the open page may handle it, else home shows. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)) {
            if (currentPage != null && currentPage.onHomeKey()) return;
            AppLauncherUtils.clearToHome();
            pager.setCurrentItem(0);
        }
    }

    /** Runs the shortcut chosen on the gesture settings page: 1 swipe down, 2 swipe up, 5 double tap. */
    public void runGestureShortcut(int gesture) {
        int key;
        if (gesture == 1) key = R.string.pref_key__swipe_down_shortcut;
        else if (gesture == 2) key = R.string.pref_key__swipe_up_shortcut;
        else if (gesture == 5) key = R.string.pref_key__double_tap_shortcut;
        else return;
        String shortcut = prefs.getString2(key, "OPEN_SETTING");
        try {
            if (shortcut.equals("OPEN_SETTING")) {
                AppLauncherUtils.openSettingsPage();
            } else if (shortcut.equals("OPEN_SYSTEM_SETTING")) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            } else if (shortcut.equals("DIALER")) {
                startActivity(new Intent(Intent.ACTION_DIAL));
            } else if (shortcut.equals("QUICK_SEARCH")) {
                openQuickSearch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The quick search page, with the system keyboard up for its field. */
    public void openQuickSearch() {
        ui.search.SearchController search = new ui.search.SearchController();
        AppLauncherUtils.showPage(search.buildView(), "QUICK_SEARCH");
        search.searchField.requestFocus();
        ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .showSoftInput(search.searchField, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }

    /** Dims the home page under the launcher menu; a tap on the dim area restores it. */
    public void dimPager() {
        overlayHolder.removeAllViews();
        FrameLayout dim = new FrameLayout(this);
        dim.setBackgroundColor(Color.parseColor("#B3000000"));
        dim.setOnClickListener(new LauncherMenuClickListener(this));
        overlayHolder.addView(dim, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The menu: theme colour, wallpaper and settings; a choice closes the menu first.
        android.widget.LinearLayout menu = new android.widget.LinearLayout(this);
        menu.setOrientation(android.widget.LinearLayout.VERTICAL);
        int[] words = {R.string.themeColor, R.string.wallpaper, R.string.settings};
        View.OnClickListener[] items = {new app.launcher.listeners.SettingClickListener(this),
                new app.launcher.listeners.WallpaperClickListener(this), new app.launcher.listeners.ActionClickListener()};
        for (int i = 0; i < items.length; i++) {
            android.widget.TextView row = new android.widget.TextView(this);
            row.setText(getString(words[i]));
            row.setGravity(android.view.Gravity.CENTER);
            row.setPadding(0, margin, 0, margin);
            AppLauncherUtils.styleText(row, 18, fontSize, "FFFFFF", typeface, Typeface.NORMAL);
            final View.OnClickListener item = items[i];
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    restorePager();
                    item.onClick(view);
                }
            });
            menu.addView(row, new android.widget.LinearLayout.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dim.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        pager.setAlpha(0.5f);
    }

    public void restorePager() {
        overlayHolder.removeAllViews();
        pager.setAlpha(1f);
    }

    /** Lays the screen out again once a menu over it closes. */
    public void refreshLayout() {
        mainLayout.requestLayout();
    }

    /** Shows the stored weather and other home values again. */
    public void refreshIconState() {
        launcherState.refreshGroupTwo();
    }

    /** Loads the installed apps again (after apps were hidden or shown). */
    public void refreshAppList() {
        SetupHolder.getAppManager().loadApps(null);
    }

    /** Shows the icons again after the icon pack changed. */
    public void reloadIcons() {
        PageGuard page = currentPage;
        showHome();
        currentPage = page;
        refreshAppList();
    }

    public void setPagerStyle(int number) {
        pager.setPageTransformer(false, AppLauncherUtils.createPageTransformer(number));
    }

    public void applyFont(String fontName) {
        prefs.setFontName(fontName);
        prefs.putString2(R.string.pref_key__typeface, fontName);
        typeface = prefs.getTypeface();
        homeOutdated = true;
    }

    public String getNotificationColor() {
        return prefs.getString2(R.string.pref_key__notification_color, "FF0000");
    }

    /** Sets the picked image, cropped to the screen, as the wallpaper. */
    public void startCrop(Uri uri) {
        try {
            Bitmap image = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
            float scale = Math.max((float) screenWidth / image.getWidth(), (float) screenHeight / image.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale), Math.round(image.getHeight() * scale), true);
            Bitmap cropped = Bitmap.createBitmap(scaled, (scaled.getWidth() - screenWidth) / 2, (scaled.getHeight() - screenHeight) / 2, screenWidth, screenHeight);
            WallpaperManager.getInstance(this).setBitmap(cropped);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Clears all of the launcher's data (settings, home layout, lists). */
    public void resetAppData() {
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
    }

    public void recreateActivity() {
        recreate();
    }

    /** Called as a settings page opens. */
    public void onPageOpened() {
        loadBannerAd();
    }

    public String getThemeColor() {
        return themeColor;
    }

    /** Stores the theme colour and paints the home views registered with launcherState in it. */
    public void setThemeColor(String color) {
        themeColor = color;
        prefs.putString2(R.string.pref_key__theme_color, color);
        if (launcherState.listeners != null) {
            for (Object view : launcherState.listeners) ((LabelTarget) view).setLabel(color);
        }
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getFontSize() {
        return fontSize;
    }

    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public String getSelectedAppListType() {
        return selectedListType;
    }

    /**
     * 241 is the device credential asked for by the hidden-apps page: confirmed while the page's
     * protection is off, it turns the protection on; refused while it is on, the page is left.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 25 is the system image picker of the gallery row (API 33+): the image becomes the wallpaper.
        if (requestCode == 25 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startCrop(data.getData());
        }
        if (requestCode == 241) {
            if (resultCode == RESULT_OK && !prefs.isHiddenAppLockDone()) {
                prefs.setHiddenAppLockDone(true);
                android.widget.Toast.makeText(this, getString(R.string.passSet), android.widget.Toast.LENGTH_SHORT).show();
            } else if (resultCode != RESULT_OK && prefs.isHiddenAppLockDone()
                    && !screenStack.isEmpty() && screenStack.peek().equals("HIDDEN_APP")) {
                popScreen();
            }
        }
        // 1004 is the system uninstall screen: once an app is removed, the app list is loaded again.
        if (requestCode == 1004 && resultCode == RESULT_OK) {
            refreshAppList();
        }
        // 1005 is the device credential asked for by the reset row: confirmed, the data is cleared.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            AppLauncherUtils.clearToHome();
            resetAppData();
        }
        // The phrase heard by the speech recognizer goes to the voice page that asked for it.
        if (requestCode == voice.VoiceAssistantPage.SPEECH_REQUEST && resultCode == RESULT_OK && data != null
                && voice.VoiceAssistantPage.active != null) {
            voice.VoiceAssistantPage.active.onSpeechResult(
                    data.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS));
        }
    }

    /** 24 is the storage permission asked for by the gallery row: once granted, the folder page shows. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 24 && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            AppLauncherUtils.showPage(new app.gallery.picker.FolderPickerPage().buildView(), "IMAGEPICKER");
        }
    }

    /**
     * Package of the store page the remove-ads row opens. No other package is known to this
     * build, so it is the launcher's own.
     */
    public String getProPackageName() {
        return packageName;
    }

    /**
     * Each return to home: the daily wallpaper, and one more count towards the rate prompt (not
     * while a page or panel is open over home).
     */
    @Override
    protected void onResume() {
        super.onResume();
        changeWallpaperDaily();
        if (screenStack.isEmpty() && overlayHolder.getChildCount() == 0) AppLauncherUtils.checkAppRater();
    }

    /**
     * While "Change wallpaper daily" is on, the first time home shows on a new day the next
     * wallpaper of the picker's grid (1 to 152) is set, in the stored colour and brightness.
     */
    public void changeWallpaperDaily() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int today = now.get(java.util.Calendar.YEAR) * 1000 + now.get(java.util.Calendar.DAY_OF_YEAR);
        if (!prefs.getBoolean2(R.string.pref_key__wallpaper_change, false)
                || prefs.getInt2(R.string.pref_key__wallpaper_change_day, 0) == today) return;
        prefs.putInt2(R.string.pref_key__wallpaper_change_day, today);
        final app.wallpaper.WallpaperApplyPage page = new app.wallpaper.WallpaperApplyPage();
        page.initTheme();
        page.mode = prefs.getWallpaperNumber() % 152 + 1;
        page.style = prefs.getWallpaperColorIndex();
        page.brightness = prefs.getWallpaperBrightness();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                app.wallpaper.WallpaperApplyPage.renderWallpaper(page, Launcher.this);
            }
        });
    }

    // The ads services are not part of this build (see stubs/): the banner slot stays empty.
    public void initMobileAds() {
        MobileAds.initialize(this, new AdsInitListener());
    }

    public void loadBannerAd() {
    }

    public void hideBannerAd() {
    }

    public void resumeBannerAd() {
    }

    public void showInterstitialAd() {
    }

    /** The default theme preset. */
    public static final class PagerConfig {
        public int iconBaseWidthPer = 20;
        public int iconBaseHeightPer = 20;
        public int iconShapeWidthPer = 100;
        public int iconShapeHeightPer = 100;
        public int iconImageWidthPer = 100;
        public int iconImageHeightPer = 100;
        public int iconFolderSizePer = 100;
        public int iconShapeNumber = 1;
        public int wallpaperNumber = 24;
        public int wallpaperColorIndex = 0;
        public String iconShapeColor = "FF0000";
        public String iconPackName = "com.lw.highstylelauncher";
        public String fontColor = "FFFFFF";
        public String fontName = "fonts/Alata-Regular.ttf";
    }

    /** An executor that runs each task on the main thread, after the ones before it. */
    static final class MainThreadExecutor extends AbstractExecutorService {
        final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }

        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return new ArrayList<>();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return false;
        }
    }
}
