/*
 * Reacts to the Fahrenheit radio button in the unit dialog that UnitDialogClickListener builds.
 * When the button becomes checked and the network is up, it clears the Celsius button and writes
 * "F" to the static WeatherPage.tempUnit and to preferences. It then refreshes the launcher icons
 * and the weather card, removes the dialog overlay from dimLayer and resumes the banner ad. It
 * mirrors CelsiusCheckListener. The two clear each other by hand because each button sits inside
 * its own ActionButton rather than directly in the RadioGroup.
 */
package app.weather;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.util.AppLauncherUtils;

public final class FahrenheitCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final WeatherPage fragment;
    public final AppCompatRadioButton farenheitButton;
    public final AppCompatRadioButton celsiusButton;

    public FahrenheitCheckListener(WeatherPage fragment, AppCompatRadioButton farenheitButton, AppCompatRadioButton celsiusButton) {
        this.fragment = fragment;
        this.farenheitButton = farenheitButton;
        this.celsiusButton = celsiusButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Clearing this button (by hand from the Celsius listener) stores and closes nothing.
        if (!isChecked) return;
        // Offline, only a toast is shown: the button stays checked on screen, but tempUnit,
        // preferences and the dialog are left as they were.
        if (AppLauncherUtils.isNetworkConnected()) {
            if (farenheitButton.isChecked()) {
                // This clears the opposite button by hand. That fires the Celsius listener, which
                // returns at once because its button is now unchecked.
                celsiusButton.setChecked(false);
                WeatherPage.tempUnit = "F";
            } else {
                WeatherPage.tempUnit = "C";
            }
            fragment.tempUnitValue.setText(fragment.launcher.getString(R.string.fahrenheit));
            fragment.themeSettings.putString2(R.string.pref_key__temp_unit, WeatherPage.tempUnit);
            Launcher.instance.refreshIconState();
            WeatherPage.refreshCard(fragment);
            if (fragment.dimLayer != null) {
                if (fragment.notificationOverlay != null && fragment.notificationOverlay.getParent() == fragment.dimLayer) {
                    fragment.dimLayer.removeView(fragment.notificationOverlay);
                    fragment.notificationOverlay = null;
                }
            }
            fragment.clearDimLayer();
            Launcher.instance.resumeBannerAd();
        } else {
            Toast.makeText(fragment.launcher, fragment.launcher.getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
        }
    }

}
