package com.lw.highstylelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.about.MenuItem;
import app.about.SettingsAdapter;
import app.database.AppDatabase;
import app.util.AppListManager;
import app.util.AppState;
import app.util.SettingsStore;

/**
 * Starts the launcher as a new user would: Robolectric keeps the app's static singletons between
 * tests, so their stored settings, tables and lists are emptied first. Also the view finders, page
 * opener and touch helpers the tests share.
 */
public final class TestSupport {
    public static Launcher start() {
        return controller().get();
    }

    /**
     * Returns the controller rather than the activity, so a test can drive further lifecycle
     * steps.
     */
    public static ActivityController<Launcher> controller() {
        StartLauncher.installApps();
        // Wiping happens only once an earlier launch in this process has built the singletons.
        // commit, not apply, so the clear is written before the new Launcher reads settings.
        if (Launcher.instance != null) {
            SettingsStore.instance.prefs.edit().clear().commit();
            for (String table : new String[] {"TAB_APP_INFO", "TAB_APP_FOLDER", "TAB_HIDDEN_APPS", "TAB_LOCKED_APPS"}) {
                AppDatabase.instance.database.execSQL("delete from " + table);
            }
        }
        // Dropped so the next launch builds the app list and usage counts afresh.
        AppListManager.instance = null;
        AppState.usageCounts = null;
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        // Lets the work posted during launch run before a test looks at any view.
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views of this type in root's tree, root first. */
    public static <T> List<T> find(View root, Class<T> type) {
        return find(root, type, false);
    }

    /** As find(root, type); with shownOnly, views not VISIBLE are skipped with all they hold. */
    public static <T> List<T> find(View root, Class<T> type, boolean shownOnly) {
        List<T> found = new ArrayList<>();
        // A hidden root ends the walk, so views inside it are not listed even when they are
        // VISIBLE themselves.
        if (shownOnly && root.getVisibility() != View.VISIBLE) return found;
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            // Depth-first: each parent comes before its children, and children keep their order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type, shownOnly));
        }
        return found;
    }

    /** The views of this type on the page in front. */
    public static <T> List<T> find(Launcher l, Class<T> type) {
        return find(l.fragmentHolder, type);
    }

    /** The text view in root's tree reading text, or null. */
    public static TextView text(View root, String text) {
        for (TextView view : find(root, TextView.class)) if (text.equals(view.getText().toString())) return view;
        return null;
    }

    /** The text view reading text on the page in front, or null. */
    public static TextView text(Launcher l, String text) {
        return text(l.fragmentHolder, text);
    }

    /** As text(root, text), failing the test when no view reads text. */
    public static TextView requireText(View root, String text) {
        TextView view = text(root, text);
        if (view == null) throw new AssertionError("no text " + text);
        return view;
    }

    public static String string(int id) {
        return Launcher.instance.getString(id);
    }

    /** Opens a settings page by its key, as the rows of the settings panel do. */
    public static void open(Launcher l, String key) {
        // Only openScreen is called on this adapter, so the page opens as if its row had been
        // tapped; the empty item list is never shown.
        new SettingsAdapter(new ArrayList<MenuItem>(), l, l.screenWidth, l.getTypeface(), l.getFontSize(), l.screenWidth / 15,
                "FFFFFF", "282828", "D3D3D3", SettingsStore.instance, l.getThemeColor()).openScreen(key);
        idle();
    }

    public static void open(String key) {
        open(Launcher.instance, key);
    }

    /** Lays the window out (so list rows are bound) and idles. */
    public static void layout() {
        View d = Launcher.instance.getWindow().getDecorView();
        // Measures EXACTLY at the window's current size, so layout binds rows without resizing
        // anything.
        d.measure(View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(d.getHeight(), View.MeasureSpec.EXACTLY));
        d.layout(0, 0, d.getWidth(), d.getHeight());
        idle();
    }

    /** Taps the view, or else the nearest view holding it that listens to taps. */
    public static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    public static Intent started() {
        // Takes the next recorded start intent off the queue; null when none is left.
        return shadowOf(Launcher.instance).getNextStartedActivity();
    }

    /** A touch at (x, y) lifted at (x, toY) 20 ms later (a swipe when toY differs), then 600 ms pass. */
    public static void touch(View view, float x, float y, float toY) {
        long t = SystemClock.uptimeMillis();
        // All events share down time t, so the view reads them as one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (toY != y) {
            // One MOVE halfway between y and toY, at t + 10, gives the view a drag before the
            // lift.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, (y + toY) / 2, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, toY, 0));
        // The 600 ms lets delayed work the gesture posted run before the test checks results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** A touch at (x, y) held for holdMs, then idles. */
    public static void press(View view, float x, float y, long holdMs) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The looper clock advances while the finger is down, so long-press timeouts shorter than
        // holdMs fire before the lift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
