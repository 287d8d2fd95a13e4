package app.weather;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import app.util.AppLauncherUtils;

/**
 * Handles toggling of the Celsius radio button in the unit dialog. It writes the unit to the
 * static tempUnit field and to preferences, then closes the dialog.
 */
public final class CelsiusCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final WeatherPage fragment;
    public final AppCompatRadioButton celsiusButton;
    public final AppCompatRadioButton farenheitButton;

    public CelsiusCheckListener(WeatherPage fragment, AppCompatRadioButton celsiusButton, AppCompatRadioButton farenheitButton) {
        this.fragment = fragment;
        this.celsiusButton = celsiusButton;
        this.farenheitButton = farenheitButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Clearing this button (by hand from the Fahrenheit listener) stores and closes nothing.
        if (!isChecked) return;
        // Without a network the check state still changes visually, but nothing is stored and only
        // a toast is shown.
        if (AppLauncherUtils.isNetworkConnected()) {
            if (celsiusButton.isChecked()) {
                // The buttons are not in one RadioGroup, so the other button must be cleared by
                // hand.
                farenheitButton.setChecked(false);
                WeatherPage.tempUnit = "C";
            } else {
                WeatherPage.tempUnit = "F";
            }
            fragment.tempUnitValue.setText(fragment.launcher.getString(R.string.celsius));
            fragment.themeSettings.putString2(R.string.pref_key__temp_unit, WeatherPage.tempUnit);
            Launcher.instance.refreshIconState();
            WeatherPage.refreshCard(fragment);
            if (fragment.dimLayer != null) {
                // The dialog is attached to dimLayer.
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
