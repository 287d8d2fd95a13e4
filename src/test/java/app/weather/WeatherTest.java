/*
 * Drives the launcher's weather page end to end under Robolectric, against a Python weather server
 * that is started once for the whole class. setUp points the weather URL preference at that server
 * and makes fetches run synchronously. Each test can then click through the page and check stored
 * preferences, the page's views, the home ListPanel and a freshly built WeatherView. Helpers open
 * the page through TestSupport and pick rows of settingsContainer by index: 0 opens the unit
 * dialog, 1 the city search and 2 the refresh. Times are stored as English "dd-MM-yyyy hh:mm:ss
 * aa" text, which hoursAgo writes and the refresh test parses.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import com.lw.highstylelauncher.TestSupport;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.ui.changeapp.WeatherView;
import app.util.SettingsStore;
import app.widget.ListPanel;

/** The weather page against the stand-in server (stubs/weather-server), which the tests start. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * One server process is shared by all tests of the class; startServer creates it and
     * stopServer destroys it.
     */
    private static Process server;
    /**
     * Full URL of the server's weather endpoint, written into preferences before each test.
     */
    private static String serverUrl;
    private Launcher launcher;
    private SettingsStore prefs;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the operating system pick a free port, so the real address is known only
        // from the server's output. stderr is discarded so it needs no reader.
        server = new ProcessBuilder("python3", "stubs/weather-server/weather_server.py", "--host", "127.0.0.1", "--port", "0")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // readLine blocks until the server prints its first line, so tests begin only after the
        // address is known.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        serverUrl = line.substring(line.indexOf("http://")) + "/data/2.5/weather";
    }

    @AfterClass
    public static void stopServer() {
        // destroy ends the process so it does not outlive the test run.
        server.destroy();
    }

    @Before
    public void setUp() {
        // Each test gets a freshly started launcher. prefs is the store's shared instance, so
        // values written here are the ones the page reads.
        launcher = TestSupport.start();
        prefs = SettingsStore.instance;
        // Points the weather fetch at the local server's URL.
        prefs.putString2(R.string.pref_key__weather_server_url, serverUrl);
        // The fetch's background part runs inside execute(); its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void opensFromHomeWidgetAndSettings() {
        // A tap at the centre of the first home list panel must open the weather page.
        ListPanel panel = (ListPanel) Launcher.launcherState.listPanels.get(0);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 50 ms apart, form a tap rather than a long press or a
        // drag.
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, panel.width / 2f, panel.height / 2f, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, panel.width / 2f, panel.height / 2f, 0));
        // Advances the main looper 500 ms of simulated time so the posted click handling and the
        // page change run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("WEATHER", Launcher.screenStack.peek());
        // Before any search, the page shows the city, condition, temperature and unit that the
        // launcher starts with.
        assertTrue(texts(launcher.fragmentHolder).containsAll(List.of("Weather", "New York", "Clear", "7°C", "Celsius")));

        // Clearing the stack lets the second open start from an empty stack.
        Launcher.screenStack.clear();
        WeatherPage page = openPage();
        assertEquals("WEATHER", Launcher.screenStack.peek());
        assertTrue(texts(launcher.fragmentHolder).contains("Temperature unit"));
        // Back from the page must pop its WEATHER entry, leaving the stack empty.
        page.backButton.performClick();
        assertTrue(Launcher.screenStack.isEmpty());
    }

    @Test
    public void searchLondonAndConfirm() {
        WeatherPage page = openPage();
        // search opens the city row, types London and runs the fetch synchronously under the
        // executor override.
        search(page, "London");
        // The stand-in answers 11.6 °C; getInt keeps 11.
        assertEquals("London  11°C  Clouds", page.cityNameText.getText().toString());
        // A found city shows the confirm buttons; the second child is clicked next to store the
        // result.
        assertEquals(View.VISIBLE, page.confirmButtons.getVisibility());
        ((ViewGroup) page.confirmButtons).getChildAt(1).performClick();
        TestSupport.idle();

        // Confirming writes the city, the condition and the whole-degree current temperature to
        // preferences.
        assertEquals("London", prefs.getTempCity());
        assertEquals("Clouds", prefs.getTempCondition());
        assertEquals(11, prefs.getTempCurrent());
        int min = prefs.getInt2(R.string.pref_key__temp_min, 0);
        int max = prefs.getInt2(R.string.pref_key__temp_max, 0);
        // Only bounds are checked for the day's minimum and maximum: 4 to 9 and 14 to 19.
        assertTrue(min >= 4 && min <= 9 && max >= 14 && max <= 19);
        // The dim layer over the page is hidden again once the confirm is done.
        assertEquals(View.GONE, page.dimLayer.getVisibility());
        // The content shows the range as "min°C / max°C", e.g. "6°C / 16°C" for min 6 and max 16.
        assertTrue(texts(page.contentLayout2).containsAll(List.of("London", "Clouds", "11°C", min + "°C / " + max + "°C")));

        // The home panel is updated too; here windLabel and humidityLabel carry the city and the
        // condition.
        ListPanel panel = (ListPanel) Launcher.launcherState.listPanels.get(0);
        assertEquals("London", panel.windLabel);
        assertEquals("Clouds", panel.humidityLabel);
        assertEquals("11°C", panel.currentTempText);
        // The panel's range for today is built from the day-1 values as "min - max°C".
        assertEquals(prefs.getDay1Min() + " - " + prefs.getDay1Max() + "°C", panel.rangeToday);
        // A WeatherView built now reads the stored values; mile, sit and maxt hold the city text,
        // the current temperature text and the maximum temperature text.
        WeatherView view = new WeatherView(launcher, 600, 400, launcher.typeface, prefs);
        assertEquals("London", view.mile);
        assertEquals("11°C", view.sit);
        assertEquals(max + "°C", view.maxt);
        // Placed in a layout with no background of its own, the forecast is still drawn.
        FrameLayout holder = new FrameLayout(launcher);
        holder.addView(view, 600, 400);
        // Measuring and laying out at exactly 600 by 400 gives the view its size before draw.
        holder.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        holder.layout(0, 0, 600, 400);
        List<String> drawn = new ArrayList<>();
        // This Canvas records every string drawn along a path instead of drawing it, so the test
        // sees which texts the forecast draws.
        holder.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
                drawn.add(text);
            }
        });
        assertTrue(drawn.contains("London"));
    }

    @Test
    public void refreshFetchesOnlyAfterTwoHours() throws Exception {
        // Sets city London, current 99 and a last fetch one hour ago. The server never answers 99,
        // so the value survives only if no fetch happens.
        prefs.putString2(R.string.pref_key__temp_city, "London");
        prefs.putInt2(R.string.pref_key__temp_current, 99);
        prefs.putString2(R.string.pref_key__temp_last_new_call_time, hoursAgo(1));
        WeatherPage page = openPage();
        // Child 2 of settingsContainer is the refresh row.
        View refreshRow = page.settingsContainer.getChildAt(2);
        refreshRow.performClick();
        TestSupport.idle();
        assertEquals(99, prefs.getTempCurrent());
        // The progress overlay shows even when the fetch is skipped, and the last refresh time is
        // rewritten.
        assertEquals(View.VISIBLE, page.progressOverlay.getVisibility());
        String refreshed = prefs.getLastRefreshTime();
        // The stored refresh time must differ from this fixed text.
        assertNotEquals("01-01-2019 10:10:40 AM", refreshed);
        // After 5 simulated seconds the overlay is hidden, and the page's label shows the stored
        // refresh time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, page.progressOverlay.getVisibility());
        assertEquals(refreshed, page.lastRefreshValue.getText().toString());

        // Three hours exceed the two-hour limit, so this refresh fetches and replaces 99 with the
        // server's 11.
        prefs.putString2(R.string.pref_key__temp_last_new_call_time, hoursAgo(3));
        refreshRow.performClick();
        TestSupport.idle();
        assertEquals(11, prefs.getTempCurrent());
        // The stored call time must be within a minute of now, which shows the fetch rewrote it;
        // hh with aa means 12-hour time with AM/PM.
        long callTime = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH)
                .parse(prefs.getString2(R.string.pref_key__temp_last_new_call_time, "")).getTime();
        assertTrue(System.currentTimeMillis() - callTime < 60000);
        assertTrue(texts(page.contentLayout2).contains("11°C"));
        assertEquals("11°C", ((ListPanel) Launcher.launcherState.listPanels.get(0)).currentTempText);
    }

    @Test
    public void switchToFahrenheitAndBack() {
        // Celsius 20, 10 and 25 become 68, 50 and 77 in Fahrenheit; for example, 20 × 9/5 + 32 =
        // 68.
        prefs.putInt2(R.string.pref_key__temp_current, 20);
        prefs.setDay1Min(10);
        prefs.setDay1Max(25);
        WeatherPage page = openPage();
        // Index 1 picks Fahrenheit, which stores "F".
        chooseUnit(page, 1);
        assertEquals("F", prefs.getTempUnit());
        assertEquals("Fahrenheit", page.tempUnitValue.getText().toString());
        assertEquals(View.GONE, page.dimLayer.getVisibility());
        // Choosing a unit closes the dialog, so the page's overlay reference is null again.
        assertNull(page.notificationOverlay);
        assertTrue(texts(page.contentLayout2).contains("68°F"));
        ListPanel panel = (ListPanel) Launcher.launcherState.listPanels.get(0);
        assertEquals("68°F", panel.currentTempText);
        // The panel's range is written "a - b°F", while WeatherView's range1 has no spaces.
        assertEquals("50 - 77°F", panel.rangeToday);
        WeatherView view = new WeatherView(launcher, 600, 400, launcher.typeface, prefs);
        assertEquals("68°F", view.sit);
        assertEquals("50-77°F", view.range1);

        // Back in Celsius the stored 20 shows again, not a value rounded through Fahrenheit.
        chooseUnit(page, 0);
        assertEquals("C", prefs.getTempUnit());
        assertEquals("Celsius", page.tempUnitValue.getText().toString());
        assertEquals("20°C", panel.currentTempText);
    }

    @Test
    public void unknownCityOrNoNetworkStoresNothing() {
        WeatherPage page = openPage();
        // The server knows no Atlantis. The page reports it, hides the confirm buttons and keeps
        // the search button.
        search(page, "Atlantis");
        assertEquals("City not found", page.confirmQuestionText.getText().toString());
        assertEquals(View.GONE, page.confirmButtons.getVisibility());
        assertEquals(View.VISIBLE, page.searchButton.getVisibility());

        // A null active network makes the page report no connection instead of fetching.
        shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        page.cityInput.setText("London");
        page.searchButton.performClick();
        TestSupport.idle();
        assertEquals("Please connect to the internet", page.confirmQuestionText.getText().toString());
        assertEquals(View.GONE, page.confirmButtons.getVisibility());
        // onBackKey returns true, meaning the page handled Back itself.
        assertTrue(page.onBackKey());
        // Rows 2 and 0 are then clicked offline. Afterwards the dim layer is hidden and none of
        // city, call time or refresh time is stored.
        page.settingsContainer.getChildAt(2).performClick();
        page.settingsContainer.getChildAt(0).performClick();
        TestSupport.idle();
        assertEquals(View.GONE, page.dimLayer.getVisibility());
        // prefs.prefs is the underlying preferences object, so contains checks the raw keys.
        assertFalse(prefs.prefs.contains("pref_key__temp_city"));
        assertFalse(prefs.prefs.contains("pref_key__temp_last_new_call_time"));
        assertFalse(prefs.prefs.contains("pref_key__last_refresh_time"));
    }

    @Test
    public void confirmOfAnAnswerWithoutWeatherStoresNothing() {
        WeatherPage page = openPage();
        // The answer has a name and a temperature but no weather entry. Confirming it through the
        // listener directly, with a null view, must store neither city nor temperature.
        page.lastWeatherJson = "{\"name\":\"Bergen\",\"main\":{\"temp\":5}}";
        new WeatherResponseListener(page).onClick(null);
        assertFalse(prefs.prefs.contains("pref_key__temp_city"));
        assertFalse(prefs.prefs.contains("pref_key__temp_current"));
    }

    private WeatherPage openPage() {
        // TestSupport.open navigates to the WEATHER screen; the page it shows becomes
        // launcher.currentPage.
        TestSupport.open(launcher, "WEATHER");
        return (WeatherPage) launcher.currentPage;
    }

    private static void search(WeatherPage page, String city) {
        // Row 1 opens the city search field.
        page.settingsContainer.getChildAt(1).performClick();
        page.cityInput.setText(city);
        page.searchButton.performClick();
        // idle runs the posted result of the fetch.
        TestSupport.idle();
    }

    /** Opens the unit dialog and taps the radio button at index (0 Celsius, 1 Fahrenheit). */
    private static void chooseUnit(WeatherPage page, int index) {
        page.settingsContainer.getChildAt(0).performClick();
        TestSupport.find(page.notificationOverlay, AppCompatRadioButton.class).get(index).performClick();
        TestSupport.idle();
    }

    private static String hoursAgo(int hours) {
        Calendar calendar = Calendar.getInstance();
        // Going back across midnight also moves the date back, since Calendar.add carries into
        // larger fields.
        calendar.add(Calendar.HOUR, -hours);
        // Uses the same pattern and locale the refresh test uses to parse the stored call time.
        return new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(calendar.getTime());
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Collects every TextView under root in the order TestSupport.find returns them, so
        // contains checks ignore layout.
        for (TextView v : TestSupport.find(root, TextView.class)) {
            texts.add(v.getText().toString());
        }
        return texts;
    }
}
