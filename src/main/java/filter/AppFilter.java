package filter;

import android.content.Context;
import android.util.Base64;

import com.lw.highstylelauncher.Launcher;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import app.model.AppInfo;
import app.util.SettingsStore;
import app.util.SetupHolder;

/**
 * The recent-apps list. AppLauncherUtils.launchApp writes it to the recent-apps preference, newest
 * first, as records "label##package##activity//" (the label in base64); an app's key there is
 * "activity##package", as AppInfo.getKey().
 */
public final class AppFilter {

    /** The most records the recent list holds: the launched app and seven older ones. */
    public static final int RECENT_COUNT = 8;

    /** The apps of the list that are in the recent list, most recent first. */
    public static List<AppInfo> filterApps(Context context, List<AppInfo> apps) {
        // Records whose app is no longer in the list are skipped.
        return recentApps(SetupHolder.getSettings().getRecentApps(), apps);
    }

    /** The apps offered by the quick search while its text is empty: the recent apps. */
    public static List<AppInfo> getSuggestedApps(Launcher launcher, SettingsStore settings) {
        return recentApps(settings.getRecentApps(), SetupHolder.getAppManager().apps);
    }

    /** The recent apps, most recent first, as the memory-boost page shows them. */
    public static List<AppInfo> getAppList(Launcher launcher, SettingsStore settings) {
        return recentApps(settings.getRecentApps(), SetupHolder.getAppManager().apps);
    }

    /**
     * Fills the rebuilt recent records up to RECENT_COUNT with installed apps that are neither
     * among the kept records nor hidden, in the order of the app list.
     */
    public static void mergeRecent(Set<String> keptKeys, StringBuilder records, Set<String> hiddenKeys) {
        List<AppInfo> apps = SetupHolder.getAppManager().apps;
        int count = keptKeys.size();
        // The count starts at the kept records, so the total stays at RECENT_COUNT or below. For
        // example, 5 kept records allow at most 3 more.
        for (int i = 0; apps != null && i < apps.size() && count < RECENT_COUNT; i++) {
            AppInfo app = apps.get(i);
            // An app is counted only when its record was actually written.
            if (!keptKeys.contains(app.getKey()) && (hiddenKeys == null || !hiddenKeys.contains(app.getKey()))
                    && appendRecord(records, app)) {
                count++;
            }
        }
    }

    /**
     * After the home tiles are stored: while nothing was launched yet, the recent list starts with
     * the apps of the home tiles (folders left out), up to RECENT_COUNT.
     */
    public static void onAppListSaved(List<AppInfo> tiles, SettingsStore settings) {
        String recent = settings.getRecentApps();
        // This only seeds an empty list; a value of blanks also counts as empty.
        if ((recent != null && !recent.trim().isEmpty()) || tiles == null) {
            return;
        }
        StringBuilder records = new StringBuilder();
        Set<String> added = new HashSet<>();
        for (int i = 0; i < tiles.size() && added.size() < RECENT_COUNT; i++) {
            AppInfo tile = tiles.get(i);
            // Folders are left out because a record needs one package and activity.
            if ("FOLDER".equals(tile.tileType)) {
                continue;
            }
            // A tile that appears twice is recorded once.
            if (!added.contains(tile.getKey()) && appendRecord(records, tile)) {
                added.add(tile.getKey());
            }
        }
        if (records.length() > 0) {
            settings.setRecentApps(records.toString());
        }
    }

    /** Appends the app's record as launchApp writes it; false when a name is missing. */
    private static boolean appendRecord(StringBuilder records, AppInfo app) {
        String label = app.getLabel();
        if (label == null || label.trim().isEmpty() || app.packageName == null || app.activityName == null) {
            return false;
        }
        // recentApps never reads the label back; only the package and activity fields are matched.
        records.append(new String(Base64.encode(label.getBytes(), Base64.DEFAULT)));
        records.append("##").append(app.packageName).append("##").append(app.activityName).append("//");
        return true;
    }

    /** The apps of the list whose keys the records hold, in the records' order. */
    private static LinkedList<AppInfo> recentApps(String records, List<AppInfo> apps) {
        LinkedList<AppInfo> recent = new LinkedList<>();
        if (records == null || apps == null) {
            return recent;
        }
        for (String record : records.split("//")) {
            String[] fields = record.split("##");
            // Pieces that don't split into exactly three fields are skipped.
            if (fields.length != 3) {
                continue;
            }
            // The record stores package then activity, but the key is "activity##package", as
            // AppInfo.getKey() builds it.
            String key = fields[2] + "##" + fields[1];
            for (AppInfo app : apps) {
                // The first app with the key wins, so each record adds at most one app.
                if (key.equals(app.getKey())) {
                    recent.add(app);
                    break;
                }
            }
        }
        return recent;
    }
}
