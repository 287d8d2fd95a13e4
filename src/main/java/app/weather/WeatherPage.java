/*
 * Builds the weather page from stored settings and fetches weather for a city over HTTP.
 * createView stacks a weather card and three settings rows in a scroll view, then adds a loading
 * overlay and an empty dimLayer that later carries the city and unit dialogs. WeatherFetchTask
 * asks the server for a city in metric units and parses the name, condition and temperature from
 * the JSON. In search mode it fills the dialog that showCitySearch built, so that dialog must
 * exist first. In refresh mode it stores the answer through WeatherResponseListener. inSearchMode,
 * set from onPreExecute to onPostExecute, makes onBackKey swallow back while a fetch runs.
 */
package app.weather;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.about.ActionButton;
import app.about.BaseAboutPage;
import app.about.PanelView;
import app.util.AppLauncherUtils;
import app.util.PageGuard;

/**
 * The weather page ("WEATHER"): a card with the saved city, condition and temperatures, rows for
 * the temperature unit, the city and the last refresh, and a city search dialog. Temperatures are
 * stored in Celsius; the card, the home widget (ListPanel) and WeatherView convert them for "F".
 */
public final class WeatherPage extends BaseAboutPage implements PageGuard {

    /** The temperature unit, "C" or "F", as last chosen in the unit dialog. */
    public static String tempUnit;
    /** The city last typed in the search dialog. */
    public static String cityName;

    /** Holds the weather card at index 0 and settingsContainer at index 1. */
    public LinearLayout contentLayout2;
    /** Holds the unit row at index 0, the city button at index 1 and the refresh row at 2. */
    public LinearLayout settingsContainer;
    /** Full-page layer on top of the page that carries the unit and city dialogs. */
    public RelativeLayout dimLayer;
    /** The unit dialog while it is open. */
    public RelativeLayout notificationOverlay;
    /**
     * Full-page "please wait" layer, hidden until a fetch that is not a search shows it.
     */
    public View progressOverlay;
    /**
     * Shows the unit label chosen from tempUnit when the page is built.
     */
    public TextView tempUnitValue;
    /**
     * Filled once from the stored last refresh time.
     */
    public TextView lastRefreshValue;
    /**
     * Status line of the city dialog: "please wait" during a fetch, then the confirmation question
     * or the error message.
     */
    public TextView confirmQuestionText;
    /**
     * The city, temperature and condition found, e.g. "London  21°C  Clouds"; emptied when a
     * search starts.
     */
    public TextView cityNameText;
    /**
     * Watched by SearchTextWatcher, which is attached only after every other dialog view exists.
     */
    public EditText cityInput;
    public View searchButton;
    /**
     * Hidden when the dialog opens and shown once a city has been found.
     */
    public View clearButton;
    /**
     * The No / Yes row: hidden when the dialog opens and shown by the fetch when a city is found.
     */
    public View confirmButtons;
    /** The Cancel / Search button row of the city dialog. */
    public View searchResultLayout;
    /** True while a fetch or the refresh overlay runs; back waits meanwhile. */
    public boolean inSearchMode = false;
    /** The last weather answer found, applied by WeatherResponseListener. */
    public String lastWeatherJson = "";

    public final View createView() {
        initTheme();
        Launcher.instance.currentPage = this;
        // Reloads the unit from the settings on every build, replacing whatever the static field
        // held.
        tempUnit = themeSettings.getTempUnit();

        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // Top padding of barHeight starts the card below the header; turning off clip-to-padding
        // lets the content scroll through the padded area instead of being cut at it.
        scrollView.setPadding(0, barHeight, 0, iconMargin);
        scrollView.setClipToPadding(false);
        contentLayout.addView(scrollView);
        contentLayout2 = new LinearLayout(launcher);
        contentLayout2.setLayoutParams(new ScrollView.LayoutParams(-1, -2));
        contentLayout2.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout2);
        // The card must be child 0 and settingsContainer child 1, because refreshCard swaps child
        // 0.
        contentLayout2.addView(createWeatherCard());

        settingsContainer = new LinearLayout(launcher);
        settingsContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        settingsContainer.setOrientation(LinearLayout.VERTICAL);
        contentLayout2.addView(settingsContainer);
        tempUnitValue = new TextView(launcher);
        // Only "C" in either case gives the Celsius label; any other value, null included, gives
        // Fahrenheit.
        tempUnitValue.setText(launcher.getString("C".equalsIgnoreCase(tempUnit) ? R.string.celsius : R.string.fahrenheit));
        // Icon resource 0 makes createRow right-align the value with no icon.
        View unitRow = createRow(launcher.getString(R.string.weather_temp_unit), tempUnitValue, 0);
        unitRow.setOnClickListener(new UnitDialogClickListener(this));
        settingsContainer.addView(unitRow);
        settingsContainer.addView(createCityButton());
        lastRefreshValue = new TextView(launcher);
        lastRefreshValue.setText(themeSettings.getLastRefreshTime());
        View refreshRow = createRow(launcher.getString(R.string.weather_last_refresh), lastRefreshValue, R.drawable.ic_refresh);
        refreshRow.setOnClickListener(new RefreshClickListener(this));
        settingsContainer.addView(refreshRow);

        addHeader(launcher.getString(R.string.weather));
        // This back button pops the screen directly and does not go through onBackKey's checks for
        // a running fetch or an open dialog.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Launcher.instance.popScreen();
            }
        });

        // The overlay is added before dimLayer, so an open dialog lies above it until a fetch
        // brings the overlay to the front.
        progressOverlay = AppLauncherUtils.createLoadingOverlay(screenWidth, iconMargin, launcher.getString(R.string.please_wait), "#BF" + headerColor, "#" + textColor);
        contentLayout.addView(progressOverlay);
        progressOverlay.setVisibility(View.GONE);

        // Stays empty and gone until showCitySearch fills it; clearDimLayer empties it again.
        dimLayer = new RelativeLayout(launcher);
        dimLayer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        dimLayer.setVisibility(View.GONE);
        contentLayout.addView(dimLayer);
        return contentLayout;
    }

    /** The card: the city, the condition, the current temperature and the day's low and high. */
    public final View createWeatherCard() {
        // The unit is read from the settings, not from tempUnit, so a rebuild after the stored
        // unit changes shows the new unit.
        String unit = themeSettings.getTempUnit();
        LinearLayout card = new LinearLayout(launcher);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
        cardParams.setMargins(iconMargin * 2, iconMargin * 2, iconMargin * 2, iconMargin * 2);
        card.setLayoutParams(cardParams);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(iconMargin * 2, iconMargin * 2, iconMargin * 2, iconMargin * 2);
        // The border is a quarter of iconMargin but at least 1 px: an iconMargin of 3 gives 3 / 4
        // = 0, raised to 1.
        AppLauncherUtils.setGroupRoundedBorder(card, cardColor, themeColor, Math.max(1, iconMargin / 4), iconMargin * 2);

        LinearLayout cityLine = new LinearLayout(launcher);
        cityLine.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        cityLine.setGravity(Gravity.CENTER_VERTICAL);
        card.addView(cityLine);
        ImageView locationIcon = new ImageView(launcher);
        locationIcon.setLayoutParams(new LinearLayout.LayoutParams(barHeight / 3, barHeight / 3));
        locationIcon.setImageResource(R.drawable.location);
        locationIcon.setColorFilter(Color.parseColor("#" + textColor));
        cityLine.addView(locationIcon);
        TextView cityText = new TextView(launcher);
        cityText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        cityText.setPadding(iconMargin, 0, 0, 0);
        cityText.setText(themeSettings.getTempCity());
        AppLauncherUtils.styleText(cityText, 20, textSize, textColor, typeface, Typeface.BOLD);
        cityLine.addView(cityText);

        TextView conditionText = new TextView(launcher);
        conditionText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        conditionText.setText(themeSettings.getTempCondition());
        AppLauncherUtils.styleText(conditionText, 16, textSize, textColor, typeface, Typeface.NORMAL);
        card.addView(conditionText);
        TextView currentText = new TextView(launcher);
        currentText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        currentText.setText(formatTemp(themeSettings.getTempCurrent(), unit));
        AppLauncherUtils.styleText(currentText, 48, textSize, textColor, typeface, Typeface.NORMAL);
        card.addView(currentText);
        TextView rangeText = new TextView(launcher);
        rangeText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // When no low or high is stored, the line reads "5°C / 10°C"; in Fahrenheit both values go
        // through celsiusToFahrenheit.
        rangeText.setText(formatTemp(themeSettings.getInt2(R.string.pref_key__temp_min, 5), unit) + " / "
                + formatTemp(themeSettings.getInt2(R.string.pref_key__temp_max, 10), unit));
        AppLauncherUtils.styleText(rangeText, 14, textSize, textColor, typeface, Typeface.NORMAL);
        card.addView(rangeText);
        return card;
    }

    /** The row with the saved city; a tap opens the city search dialog. */
    public final View createCityButton() {
        TextView cityValue = new TextView(launcher);
        cityValue.setText(themeSettings.getTempCity());
        View cityRow = createRow(launcher.getString(R.string.weather_city), cityValue, R.drawable.search);
        cityRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCitySearch();
            }
        });
        return cityRow;
    }

    /** Rebuilds the weather card in place, e.g. after the unit changed. */
    public static void refreshCard(WeatherPage page) {
        // Does nothing before createView has run or while the layout has no children, so it is
        // safe to call early.
        if (page.contentLayout2 != null && page.contentLayout2.getChildAt(0) != null) {
            page.contentLayout2.removeViewAt(0);
            // Inserting at index 0 keeps settingsContainer at index 1.
            page.contentLayout2.addView(page.createWeatherCard(), 0);
        }
    }

    /** Closes whichever dialog dimLayer carries. */
    public final void clearDimLayer() {
        if (dimLayer != null) {
            // Removing the views makes the next showCitySearch start from an empty layer.
            dimLayer.removeAllViews();
            dimLayer.setVisibility(View.GONE);
        }
        // The unit dialog reference is dropped along with its views, so it no longer marks that
        // dialog as open.
        notificationOverlay = null;
        AppLauncherUtils.hideSoftInput();
    }

    @Override
    public final boolean onBackKey() {
        // Back waits while a fetch runs and closes an open dialog before the page.
        if (inSearchMode) {
            // True takes the key, so neither the dialog nor the page closes while inSearchMode is
            // set.
            return true;
        }
        if (dimLayer != null && dimLayer.getVisibility() == View.VISIBLE) {
            clearDimLayer();
            // Brings back the banner ad that showCitySearch hid; clearDimLayer alone does not do
            // this.
            Launcher.instance.resumeBannerAd();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onHomeKey() {
        return false;
    }

    /** A Celsius value shown in the given unit, e.g. 20 gives "20°C" or "68°F". */
    private static String formatTemp(int celsius, String unit) {
        // The unit is appended exactly as given, so "c" prints "20°c"; any value other than C (in
        // either case) converts the stored Celsius value.
        int value = "C".equalsIgnoreCase(unit) ? celsius : AppLauncherUtils.celsiusToFahrenheit(celsius);
        return value + "°" + unit;
    }

    /** A settings row: the label on the left, the value on the right, an optional icon after it. */
    private RelativeLayout createRow(String label, TextView value, int iconRes) {
        RelativeLayout row = new RelativeLayout(launcher);
        row.setLayoutParams(new LinearLayout.LayoutParams(-1, barHeight));
        row.setPadding(iconMargin * 3, 0, iconMargin * 3, 0);
        TextView labelText = new TextView(launcher);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -1);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        labelText.setLayoutParams(labelParams);
        labelText.setGravity(Gravity.CENTER_VERTICAL);
        labelText.setText(label);
        AppLauncherUtils.styleText(labelText, 16, textSize, textColor, typeface, Typeface.NORMAL);
        row.addView(labelText);
        RelativeLayout.LayoutParams valueParams = new RelativeLayout.LayoutParams(-2, -1);
        // An icon needs a generated id so the value can be placed LEFT_OF it; the value's right
        // padding keeps it clear of the icon.
        if (iconRes != 0) {
            ImageView icon = new ImageView(launcher);
            icon.setId(View.generateViewId());
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(barHeight / 3, barHeight / 3);
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            icon.setLayoutParams(iconParams);
            icon.setImageResource(iconRes);
            icon.setColorFilter(Color.parseColor("#" + textColor));
            row.addView(icon);
            valueParams.addRule(RelativeLayout.LEFT_OF, icon.getId());
            value.setPadding(0, 0, iconMargin * 2, 0);
        } else {
            valueParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        value.setLayoutParams(valueParams);
        value.setGravity(Gravity.CENTER_VERTICAL);
        AppLauncherUtils.styleText(value, 14, textSize, borderColor, typeface, Typeface.NORMAL);
        row.addView(value);
        // The cast requires that createSpacer gives its view RelativeLayout params; the rule pins
        // that view to the row's bottom edge.
        RelativeLayout line = createSpacer();
        ((RelativeLayout.LayoutParams) line.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        row.addView(line);
        return row;
    }

    /** A framed button with a centred label. */
    private ActionButton createButton(String text, int width, int height, View.OnClickListener listener) {
        // LinearLayout params, because every button made here goes into a LinearLayout row, where
        // the callers cast them to set margins.
        ActionButton button = new ActionButton(launcher, width, height, themeColor);
        button.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        button.setBackgroundColor(Color.TRANSPARENT);
        TextView label = new TextView(launcher);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-1, height);
        labelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        label.setLayoutParams(labelParams);
        label.setGravity(Gravity.CENTER);
        label.setText(text);
        AppLauncherUtils.styleText(label, 16, textSize, "FFFFFF", typeface, Typeface.NORMAL);
        button.addView(label);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Shows the city dialog on dimLayer: the input with its clear button, the question and the
     * city found, then Cancel / Search, or No / Yes once a city was found.
     */
    private void showCitySearch() {
        // Reopening clears any earlier dialog so the layer holds only one dialog at a time.
        dimLayer.removeAllViews();
        dimLayer.bringToFront();
        dimLayer.setVisibility(View.VISIBLE);
        // Hidden while the dialog is open; onBackKey shows it again when back closes the dialog.
        Launcher.instance.hideBannerAd();
        int unit = screenWidth / 40;
        int width = screenWidth - unit * 6;
        int headingHeight = width / 6;
        int rowHeight = (screenHeight * 7) / 100;
        int textHeight = width / 8;
        int height = headingHeight + rowHeight * 2 + textHeight * 2 + unit * 6;
        int buttonWidth = (width - unit * 6) / 2;

        RelativeLayout backdrop = new RelativeLayout(launcher);
        backdrop.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        backdrop.setBackgroundColor(Color.parseColor("#D9000000"));
        // Taps beside the panel must not reach the page underneath.
        backdrop.setOnClickListener(new NoOpClickListener());
        PanelView panelView = new PanelView(launcher, width, height, themeColor);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(width, height);
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panelView.setLayoutParams(panelParams);
        // A clickable panel takes its own taps, so they do not reach the backdrop.
        panelView.setClickable(true);
        panelView.setBackgroundColor(Color.TRANSPARENT);
        backdrop.addView(panelView);
        LinearLayout column = new LinearLayout(launcher);
        column.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(unit * 2, unit, unit * 2, unit);
        panelView.addView(column);

        TextView heading = new TextView(launcher);
        heading.setLayoutParams(new LinearLayout.LayoutParams(-1, headingHeight));
        heading.setGravity(Gravity.CENTER);
        heading.setText(launcher.getString(R.string.weather_search_city));
        AppLauncherUtils.styleText(heading, 24, textSize, "FFFFFF", typeface, Typeface.NORMAL);
        column.addView(heading);

        RelativeLayout inputRow = new RelativeLayout(launcher);
        inputRow.setLayoutParams(new LinearLayout.LayoutParams(-1, rowHeight));
        AppLauncherUtils.setRoundedBorder(inputRow, "FFFFFF", 2, unit);
        column.addView(inputRow);
        ImageView clear = new ImageView(launcher);
        clear.setId(View.generateViewId());
        RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(rowHeight, rowHeight);
        clearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clear.setLayoutParams(clearParams);
        clear.setPadding(rowHeight / 4, rowHeight / 4, rowHeight / 4, rowHeight / 4);
        clear.setImageResource(R.drawable.ic_cancel);
        clear.setColorFilter(Color.WHITE);
        clear.setVisibility(View.GONE);
        // SearchCancelListener handles the clear button, which stays hidden until a city is found.
        clear.setOnClickListener(new SearchCancelListener(this));
        inputRow.addView(clear);
        clearButton = clear;
        cityInput = new EditText(launcher);
        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(-1, rowHeight);
        // The input ends where the clear button begins, so typed text never runs under it.
        inputParams.addRule(RelativeLayout.LEFT_OF, clear.getId());
        cityInput.setLayoutParams(inputParams);
        cityInput.setPadding(unit, 0, unit, 0);
        cityInput.setGravity(Gravity.CENTER_VERTICAL);
        cityInput.setSingleLine(true);
        cityInput.setBackgroundColor(Color.TRANSPARENT);
        cityInput.setHint(launcher.getString(R.string.enterCityName));
        cityInput.setHintTextColor(Color.GRAY);
        AppLauncherUtils.styleText(cityInput, 16, textSize, "FFFFFF", typeface, Typeface.NORMAL);
        inputRow.addView(cityInput);

        confirmQuestionText = new TextView(launcher);
        confirmQuestionText.setLayoutParams(new LinearLayout.LayoutParams(-1, textHeight));
        confirmQuestionText.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(confirmQuestionText, 14, textSize, "FFFFFF", typeface, Typeface.NORMAL);
        column.addView(confirmQuestionText);
        cityNameText = new TextView(launcher);
        cityNameText.setLayoutParams(new LinearLayout.LayoutParams(-1, textHeight));
        cityNameText.setGravity(Gravity.CENTER);
        AppLauncherUtils.styleText(cityNameText, 16, textSize, "FFFFFF", typeface, Typeface.BOLD);
        column.addView(cityNameText);

        LinearLayout searchRow = new LinearLayout(launcher);
        searchRow.setLayoutParams(new LinearLayout.LayoutParams(-2, rowHeight));
        column.addView(searchRow);
        // Cancel goes to OverlayCloseListener and Search to SearchCityListener.
        searchRow.addView(createButton(launcher.getString(R.string.cancel), buttonWidth, rowHeight, new OverlayCloseListener(this)));
        View search = createButton(launcher.getString(R.string.search), buttonWidth, rowHeight, new SearchCityListener(this));
        ((LinearLayout.LayoutParams) search.getLayoutParams()).setMargins(unit * 2, 0, 0, 0);
        searchRow.addView(search);
        searchResultLayout = searchRow;
        searchButton = search;

        LinearLayout confirmRow = new LinearLayout(launcher);
        confirmRow.setLayoutParams(new LinearLayout.LayoutParams(-2, rowHeight));
        // The No / Yes row starts hidden. No goes to ClearSearchListener; Yes goes to
        // WeatherResponseListener, which applies lastWeatherJson.
        confirmRow.setVisibility(View.GONE);
        column.addView(confirmRow);
        confirmRow.addView(createButton(launcher.getString(R.string.no), buttonWidth, rowHeight, new ClearSearchListener(this)));
        View yes = createButton(launcher.getString(R.string.yes), buttonWidth, rowHeight, new WeatherResponseListener(this));
        ((LinearLayout.LayoutParams) yes.getLayoutParams()).setMargins(unit * 2, 0, 0, 0);
        confirmRow.addView(yes);
        confirmButtons = confirmRow;

        // Added once every view it touches exists.
        cityInput.addTextChangedListener(new SearchTextWatcher(this));
        // The backdrop is attached only after it is fully built.
        dimLayer.addView(backdrop);
        cityInput.requestFocus();
    }

    /**
     * Asks the weather server (the address set in R.string.weather_server_url, or the preference
     * pref_key__weather_server_url) for the current weather of a city. With search set the answer
     * is offered for confirmation; with refresh set it is stored at once.
     */
    public final class WeatherFetchTask extends AsyncTask<String, Void, String> {

        /**
         * Exactly one of refresh or search is expected to be set. With neither, onPostExecute only
         * hides the overlay.
         */
        public final boolean refresh;
        public final boolean search;
        public String serverUrl;
        public boolean online;
        /** The message shown when no weather came back. */
        public int errorText = R.string.connectToInternet;

        public WeatherFetchTask(boolean refresh, boolean search) {
            this.refresh = refresh;
            this.search = search;
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread. It reads the network state and the server
            // address there, and doInBackground uses only these cached values.
            inSearchMode = true;
            online = AppLauncherUtils.isNetworkConnected();
            serverUrl = themeSettings.getString2(R.string.pref_key__weather_server_url, launcher.getString(R.string.weather_server_url));
            if (search) {
                confirmQuestionText.setText(launcher.getString(R.string.please_wait));
                cityNameText.setText("");
            } else if (progressOverlay != null) {
                progressOverlay.bringToFront();
                progressOverlay.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String doInBackground(String... cities) {
            if (!online) {
                // Offline, no request is made and errorText keeps the connect-to-internet message.
                return null;
            }
            HttpURLConnection connection = null;
            try {
                // Temperatures are stored in Celsius, so the server is always asked for metric units.
                String address = serverUrl + "?q=" + URLEncoder.encode(cities[0], "UTF-8") + "&units=metric";
                connection = (HttpURLConnection) new URL(address).openConnection();
                // Ten seconds each to connect and to read; a timeout is an IOException and ends in
                // null.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    StringBuilder body = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    String line;
                    // readLine drops line breaks, which the JSON parser does not need.
                    while ((line = reader.readLine()) != null) {
                        body.append(line);
                    }
                    reader.close();
                    return body.toString();
                }
                // An unknown city is answered with 404 {"cod":"404","message":"city not found"}.
                if (code >= 400 && code < 500) {
                    errorText = R.string.weather_city_not_found;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block also runs after the successful return, so the connection is
                // always closed.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String json) {
            // Cleared first, so back works again whatever the answer was.
            inSearchMode = false;
            if (progressOverlay != null) {
                progressOverlay.setVisibility(View.GONE);
            }
            String found = null;
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A missing "weather", "main" or "name" key throws JSONException and is shown
                    // as city not found.
                    String cond = ((JSONObject) jsonObject.getJSONArray("weather").get(0)).get("main").toString();
                    // getInt truncates a decimal temperature: 21.7 becomes 21.
                    int temp = ((JSONObject) jsonObject.get("main")).getInt("temp");
                    // Uses the unit in the settings at the moment the answer arrives.
                    found = jsonObject.get("name").toString() + "  " + formatTemp(temp, themeSettings.getTempUnit()) + "  " + cond;
                } catch (JSONException e) {
                    errorText = R.string.weather_city_not_found;
                }
            }
            if (search) {
                if (found != null) {
                    // Kept only when parsing succeeded, so Yes never applies an answer that failed
                    // to parse.
                    lastWeatherJson = json;
                    confirmQuestionText.setText(launcher.getString(R.string.weather_confirm_city));
                    cityNameText.setText(found);
                    confirmButtons.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    confirmQuestionText.setText(launcher.getString(errorText));
                    // The Cancel / Search row and its Search button are made visible for another
                    // try.
                    searchButton.setVisibility(View.VISIBLE);
                    searchResultLayout.setVisibility(View.VISIBLE);
                }
            } else if (refresh) {
                if (found != null) {
                    lastWeatherJson = json;
                    // Stores it exactly as a confirmed search does.
                    new WeatherResponseListener(WeatherPage.this).onClick(contentLayout2);
                } else {
                    Toast.makeText(launcher, launcher.getString(errorText), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
