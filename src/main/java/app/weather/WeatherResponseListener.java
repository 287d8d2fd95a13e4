/*
 * Applies the last fetched weather JSON when its button is clicked, then closes the dim-layer
 * dialog. It reads the city, condition and temperature from fragment.lastWeatherJson. It saves
 * them in preferences together with min and max values from randomBelow and randomAbove and the
 * current time. It then refreshes the launcher icons and rebuilds the weather card and city
 * button. The dialog closes and the banner ad resumes even when the JSON is empty or fails to
 * parse.
 */
package app.weather;

import android.view.View;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.AppLauncherUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherResponseListener implements View.OnClickListener {

    public final WeatherPage fragment;

    public WeatherResponseListener(WeatherPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.lastWeatherJson.equals("")) {
            try {
                // Every read comes before any write, so a JSONException here leaves all
                // preferences as they were.
                JSONObject jsonObject = new JSONObject(fragment.lastWeatherJson);
                String city = jsonObject.get("name").toString();
                String cond = ((JSONObject) jsonObject.getJSONArray("weather").get(0)).get("main").toString();
                // getInt truncates a decimal temperature, so 21.7 is stored as 21.
                int temp = ((JSONObject) jsonObject.get("main")).getInt("temp");
                int tempMin = AppLauncherUtils.randomBelow(temp);
                int tempMax = AppLauncherUtils.randomAbove(temp);
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String dateString = formatter.format(date.getTime());
                fragment.themeSettings.putString2(R.string.pref_key__temp_city, city);
                fragment.themeSettings.putString2(R.string.pref_key__temp_condition, cond);
                fragment.themeSettings.putInt2(R.string.pref_key__temp_current, temp);
                fragment.themeSettings.putInt2(R.string.pref_key__temp_min, tempMin);
                fragment.themeSettings.putInt2(R.string.pref_key__temp_max, tempMax);
                // Setting the last-call time to now restarts the two-hour window that
                // RefreshClickListener checks before fetching again.
                fragment.themeSettings.putString2(R.string.pref_key__temp_last_new_call_time, dateString);
                fragment.themeSettings.setLastRefreshTime(dateString);
                // Each of the six days gets its own randomBelow and randomAbove call on the same
                // current temperature.
                fragment.themeSettings.setDay1Min(AppLauncherUtils.randomBelow(temp));
                fragment.themeSettings.setDay2Min(AppLauncherUtils.randomBelow(temp));
                fragment.themeSettings.setDay3Min(AppLauncherUtils.randomBelow(temp));
                fragment.themeSettings.setDay4Min(AppLauncherUtils.randomBelow(temp));
                fragment.themeSettings.setDay5Min(AppLauncherUtils.randomBelow(temp));
                fragment.themeSettings.setDay6Min(AppLauncherUtils.randomBelow(temp));
                fragment.themeSettings.setDay1Max(AppLauncherUtils.randomAbove(temp));
                fragment.themeSettings.setDay2Max(AppLauncherUtils.randomAbove(temp));
                fragment.themeSettings.setDay3Max(AppLauncherUtils.randomAbove(temp));
                fragment.themeSettings.setDay4Max(AppLauncherUtils.randomAbove(temp));
                fragment.themeSettings.setDay5Max(AppLauncherUtils.randomAbove(temp));
                fragment.themeSettings.setDay6Max(AppLauncherUtils.randomAbove(temp));
                Launcher.instance.refreshIconState();
                // The card at index 0 and the city button at index 1 are replaced only if a view
                // already sits at that index. Both are rebuilt after the preference writes above.
                if (fragment.contentLayout2 != null) {
                    if (fragment.contentLayout2.getChildAt(0) != null) {
                        fragment.contentLayout2.removeViewAt(0);
                        fragment.contentLayout2.addView(fragment.createWeatherCard(), 0);
                    }
                }
                if (fragment.settingsContainer.getChildAt(1) != null) {
                    fragment.settingsContainer.removeViewAt(1);
                    fragment.settingsContainer.addView(fragment.createCityButton(), 1);
                }
                if (fragment.lastRefreshValue != null)
                    fragment.lastRefreshValue.setText(fragment.themeSettings.getLastRefreshTime());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This also runs after an empty or failed parse, so the dialog closes either way.
        fragment.clearDimLayer();
        Launcher.instance.resumeBannerAd();
    }
}
