/*
 * Click handler for the set-default row: it clears the saved changed flag for its type, using the
 * same keys ChangeAppOverlay.isDefaultChanged reads, then returns to home.
 */
package app.ui.changeapp;

import android.view.View;

import com.lw.highstylelauncher.R;

import app.util.AppLauncherUtils;
import app.util.SetupHolder;

public final class SetDefaultClickListener implements View.OnClickListener {
    private final String type;
    public SetDefaultClickListener(String type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // An unrecognised type writes nothing but still returns home; a null type throws
        // NullPointerException from the switch.
        switch (type) {
            case "CLOCK":
                SetupHolder.getSettings().putBoolean2(R.string.pref_key__is_default_clock_changed, false);
                break;
            case "CALENDER":
                SetupHolder.getSettings().putBoolean2(R.string.pref_key__is_default_calender_changed, false);
                break;
            case "MEMORY":
                SetupHolder.getSettings().putBoolean2(R.string.pref_key__is_default_memory_changed, false);
                break;
            case "BATTERY":
                SetupHolder.getSettings().putBoolean2(R.string.pref_key__is_default_battery_changed, false);
                break;
            case "MAP":
                SetupHolder.getSettings().putBoolean2(R.string.pref_key__is_default_map_changed, false);
                break;
            case "BRIGHTNESS":
                SetupHolder.getSettings().putBoolean2(R.string.pref_key__is_default_brightness_changed, false);
                break;
        }
        // Once the flag is false, the next overlay for this type shows only the change-app row in
        // the shorter popup.
        AppLauncherUtils.clearToHome();
    }
}
