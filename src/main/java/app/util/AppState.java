package app.util;

import java.util.HashMap;
import java.util.HashSet;

import android.view.View;

/**
 * Static state shared across the application.
 */
public final class AppState {

    /**
     * Set elsewhere. Nothing here reads it or writes it.
     */
    public static boolean firstRun;

    public static boolean darkMode;

    public static HashMap<String, Integer> usageCounts;

    public static HashSet<String> pinnedPackages;

    /**
     * Static, so it lives as long as the process does, not as long as any one activity.
     */
    public static View sharedRef;

    public static boolean initialized;

    public static boolean locked;
}
