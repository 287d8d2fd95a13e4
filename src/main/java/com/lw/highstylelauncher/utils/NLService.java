package com.lw.highstylelauncher.utils;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.lw.highstylelauncher.Launcher;

import java.util.HashMap;
import java.util.HashSet;

import app.util.AppState;

/**
 * The notification listener the user grants access to on the notification settings page. It keeps
 * AppState.usageCounts (package name -> number of notifications shown) up to date, and the icons
 * draw that number as a badge.
 */
public class NLService extends NotificationListenerService {

    /** Keys of the notifications shown now, per package; an updated notification keeps its key. */
    public static final HashMap<String, HashSet<String>> shownKeys = new HashMap<>();

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // Cleared on every connect so keys from an earlier connection don't linger. The active
        // notifications rebuild the set.
        shownKeys.clear();
        // A failed query leaves the set empty, and the counts are still written.
        try {
            StatusBarNotification[] active = getActiveNotifications();
            if (active != null) {
                for (StatusBarNotification sbn : active) {
                    add(sbn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateCounts();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // A repost under the same key is an update. The set ignores it, so the count doesn't grow.
        add(sbn);
        updateCounts();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        HashSet<String> keys = shownKeys.get(sbn.getPackageName());
        if (keys != null) {
            keys.remove(sbn.getKey());
            // Empty packages are dropped, so they vanish from the counts instead of showing 0.
            if (keys.isEmpty()) {
                shownKeys.remove(sbn.getPackageName());
            }
        }
        updateCounts();
    }

    public static void add(StatusBarNotification sbn) {
        HashSet<String> keys = shownKeys.get(sbn.getPackageName());
        if (keys == null) {
            keys = new HashSet<>();
            shownKeys.put(sbn.getPackageName(), keys);
        }
        keys.add(sbn.getKey());
    }

    /** Writes the per-package counts to AppState.usageCounts and redraws the icons. */
    public static void updateCounts() {
        // A fresh map is built and then swapped in, so usageCounts is never seen half filled.
        HashMap<String, Integer> counts = new HashMap<>();
        for (String pkg : shownKeys.keySet()) {
            counts.put(pkg, shownKeys.get(pkg).size());
        }
        AppState.usageCounts = counts;
        refreshIcons();
    }

    /** Redraws the home icons and the app drawer, so badges show the current counts and style. */
    public static void refreshIcons() {
        // Notifications can arrive while the launcher is gone. Then only the counts change.
        if (Launcher.instance == null || Launcher.instance.isDestroyed()) {
            return;
        }
        Launcher.launcherState.refreshGroupOne();
        if (Launcher.launcherState.appDrawer != null) {
            Launcher.launcherState.appDrawer.refreshAdapter();
        }
    }
}
