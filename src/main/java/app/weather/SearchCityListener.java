/*
 * Starts a city search on click. The input text goes into the static WeatherPage.cityName. If it
 * is non-empty, the keyboard and search controls are hidden and a WeatherFetchTask runs for that
 * name; otherwise a toast asks for a city.
 */
package app.weather;

import android.view.View;
import android.widget.Toast;

import com.lw.highstylelauncher.R;

import app.util.AppLauncherUtils;

public final class SearchCityListener implements View.OnClickListener {

    public final WeatherPage fragment;

    public SearchCityListener(WeatherPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WeatherPage.cityName = fragment.cityInput.getText().toString();
        // The input is not trimmed, so spaces alone count as a name.
        if (!WeatherPage.cityName.equals("")) {
            AppLauncherUtils.hideKeyboard();
            fragment.searchButton.setVisibility(View.GONE);
            fragment.searchResultLayout.setVisibility(View.GONE);
            fragment.new WeatherFetchTask(false, true).execute(WeatherPage.cityName);
        } else {
            Toast.makeText(fragment.launcher, fragment.launcher.getString(R.string.enterCityName), Toast.LENGTH_SHORT).show();
        }
    }
}
