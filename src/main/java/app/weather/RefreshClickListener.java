/*
 * Handles the weather refresh button. Online, it compares the stored time of the last real request
 * with the time two hours ago. If that request is older, or if either time fails to parse, it
 * starts a WeatherFetchTask for the saved city and rebuilds the card. Otherwise it only records a
 * new refresh time and shows the progress overlay for five seconds. Offline it shows a snackbar
 * instead.
 */
package app.weather;

import android.os.Handler;
import android.view.View;

import com.lw.highstylelauncher.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.AppLauncherUtils;

public final class RefreshClickListener implements View.OnClickListener {

    public final WeatherPage fragment;

    public RefreshClickListener(WeatherPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppLauncherUtils.isNetworkConnected()) {
            String lastCall = fragment.themeSettings.getString2(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
            boolean makeNewCall = false;
            // A new request is only made when the last one is more than two hours old
            try {
                SimpleDateFormat formatDatabase = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.HOUR, -2);
                Date twoHourBack1 = calendar.getTime();
                SimpleDateFormat formatTwoHourBack1 = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                // Formatting and then parsing again drops the milliseconds, so both dates are
                // compared to the whole second in the same pattern as the stored string.
                Date twoHourBack2 = formatDatabase.parse(formatTwoHourBack1.format(twoHourBack1));
                Date date = formatDatabase.parse(lastCall);
                // The test is strictly greater. With a last call at 09:00, a click at 12:00 gives
                // 10:00 and fetches, while a click at 10:30 gives 08:30 and does not fetch.
                if (twoHourBack2 != null && twoHourBack2.compareTo(date) > 0) {
                    makeNewCall = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                makeNewCall = true;
            }

            if (makeNewCall) {
                String savedCity = fragment.themeSettings.getTempCity();
                fragment.new WeatherFetchTask(true, false).execute(savedCity);

                if (fragment.contentLayout2 != null) {
                    // The card is replaced only if contentLayout2 already has a first child; an
                    // empty layout gets no card.
                    if (fragment.contentLayout2.getChildAt(0) != null) {
                        fragment.contentLayout2.removeViewAt(0);
                        fragment.contentLayout2.addView(fragment.createWeatherCard(), 0);
                    }
                }

            } else {
                Date dateNew = Calendar.getInstance().getTime();
                SimpleDateFormat dateJson = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String dateTime = dateJson.format(dateNew);
                fragment.themeSettings.setLastRefreshTime(dateTime);

                if (fragment.progressOverlay != null)
                    fragment.progressOverlay.setVisibility(View.VISIBLE);

                // inSearchMode stays true until the delayed runnable clears it. The overlay is
                // hidden and the shown time updated only after 5000 ms.
                fragment.inSearchMode = true;
                Handler gesturesHandler = new Handler();
                gesturesHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (fragment.progressOverlay != null) {
                            fragment.progressOverlay.setVisibility(View.GONE);
                            fragment.inSearchMode = false;
                            fragment.lastRefreshValue.setText(dateTime);
                        }
                    }
                }, 5 * 1000);
            }
        } else {
            String toastMsg = fragment.launcher.getString(R.string.connectToInternet);
            AppLauncherUtils.showSnackbar(fragment.contentLayout2, toastMsg, fragment.themeColor);
        }
    }
}
