package app.util;

import java.util.HashMap;
import java.util.HashSet;

import android.view.View;

/**
 * Static state shared across the application.
 */
public final class AppState {

    /**
     * Whether the soft keyboard shows, as KeyboardVisibilityListener last saw it.
     */
    public static boolean keyboardShown;

    /**
     * Set before the hidden-apps page is built again from within, so that build skips the device
     * credential prompt once.
     */
    public static boolean skipHiddenAppsPrompt;

    public static HashMap<String, Integer> usageCounts;

    public static HashSet<String> lockedApps;

    /**
     * Static, so it lives as long as the process does, not as long as any one activity.
     */
    public static View sharedRef;

    public static boolean initialized;

    public static boolean locked;
}
