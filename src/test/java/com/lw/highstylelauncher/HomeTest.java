/*
 * Robolectric tests of the launcher's home page. Each test starts a Launcher through TestSupport,
 * finds views in homeLayout by type, then drives them with clicks, touches, broadcasts or gesture
 * calls. It checks the intent that TestSupport.started reports, stored preferences, database rows
 * and the static Launcher.launcherState lists. The tests share static state: Launcher.instance,
 * Launcher.screenStack, Launcher.launcherState, AppState.lockedApps and AppDatabase.instance. A
 * test that changes such state, like the lock test, resets it itself. A null from started() is
 * read as "nothing was launched".
 */
package com.lw.highstylelauncher;

import static com.lw.highstylelauncher.TestSupport.find;
import static com.lw.highstylelauncher.TestSupport.started;
import static com.lw.highstylelauncher.TestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.view.View;
import android.view.WindowManager;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.database.AppDatabase;
import app.model.AppInfo;
import app.util.AppState;
import app.widget.BatteryView;
import app.widget.ClockView;
import app.widget.ConnectivityView;
import app.widget.DateWidgetView;
import app.widget.DialView;
import app.widget.GaugeView;
import app.widget.ListPanel;
import app.widget.OpenAppsView;
import app.widget.RingFrameView;
import app.widget.SpinnerView;
import app.widget.TrackView;
import iconview.BaseIconView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Returns every BaseIconView under homeLayout and fails the calling test unless exactly eleven
     * are found, so callers may index slots 0 through 10 without checking the size.
     */
    static List<BaseIconView> slots(Launcher launcher) {
        List<BaseIconView> slots = find(launcher.homeLayout, BaseIconView.class);
        assertEquals(11, slots.size());
        return slots;
    }

    /**
     * Registers a resolvable target for a bare intent with this action in the shadow package
     * manager, so a later launch of that action has an activity to resolve to. It reads
     * Launcher.instance, so it is called only after the launcher has started.
     */
    static void resolvable(String action) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Target";
        shadowOf(Launcher.instance.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
    }

    @Test
    public void homePageShowsWidgetsAndElevenSlots() {
        Launcher launcher = TestSupport.start();
        for (Class<? extends View> widget : List.of(RingFrameView.class, TrackView.class, GaugeView.class, ClockView.class,
                DateWidgetView.class, BatteryView.class, ConnectivityView.class, ListPanel.class, DialView.class,
                SpinnerView.class, OpenAppsView.class)) {
            // The widget's simple name is the failure message, so a missing or duplicated widget
            // is named in the report.
            assertEquals(widget.getSimpleName(), 1, find(launcher.homeLayout, widget).size());
        }
        for (BaseIconView slot : slots(launcher)) {
            assertNotNull(slot.getConfiguredApp().getLabel());
        }
        // Home must be pager page 0; the page-switch test relies on the drawer being page 1.
        assertSame(launcher.homeLayout, launcher.pager.getChildAt(0));
    }

    /**
     * Delegates to JUnit's assertSame; calls to assertSame in this class resolve to this method
     * rather than the static import.
     */
    static void assertSame(Object a, Object b) {
        org.junit.Assert.assertSame(a, b);
    }

    @Test
    public void firstStartStoresElevenInstalledAppsAndLaterStartsKeepTheLayout() {
        ActivityController<Launcher> first = TestSupport.controller();
        // The first start seeds the table with eleven rows, and the row for slot 0 holds the
        // package checked next.
        List<AppInfo> stored = AppDatabase.instance.getAppList();
        assertEquals(11, stored.size());
        assertEquals("com.google.android.calendar", stored.get(0).packageName);
        // The row is rewritten directly in SQL, past the launcher. A second activity can then show
        // the new package only by reading the layout back from the table, not by seeding it again.
        AppDatabase.instance.database.execSQL("update TAB_APP_INFO set PACKAGE_NAME = ?, COL_ACTIVITY_NAME = ? where ICON_NO = 0",
                new Object[] {"org.example.mail", "org.example.mail.Main"});
        // The first activity goes through pause, stop and destroy before a second one is built, so
        // the second runs as a later start over the same database.
        first.pause().stop().destroy();
        Launcher again = org.robolectric.Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals("org.example.mail", again.configuredApps.get(0).packageName);
        assertEquals("org.example.mail", slots(again).get(0).getPkgName());
    }

    @Test
    public void tapOnSlotStartsItsAppAndRecordsItAmongAtMostEightRecentApps() {
        Launcher launcher = TestSupport.start();
        List<BaseIconView> slots = slots(launcher);
        // Clicking a slot launches the explicit component formed from the slot's package and
        // activity name.
        slots.get(0).performClick();
        Intent started = started();
        assertEquals(new ComponentName(slots.get(0).getPkgName(), slots.get(0).getActivityName()), started.getComponent());
        assertTrue(launcher.prefs.getRecentApps().contains(slots.get(0).getActivityName()));
        // Eleven more clicks (twelve in all) must leave exactly eight "//"-separated entries, so
        // the recent list is capped at eight.
        for (BaseIconView slot : slots) slot.performClick();
        assertEquals(8, launcher.prefs.getRecentApps().split("//").length);
    }

    @Test
    public void lockedAppOpensTheLockScreenInsteadOfStarting() {
        Launcher launcher = TestSupport.start();
        BaseIconView slot = slots(launcher).get(1);
        // Locked entries are keyed as activity name, "##", package name.
        AppState.lockedApps = new HashSet<>();
        AppState.lockedApps.add(slot.getActivityName() + "##" + slot.getPkgName());
        slot.performClick();
        // The set is cleared before any assertion, so a failing assertion cannot leave the app
        // locked for later tests.
        AppState.lockedApps = new HashSet<>();
        assertNull(started());
        // Instead of a launch, the lock screen sits on top of screenStack and is the one child of
        // fragmentHolder.
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        assertEquals(1, launcher.fragmentHolder.getChildCount());
    }

    @Test
    public void widgetTapsOpenTheirSystemPages() {
        Launcher launcher = TestSupport.start();
        // Without these registrations the system actions would have no resolvable target in the
        // shadow package manager.
        resolvable("android.intent.action.SHOW_ALARMS");
        resolvable("android.intent.action.POWER_USAGE_SUMMARY");
        resolvable("android.settings.WIFI_SETTINGS");
        ClockView clock = find(launcher.homeLayout, ClockView.class).get(0);
        // Here touch gets the same y for its last two arguments, whereas the swipe test passes
        // values 300 apart.
        touch(clock, clock.getWidth() / 2f, clock.getHeight() / 2f, clock.getHeight() / 2f);
        assertEquals("android.intent.action.SHOW_ALARMS", started().getAction());
        BatteryView battery = find(launcher.homeLayout, BatteryView.class).get(0);
        touch(battery, battery.getWidth() / 2f, battery.getHeight() * 3 / 4f, battery.getHeight() * 3 / 4f);
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", started().getAction());
        ConnectivityView radios = find(launcher.homeLayout, ConnectivityView.class).get(0);
        // The point lies midway along the second line's x span and midway between the first and
        // second lines' y, inside the area that opens Wi-Fi settings.
        float x = (radios.line2EndX + radios.line2StartX) / 2f;
        float y = (radios.line1StartY + radios.line2StartY) / 2f;
        touch(radios, x, y, y);
        assertEquals("android.settings.WIFI_SETTINGS", started().getAction());
        DateWidgetView date = find(launcher.homeLayout, DateWidgetView.class).get(0);
        // A tap on the left tenth of the date widget launches the package the database test
        // expects in slot 0.
        touch(date, date.getWidth() / 10f, date.getHeight() / 2f, date.getHeight() / 2f);
        assertEquals("com.google.android.calendar", started().getComponent().getPackageName());
    }

    @Test
    public void swipesOnWidgetsRunTheStoredGestureShortcuts() {
        Launcher launcher = TestSupport.start();
        launcher.prefs.putString2(R.string.pref_key__swipe_up_shortcut, "DIALER");
        launcher.prefs.putString2(R.string.pref_key__swipe_down_shortcut, "OPEN_SYSTEM_SETTING");
        BatteryView battery = find(launcher.homeLayout, BatteryView.class).get(0);
        // The touch runs from the bottom edge to 300 px higher, an upward swipe, which runs the
        // stored swipe-up DIALER shortcut.
        touch(battery, battery.getWidth() / 2f, battery.getHeight(), battery.getHeight() - 300);
        assertEquals(Intent.ACTION_DIAL, started().getAction());
        ClockView clock = find(launcher.homeLayout, ClockView.class).get(0);
        // From y 0 down to 300 is a downward swipe, mapped to OPEN_SYSTEM_SETTING.
        touch(clock, clock.getWidth() / 2f, 0, 300);
        assertEquals(android.provider.Settings.ACTION_SETTINGS, started().getAction());
        launcher.prefs.putString2(R.string.pref_key__double_tap_shortcut, "NONE");
        // With the double-tap shortcut set to NONE, neither gesture code 5 nor 3 may launch
        // anything.
        launcher.runGestureShortcut(5);
        launcher.runGestureShortcut(3);
        assertNull(started());
    }

    @Test
    public void pageSwitchButtonShowsTheDrawerPage() {
        Launcher launcher = TestSupport.start();
        OpenAppsView row = find(launcher.homeLayout, OpenAppsView.class).get(0);
        View pageSwitch = null;
        // The switch is the row child that is not a BaseIconView; if there were several, the loop
        // would keep the last.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (!(row.getChildAt(i) instanceof BaseIconView)) pageSwitch = row.getChildAt(i);
        }
        pageSwitch.performClick();
        assertEquals(1, launcher.pager.getCurrentItem());
    }

    @Test
    public void spinnerTurnsUnlessSwitchedOff() {
        Launcher launcher = TestSupport.start();
        SpinnerView spinner = find(launcher.homeLayout, SpinnerView.class).get(0);
        assertNotNull(spinner.getAnimation());
        assertTrue(Launcher.launcherState.spinnerViews.contains(spinner));
        // onResult(false) must stop the spinner by clearing its animation.
        spinner.onResult(false);
        assertNull(spinner.getAnimation());
        launcher.prefs.putBoolean2(R.string.pref_key__animation_status, false);
        launcher.showHome();
        // The spinner is looked up again after showHome rebuilds the home page with the animation
        // preference off.
        assertFalse(find(launcher.homeLayout, SpinnerView.class).get(0).spinning);
    }

    @Test
    public void themeAndWifiChangesReachTheHomeViews() {
        Launcher launcher = TestSupport.start();
        GaugeView gauge = find(launcher.homeLayout, GaugeView.class).get(0);
        launcher.setThemeColor("FF0000");
        // One setThemeColor call both updates the gauge text and persists the colour in
        // preferences.
        assertEquals("FF0000", gauge.text);
        assertEquals("FF0000", launcher.prefs.getString2(R.string.pref_key__theme_color, null));
        ConnectivityView radios = find(launcher.homeLayout, ConnectivityView.class).get(0);
        launcher.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        // The broadcast is handled on the main looper, so it must be idled before the label is
        // checked.
        TestSupport.idle();
        assertEquals(radios.wifiName + " : " + radios.offText, radios.wifiLabel);
    }

    @Test
    public void clockAndBatteryFollowTheTimeTickAndBatteryBroadcasts() {
        Launcher launcher = TestSupport.start();
        ClockView clock = find(launcher.homeLayout, ClockView.class).get(0);
        // A placeholder that cannot match the HH:MM pattern, so the assertion passes only if the
        // tick rewrote the text.
        clock.timeText = "--:--";
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        TestSupport.idle();
        assertTrue(clock.timeText.matches("\\d\\d:\\d\\d"));

        BatteryView battery = find(launcher.homeLayout, BatteryView.class).get(0);
        // The capacity comes from the shadow BatteryManager property; the broadcast carries no
        // extras, so the level text must come from that property.
        shadowOf((BatteryManager) launcher.getSystemService(android.content.Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 37);
        launcher.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        TestSupport.idle();
        assertEquals("37%", battery.levelText);
    }

    @Test
    public void windowShowsTheWallpaperBehindHome() {
        Launcher launcher = TestSupport.start();
        assertTrue((launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0);
        // The wallpaper flag alone is not enough; mainLayout must have no background, or it would
        // cover the wallpaper.
        assertNull(launcher.mainLayout.getBackground());
    }

    @Test
    public void homeListsHoldOneHomesViewsAfterReturningHome() {
        Launcher launcher = TestSupport.start();
        int registered = Launcher.launcherState.listeners.size();
        // Two HOME intents re-enter home. The listener count must not grow, and each list must
        // hold exactly one home's views: eleven slots, one panel and one spinner.
        for (int i = 0; i < 2; i++) launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertEquals(registered, Launcher.launcherState.listeners.size());
        assertEquals(11, Launcher.launcherState.groupOneItems.size());
        assertEquals(1, Launcher.launcherState.listPanels.size());
        assertEquals(1, Launcher.launcherState.spinnerViews.size());
    }

    @Test
    public void chosenFontShowsOnHomeAfterBack() {
        Launcher launcher = TestSupport.start();
        TestSupport.open(launcher, "FONT_TYPE");
        ((View) TestSupport.requireText(launcher.fragmentHolder, "DejaVuSerif").getParent()).performClick();
        launcher.onBackPressed();
        // Back must empty the screen stack, returning to home.
        assertTrue(Launcher.screenStack.isEmpty());
        assertSame(launcher.getTypeface(), find(launcher.homeLayout, ClockView.class).get(0).typeface);
        assertSame(launcher.getTypeface(), find(launcher.homeLayout, ListPanel.class).get(0).typeface);
    }
}
