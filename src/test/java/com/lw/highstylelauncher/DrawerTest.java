/*
 * Robolectric tests of the app drawer and quick search on a 360x640dp xhdpi screen, i.e. 720x1280
 * pixels. Each test starts the launcher through TestSupport, opens the drawer page and drives it
 * with synthetic presses at points computed from the views' own fields (cell sizes, button rects,
 * row heights). Results are checked through the intents the shadow activity records, the
 * screenStack, stored preferences and adapter contents. Static AppState fields (lockedApps,
 * usageCounts) are set inside tests and reset afterwards. install adds apps to the shadow package
 * manager before or during a test.
 */
package com.lw.highstylelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lw.highstylelauncher.TestSupport.find;
import static com.lw.highstylelauncher.TestSupport.press;
import static com.lw.highstylelauncher.TestSupport.requireText;
import static com.lw.highstylelauncher.TestSupport.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.drawer.AppDrawerPanel;
import app.grid.SectionGridView;
import app.launcher.AppIconView;
import app.launcher.SearchBarView;
import app.list.SectionListView;
import app.model.AppInfo;
import app.util.AppState;
import app.widget.BatteryView;
import ui.search.SearchController;

/**
 * Native graphics lets views draw into real bitmaps, as the draw calls in these tests do.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrawerTest {
    /**
     * Moves the pager to page 1 without animation, idles pending work and draws the search box
     * once into a 100-pixel-high bitmap; tests call this before tapping any searchBox rect.
     */
    static AppDrawerPanel drawer(Launcher launcher) {
        launcher.pager.setCurrentItem(1, false);
        TestSupport.idle();
        AppDrawerPanel drawer = launcher.homePage;
        drawer.searchBox.draw(new Canvas(Bitmap.createBitmap(launcher.screenWidth, 100, Bitmap.Config.ARGB_8888)));
        return drawer;
    }

    /**
     * Presses the rect's centre for 10 ms, far below the system long-press timeout, so it counts
     * as a tap.
     */
    static void tap(SearchBarView bar, android.graphics.RectF button) {
        press(bar, button.centerX(), button.centerY(), 10);
    }

    /** The grid of the drawer's section with this letter, laid out in the recycler. */
    static SectionGridView section(AppDrawerPanel drawer, String letter) {
        // Only sections the recycler has laid out are found; a missing letter fails with that
        // letter as the message.
        for (SectionGridView grid : find(drawer.allAppsRecycler, SectionGridView.class)) {
            if (grid.sectionLabel.equals(letter)) return grid;
        }
        throw new AssertionError(letter);
    }

    static void touchCell(SectionGridView grid, int index, long holdMs) {
        // Cells are in rows of four: index 6 is column 2, row 1, pressed at leftOffset + 2.5
        // cellWidth across and 1.5 cellHeight down.
        press(grid, grid.leftOffset + (index % 4 + 0.5f) * grid.cellWidth, (index / 4 + 0.5f) * grid.cellHeight, holdMs);
    }

    static List<String> labels(List<?> apps) {
        List<String> labels = new ArrayList<>();
        // Each element is cast to AppInfo, so any other element type throws ClassCastException.
        for (Object app : apps) labels.add(((AppInfo) app).getLabel());
        return labels;
    }

    static List<String> letters(AppDrawerPanel drawer) {
        List<String> letters = new ArrayList<>();
        // sectionItems holds raw HashMaps, with the letter under SECTION_ALPHABET and the
        // section's apps under SECTION_LIST.
        for (Object section : drawer.sectionItems) letters.add((String) ((HashMap) section).get("SECTION_ALPHABET"));
        return letters;
    }

    static List<String> drawnTexts(View view) {
        final List<String> texts = new ArrayList<>();
        // A Canvas subclass records the strings passed to drawText, in draw order, instead of
        // drawing them; the view must already have a size, since the bitmap is created from its
        // width and height.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void pageSwitchOpensTheDrawerWithAllAppsInLetterSections() {
        Launcher launcher = TestSupport.start();
        app.widget.OpenAppsView row = find(launcher.homeLayout, app.widget.OpenAppsView.class).get(0);
        // Clicks each child of the open-apps row that is not an app icon; afterwards the pager is
        // expected on page 1, the drawer.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (!(row.getChildAt(i) instanceof iconview.BaseIconView)) row.getChildAt(i).performClick();
        }
        TestSupport.idle();
        AppDrawerPanel drawer = launcher.homePage;
        assertEquals(1, launcher.pager.getCurrentItem());
        assertEquals(StartLauncher.APPS.length, drawer.allApps.size());
        assertEquals(List.of("C", "M", "N", "P", "S"), letters(drawer));
        assertEquals(List.of("Calendar", "Camera", "Chrome", "Clock"), labels(section(drawer, "C").items));
        // Once the list is shown, the loading view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, drawer.loadingView.getVisibility());
        assertEquals(View.VISIBLE, drawer.allAppsLayout.getVisibility());
    }

    @Test
    public void sectionsFollowTheFirstLetterOfEachLabel() {
        Launcher launcher = TestSupport.start();
        AppDrawerPanel drawer = launcher.homePage;
        List<AppInfo> apps = new ArrayList<>();
        // Labels starting with a digit share '#', the empty label gets '.', and letters are
        // grouped case-insensitively under the upper-case letter; within A the input order alarm,
        // Atlas, apps is kept, not sorted.
        for (String label : new String[] {"1Password", "9Gag", "", "alarm", "Atlas", "bank", "apps"}) {
            apps.add(new AppInfo(0, label, "p." + label, "p." + label + ".Main", "ICON", null, null));
        }
        drawer.setAppList(apps);
        assertEquals(List.of("#", ".", "A", "B"), letters(drawer));
        assertEquals(List.of("alarm", "Atlas", "apps"), labels((List<?>) ((HashMap) drawer.sectionItems.get(2)).get("SECTION_LIST")));
        // An empty list leaves the four previous sections in place.
        drawer.setAppList(new ArrayList<AppInfo>());
        assertEquals(4, drawer.sectionItems.size());
    }

    @Test
    public void listChoiceIsStoredAndKeptAfterARestartAndRefreshLoadsNewApps() {
        Launcher launcher = TestSupport.start();
        AppDrawerPanel drawer = drawer(launcher);
        // The list button stores LIST_TYPE and swaps in ListAppAdapter at once, so no
        // SectionGridView remains in the recycler.
        tap(drawer.searchBox, drawer.searchBox.listRect);
        assertEquals("LIST_TYPE", launcher.prefs.getString2(R.string.pref_key__selected_app_list_type, null));
        assertTrue(drawer.allAppsRecycler.getAdapter() instanceof app.list.ListAppAdapter);
        assertEquals(0, find(drawer.allAppsRecycler, SectionGridView.class).size());
        SectionListView rows = find(drawer.allAppsRecycler, SectionListView.class).get(0);
        assertEquals(List.of("Calendar", "Camera", "Chrome", "Clock"), labels(rows.items));
        // 1.5 row heights down hits the second row of section C, Camera, whose package is then
        // started.
        press(rows, rows.labelLeft, rows.rowHeight * 1.5f, 10);
        assertEquals("com.android.camera2", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());

        // A second activity reads the stored choice back, so its drawer starts with the list
        // adapter.
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        TestSupport.idle();
        assertTrue(again.homePage.allAppsRecycler.getAdapter() instanceof app.list.ListAppAdapter);
        drawer = drawer(again);
        tap(drawer.searchBox, drawer.searchBox.gridRect);
        assertEquals("GRID_TYPE", again.prefs.getString2(R.string.pref_key__selected_app_list_type, null));
        assertTrue(drawer.allAppsRecycler.getAdapter() instanceof app.grid.SectionAdapter);

        // The app is installed after the drawer loaded, so it shows only after the refresh button;
        // DOWN and UP are sent 10 ms apart by hand.
        install("Weather");
        long t = SystemClock.uptimeMillis();
        float x = drawer.searchBox.refreshRect.centerX(), y = drawer.searchBox.refreshRect.centerY();
        drawer.searchBox.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        drawer.searchBox.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The loading view is visible right after the tap; idling runs the reload, which appends
        // the new app after the original ones and hides the loader.
        assertEquals(View.VISIBLE, drawer.loadingView.getVisibility());
        TestSupport.idle();
        assertEquals(StartLauncher.APPS.length + 1, drawer.allApps.size());
        assertEquals("Weather", labels(drawer.allApps).get(StartLauncher.APPS.length));
        assertEquals(View.INVISIBLE, drawer.loadingView.getVisibility());
    }

    /** Installs a launchable app "org.example.<label>" with this label. */
    static void install(String label) {
        // The package is org.example plus the lower-cased label, e.g. org.example.weather; the
        // activity is that package plus .Main.
        String pkg = "org.example." + label.toLowerCase();
        ComponentName name = new ComponentName(pkg, pkg + ".Main");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(name);
        // A MAIN/LAUNCHER filter makes the activity launchable, and its label is set as the
        // non-localized label of the package's first activity.
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(name, filter);
        pm.getInternalMutablePackageInfo(pkg).activities[0].nonLocalizedLabel = label;
    }

    @Test
    public void searchFiltersByLabelAndClearingShowsTheRecentApps() {
        Launcher launcher = TestSupport.start();
        AppDrawerPanel drawer = drawer(launcher);
        // Starting the first app of N also makes it the head of the recent list shown when search
        // opens.
        touchCell(section(drawer, "N"), 0, 10);
        assertEquals("org.example.notes", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());

        SearchBarView bar = drawer.searchBox;
        tap(bar, bar.searchRect);
        assertTrue(bar.searchOpen);
        assertEquals(View.VISIBLE, drawer.recentAppsLayout.getVisibility());
        assertEquals("Notes", ((AppInfo) drawer.recentAppsAdapter.apps.get(0)).getLabel());
        // Matching ignores case: MA gives Mail and Maps, and zz leaves the adapter empty.
        bar.searchEditText.setText("MA");
        assertEquals(List.of("Mail", "Maps"), labels(drawer.recentAppsAdapter.apps));
        bar.searchEditText.setText("zz");
        assertEquals(0, drawer.recentAppsAdapter.getItemCount());
        bar.searchEditText.setText("chr");
        // The recycler is measured and laid out by hand so its icon views exist to be pressed.
        drawer.recentAppsRecycler.measure(0, 0);
        drawer.recentAppsRecycler.layout(0, 0, launcher.screenWidth, launcher.screenHeight);
        AppIconView chrome = find(drawer.recentAppsRecycler, AppIconView.class).get(0);
        // The point is the icon's centre: half the icon offset plus half the inner size across,
        // the badge radius plus half the inner size down.
        press(chrome, chrome.iconOffset / 2f + chrome.innerSize / 2f, chrome.badgeRadius + chrome.innerSize / 2f, 10);
        assertEquals("com.android.chrome", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());

        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // Clearing the text brings the recent list back with Notes first; closing and reopening
        // search then puts the app launched from search ahead of Notes.
        tap(bar, bar.clearRect);
        assertEquals("", bar.searchEditText.getText().toString());
        assertEquals("Notes", labels(drawer.recentAppsAdapter.apps).get(0));
        tap(bar, bar.backRect);
        assertFalse(bar.searchOpen);
        assertEquals(View.VISIBLE, drawer.allAppsLayout.getVisibility());
        assertEquals(View.INVISIBLE, drawer.recentAppsLayout.getVisibility());
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        tap(bar, bar.searchRect);
        assertEquals(List.of("Chrome", "Notes"), labels(drawer.recentAppsAdapter.apps).subList(0, 2));
    }

    @Test
    public void letterOfTheFastScrollerScrollsToItsSection() {
        for (String label : new String[] {"Books", "Drive", "Files", "Gmail", "Keep", "Translate", "Weather", "YouTube"}) {
            install(label);
        }
        Launcher launcher = TestSupport.start();
        AppDrawerPanel drawer = drawer(launcher);
        app.launcher.AlphabetFastScroller scroller = drawer.alphabetIndex;
        scroller.draw(new Canvas(Bitmap.createBitmap(scroller.getWidth(), scroller.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = scroller.getWidth() - scroller.rightMargin / 2f;
        // Letters are sectionHeight apart from scrollOffset, and x is the middle of the right
        // margin; with the eight installed apps the letters are B C D F G K M N P S T W Y, so 5.5
        // heights hits K, section 5, and 0.5 hits the first.
        press(scroller, x, scroller.scrollOffset + scroller.sectionHeight * 5.5f, 10);
        assertEquals("K", ((HashMap) drawer.sectionItems.get(5)).get("SECTION_ALPHABET"));
        assertEquals(5, drawer.allAppsLayoutManager.findFirstVisibleItemPosition());
        press(scroller, x, scroller.scrollOffset + scroller.sectionHeight * 0.5f, 10);
        assertEquals(0, drawer.allAppsLayoutManager.findFirstVisibleItemPosition());
        // A touch at (1, 1), far left of the letter strip, is not consumed.
        assertFalse(scroller.onTouch(scroller, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }

    @Test
    public void tapStartsTheAppUnlessLockedAndLongPressOffersAppInfo() {
        Launcher launcher = TestSupport.start();
        AppDrawerPanel drawer = drawer(launcher);
        // Index 2 of C is started by its full component; index 3 is then locked by an
        // activity##package key, so the lock screen opens instead.
        touchCell(section(drawer, "C"), 2, 10);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main"), started.getComponent());

        AppState.lockedApps = new HashSet<>(List.of("com.android.deskclock.DeskClock##com.google.android.deskclock"));
        touchCell(section(drawer, "C"), 3, 10);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        // Reset at once, since lockedApps is static and read by later taps and tests.
        AppState.lockedApps = new HashSet<>();

        drawer = drawer(launcher);
        // Held 700 ms, past the long-press timeout, so the app options dialog opens instead of the
        // app.
        touchCell(section(drawer, "C"), 1, 700);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("APP_LIST_DIALOG", Launcher.screenStack.peek());
        requireText(launcher.fragmentHolder, "Camera");
        ((View) requireText(launcher.fragmentHolder, launcher.getString(R.string.appInfo)).getParent()).performClick();
        // App info starts the system details page for the pressed app's package and empties the
        // screen stack.
        started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.android.camera2", started.getDataString());
        assertTrue(Launcher.screenStack.isEmpty());
    }

    @Test
    public void uninstallAsksTheSystemOrThePinAndTheRemovedAppLeavesTheList() {
        Launcher launcher = TestSupport.start();
        AppDrawerPanel drawer = drawer(launcher);
        AppState.lockedApps = new HashSet<>(List.of("org.example.maps.Main##org.example.maps"));
        // Maps is locked, so its uninstall option opens the lock screen and starts nothing.
        touchCell(section(drawer, "M"), 1, 700);
        ((View) requireText(launcher.fragmentHolder, launcher.getString(R.string.uninstallApp)).getParent()).performClick();
        AppState.lockedApps = new HashSet<>();
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        drawer = drawer(launcher);
        touchCell(section(drawer, "M"), 0, 700);
        ((View) requireText(launcher.fragmentHolder, launcher.getString(R.string.uninstallApp)).getParent()).performClick();
        // For an unlocked app, uninstall is started for a result with request code 1004 and its
        // activity##package key is stored.
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1004, request.requestCode);
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.intent.getAction());
        assertEquals("package:org.example.mail", request.intent.getDataString());
        assertEquals("org.example.mail.Main##org.example.mail",
                launcher.prefs.getString2(R.string.pref_key__pack_activity_name, null));

        // A cancelled result keeps Mail listed; after the package is removed from the shadow
        // package manager, RESULT_OK reloads the list without it.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        assertTrue(labels(launcher.homePage.allApps).contains("Mail"));
        shadowOf(launcher.getPackageManager()).removeActivity(new ComponentName("org.example.mail", "org.example.mail.Main"));
        shadowOf(launcher.getPackageManager()).removePackage("org.example.mail");
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, null);
        TestSupport.idle();
        assertFalse(labels(launcher.homePage.allApps).contains("Mail"));
        assertEquals(List.of("Maps", "Messages", "Music"), labels(section(drawer(launcher), "M").items));
    }

    @Test
    public void badgesShowTheNotificationCounts() {
        Launcher launcher = TestSupport.start();
        AppDrawerPanel drawer = drawer(launcher);
        // usageCounts maps a package to its badge number, drawn only while notificationEnabled is
        // true; the grid draws the letter, then the labels, with the count drawn just before the
        // label of the app it belongs to.
        AppState.usageCounts = new HashMap<>();
        AppState.usageCounts.put("com.android.chrome", 3);
        launcher.notificationEnabled = true;
        SectionGridView grid = section(drawer, "C");
        assertEquals(List.of("C", "Calendar", "Camera", "3", "Chrome", "Clock"), drawnTexts(grid));
        assertEquals(3, grid.items.get(2).notificationCount);
        launcher.notificationEnabled = false;
        assertFalse(drawnTexts(grid).contains("3"));

        tap(drawer.searchBox, drawer.searchBox.listRect);
        launcher.notificationEnabled = true;
        SectionListView list = find(drawer.allAppsRecycler, SectionListView.class).get(0);
        assertEquals(List.of("C", "Calendar", "Camera", "3", "Chrome", "Clock"), drawnTexts(list));
        // With usageCounts null the list draws no count even with notifications on.
        AppState.usageCounts = null;
        assertFalse(drawnTexts(list).contains("3"));
    }

    @Test
    public void quickSearchGestureShowsSuggestionsThenAtMostEightMatches() {
        install("Weather");
        Launcher launcher = TestSupport.start();
        // With QUICK_SEARCH as the swipe-up action, a touch on the battery widget opens quick
        // search with the suggested apps, eight of them.
        launcher.prefs.putString2(R.string.pref_key__swipe_up_shortcut, "QUICK_SEARCH");
        BatteryView battery = find(launcher.homeLayout, BatteryView.class).get(0);
        touch(battery, battery.getWidth() / 2f, battery.getHeight() - 5, 5);
        assertEquals("QUICK_SEARCH", Launcher.screenStack.peek());
        SearchController search = (SearchController) launcher.currentPage;
        assertEquals(8, search.adapter.getItemCount());
        assertEquals(labels(filter.AppFilter.getSuggestedApps(launcher, launcher.prefs)), labels(search.adapter.items));
        assertEquals(View.VISIBLE, search.resultContainer.getVisibility());

        search.searchField.setText("E");
        // A one-letter query is also capped at eight results.
        assertEquals(8, search.adapter.getItemCount());
        search.searchField.setText("ma");
        assertEquals(List.of("Mail", "Maps"), labels(search.adapter.items));
        assertEquals(View.VISIBLE, search.clearButton.getVisibility());
        // No match hides the result container; back keeps quick search open, while the search icon
        // closes it.
        search.searchField.setText("zz");
        assertEquals(View.GONE, search.resultContainer.getVisibility());
        launcher.onBackPressed();
        assertEquals("QUICK_SEARCH", Launcher.screenStack.peek());
        search.searchIcon.performClick();
        assertTrue(Launcher.screenStack.isEmpty());

        launcher.openQuickSearch();
        search = (SearchController) launcher.currentPage;

        search.searchField.setText("ma");
        search.resultList.measure(0, 0);
        search.resultList.layout(0, 0, launcher.screenWidth, launcher.screenHeight);
        // The second row of the ma results, Maps, is launched and quick search closes.
        search.resultList.getChildAt(1).performClick();
        assertEquals("org.example.maps", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(Launcher.screenStack.isEmpty());
    }
}
