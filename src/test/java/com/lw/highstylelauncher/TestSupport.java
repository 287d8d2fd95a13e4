package com.lw.highstylelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.database.AppDatabase;
import app.util.AppListManager;
import app.util.AppState;
import app.util.SettingsStore;

/**
 * Starts the launcher as a new user would: Robolectric keeps the app's static singletons between
 * tests, so their stored settings, tables and lists are emptied first.
 */
public final class TestSupport {
    public static Launcher start() {
        return controller().get();
    }

    public static ActivityController<Launcher> controller() {
        StartLauncher.installApps();
        if (Launcher.instance != null) {
            SettingsStore.instance.prefs.edit().clear().commit();
            for (String table : new String[] {"TAB_APP_INFO", "TAB_APP_FOLDER", "TAB_HIDDEN_APPS", "TAB_LOCKED_APPS"}) {
                AppDatabase.instance.database.execSQL("delete from " + table);
            }
        }
        AppListManager.instance = null;
        AppState.usageCounts = null;
        Launcher.launcherState.listeners = null;
        Launcher.launcherState.groupOneItems = null;
        Launcher.launcherState.listPanels = null;
        Launcher.launcherState.spinnerViews = null;
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
