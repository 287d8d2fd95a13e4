/*
 * Draws a weather panel with a current-temperature header, a six-day forecast row of day names,
 * dates and ranges, and a filled band graph of daily highs and lows. The constructor derives all
 * layout units from the given width and height. loadWeather then copies stored temperatures from
 * the SettingsStore into string and int fields and invalidates, and onDraw renders from those
 * fields. When the stored unit is not C, the displayed numbers pass through celsiusToFahrenheit
 * while the graph heights keep the stored values. The TypefaceListener callbacks either swap the
 * typeface, reload the data or just redraw.
 */
package app.ui.changeapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.typeface.TypefaceListener;
import app.util.AppLauncherUtils;
import app.util.SettingsStore;

public final class WeatherView extends RelativeLayout implements TypefaceListener {
    /**
     * Displayed, unit-converted forecast values: ta1/ta2 are day 1 min/max, ta3/ta4 day 2 and
     * ta5/ta6 day 3, with tb1/tb2, tb3/tb4 and tb5/tb6 the same for days 4 to 6. Odd suffixes are
     * minimums and even suffixes are maximums.
     */
    public int ta2, ta4, ta6, tb2, tb4, tb6;
    public int ta1, ta3, ta5, tb1, tb3, tb5;
    /**
     * Stored daily highs and lows exactly as read, with no unit conversion; onDraw turns them into
     * graph heights, so the band keeps the same shape whichever unit is selected.
     */
    public int graphMax1, graphMax2, graphMax3, graphMax4, graphMax5, graphMax6;
    public int graphMin1, graphMin2, graphMin3, graphMin4, graphMin5, graphMin6;
    public String dayName1 = "", dayName2 = "", dayName3 = "", dayName4 = "", dayName5 = "", dayName6 = "";
    public String date1 = "", date2 = "", date3 = "", date4 = "", date5 = "", date6 = "";
    /**
     * Range strings take the form min-max°unit, e.g. a day 1 min of 3 and max of 9 in C give
     * "3-9°C".
     */
    public String range1 = "", range2 = "", range3 = "", range4 = "", range5 = "", range6 = "";

    /**
     * Header strings: sit is the current temperature with its unit, mile the city, cel the
     * condition text, ob the minimum without a unit and maxt the maximum with its unit. onDraw
     * joins them as cel, space, ob, "/" and maxt.
     */
    public String sit = "";
    public String mile = "";
    public String cel = "";
    public String ob = "";
    public String maxt = "";

    public final Context context;
    public Typeface typeface;
    public final SettingsStore colorInvertSettings;
    /**
     * Theme colour read once at construction. onDraw prefixes it with "#" before Color.parseColor,
     * so it must be the colour digits without the "#", and a later theme change reaches only new
     * instances.
     */
    public final String themeColor;
    /**
     * halfWidth holds the full width and tenthHeight the full height; the remaining units are the
     * fractions set in the constructor.
     */
    public int halfWidth, tenthHeight, halfHeight, fifthWidth;
    public int thirtiethWidth, thirteenthWidth, thirtysixthHeight, fortiethHeight;
    public int columnWidth, twelfth, forecastTextNum, forecastText3;
    /**
     * Shared scratch path and paint, reset and restyled many times within onDraw. Every text draw
     * uses a horizontal path, so drawTextOnPath with CENTER alignment centres the text on the
     * path's midpoint.
     */
    public Path path;
    public Paint paint;
    /**
     * locationIcon sits level with the city name; dthree is a single drawable whose bounds are
     * moved and redrawn six times per frame, once per forecast column.
     */
    public Drawable locationIcon;
    public Drawable dthree;

    /**
     * The layout units, path, paint and drawables are created, and loadWeather is run, only when
     * both width and height are non-zero. onDraw relies on all of them, so the view has to be
     * built with a real size.
     */
    public WeatherView(Context context, int width, int height, Typeface typeface, SettingsStore settingsStore) {
        super(context);
        // RelativeLayout is a ViewGroup, which skips onDraw by default; clearing this flag makes
        // onDraw run.
        setWillNotDraw(false);
        this.context = context;
        this.typeface = typeface;
        colorInvertSettings = settingsStore;
        // Launcher.instance has to be set before this constructor runs.
        this.themeColor = Launcher.instance.getThemeColor();
        if (width != 0 && height != 0) {
            halfWidth = width;
            tenthHeight = height;
            // Example for 1200 by 600: i is 20, giving halfHeight 20, fifthWidth 40,
            // thirtiethWidth 6, thirteenthWidth 30, thirtysixthHeight 13, fortiethHeight 7,
            // columnWidth 200, twelfth 85, forecastTextNum 60 and forecastText3 15, all by integer
            // division.
            int i = width / 60;
            this.halfHeight = i;
            this.fifthWidth = i * 2;
            this.thirtiethWidth = i / 3;
            this.thirteenthWidth = (i * 3) / 2;
            this.thirtysixthHeight = height / 45;
            this.fortiethHeight = height / 80;
            this.columnWidth = width / 6;
            this.twelfth = width / 14;
            this.forecastTextNum = height / 10;
            this.forecastText3 = height / 40;
            this.path = new Path();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint = paint;
            paint.setTextAlign(Paint.Align.CENTER);
            this.locationIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.location);
            this.dthree = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.cloud_white);
            // Fills every label field before the first frame; loadWeather ends with its own
            // invalidate.
            loadWeather();
        }
    }

    /**
     * Copies stored weather from the SettingsStore into the display fields and requests a redraw.
     * It runs from the constructor and again from onRefresh.
     */
    public final void loadWeather() {
        String tempUnit = colorInvertSettings.getTempUnit();
        int tempCurrent = colorInvertSettings.getTempCurrent();
        this.mile = colorInvertSettings.getTempCity();
        this.cel = colorInvertSettings.getTempCondition();
        int tempMin = colorInvertSettings.getInt2(R.string.pref_key__temp_min, 5);
        int tempMax = colorInvertSettings.getInt2(R.string.pref_key__temp_max, 10);
        // The same offsets 1 to 6 go to getShortDayName and getDateLabel, so each column's name
        // and date refer to the same day offset.
        this.dayName1 = AppLauncherUtils.getShortDayName(1);
        this.dayName2 = AppLauncherUtils.getShortDayName(2);
        this.dayName3 = AppLauncherUtils.getShortDayName(3);
        this.dayName4 = AppLauncherUtils.getShortDayName(4);
        this.dayName5 = AppLauncherUtils.getShortDayName(5);
        this.dayName6 = AppLauncherUtils.getShortDayName(6);
        this.date1 = getDateLabel(1);
        this.date2 = getDateLabel(2);
        this.date3 = getDateLabel(3);
        this.date4 = getDateLabel(4);
        this.date5 = getDateLabel(5);
        this.date6 = getDateLabel(6);
        this.graphMax1 = colorInvertSettings.getDay1Max();
        this.graphMax2 = colorInvertSettings.getDay2Max();
        this.graphMax3 = colorInvertSettings.getDay3Max();
        this.graphMax4 = colorInvertSettings.getDay4Max();
        this.graphMax5 = colorInvertSettings.getDay5Max();
        this.graphMax6 = colorInvertSettings.getDay6Max();
        this.graphMin1 = colorInvertSettings.getDay1Min();
        this.graphMin2 = colorInvertSettings.getDay2Min();
        this.graphMin3 = colorInvertSettings.getDay3Min();
        this.graphMin4 = colorInvertSettings.getDay4Min();
        this.graphMin5 = colorInvertSettings.getDay5Min();
        this.graphMin6 = colorInvertSettings.getDay6Min();
        // The match ignores case, so "c" also selects this branch. Any other unit takes the
        // converting branch and is still appended as the unit text; a null unit fails the check
        // and is appended as "null".
        if ("C".equalsIgnoreCase(tempUnit)) {
            // Example: a current value of 21 with unit "C" gives "21°C".
            this.sit = tempCurrent + "°" + tempUnit;
            // In this branch ta/tb hold the same stored values as the graphMax and graphMin
            // fields, read a second time.
            this.ta1 = colorInvertSettings.getDay1Min();
            this.ta2 = colorInvertSettings.getDay1Max();
            this.ta3 = colorInvertSettings.getDay2Min();
            this.ta4 = colorInvertSettings.getDay2Max();
            this.ta5 = colorInvertSettings.getDay3Min();
            this.ta6 = colorInvertSettings.getDay3Max();
            this.tb1 = colorInvertSettings.getDay4Min();
            this.tb2 = colorInvertSettings.getDay4Max();
            this.tb3 = colorInvertSettings.getDay5Min();
            this.tb4 = colorInvertSettings.getDay5Max();
            this.tb5 = colorInvertSettings.getDay6Min();
            this.tb6 = colorInvertSettings.getDay6Max();
            this.range1 = ta1 + "-" + ta2 + "°" + tempUnit;
            this.range2 = ta3 + "-" + ta4 + "°" + tempUnit;
            this.range3 = ta5 + "-" + ta6 + "°" + tempUnit;
            this.range4 = tb1 + "-" + tb2 + "°" + tempUnit;
            this.range5 = tb3 + "-" + tb4 + "°" + tempUnit;
            this.range6 = tb5 + "-" + tb6 + "°" + tempUnit;
            // ob carries no unit suffix. onDraw prints it as ob + "/" + maxt, so a min of 5 and
            // max of 10 show as "5/10°C".
            this.ob = tempMin + "";
            this.maxt = tempMax + "°" + tempUnit;
        } else {
            // Non-Celsius units: every stored value is converted before display
            String clr = AppLauncherUtils.celsiusToFahrenheit(tempCurrent) + "°" + tempUnit;
            this.sit = clr;
            this.ob = AppLauncherUtils.celsiusToFahrenheit(tempMin) + "";
            this.maxt = AppLauncherUtils.celsiusToFahrenheit(tempMax) + "°" + tempUnit;
            // Assignment order differs from the Celsius branch, but the mapping of fields to days
            // and min/max is the same.
            this.ta2 = AppLauncherUtils.celsiusToFahrenheit(colorInvertSettings.getDay1Max());
            this.ta4 = AppLauncherUtils.celsiusToFahrenheit(colorInvertSettings.getDay2Max());
            this.ta6 = AppLauncherUtils.celsiusToFahrenheit(colorInvertSettings.getDay3Max());
            this.tb2 = AppLauncherUtils.celsiusToFahrenheit(colorInvertSettings.getDay4Max());
            this.tb4 = AppLauncherUtils.celsiusToFahrenheit(colorInvertSettings.getDay5Max());
            this.tb6 = AppLauncherUtils.celsiusToFahrenheit(colorInvertSettings.getDay6Max());
            this.ta1 = AppLauncherUtils.celsiusToFahrenheit(colorInvertSettings.getDay1Min());
            this.ta3 = AppLauncherUtils.celsiusToFahrenheit(colorInvertSettings.getDay2Min());
            this.ta5 = AppLauncherUtils.celsiusToFahrenheit(colorInvertSettings.getDay3Min());
            this.tb1 = AppLauncherUtils.celsiusToFahrenheit(colorInvertSettings.getDay4Min());
            this.tb3 = AppLauncherUtils.celsiusToFahrenheit(colorInvertSettings.getDay5Min());
            this.tb5 = AppLauncherUtils.celsiusToFahrenheit(colorInvertSettings.getDay6Min());
            // Ranges are built from the converted ints, so range text and graph labels show the
            // same numbers.
            this.range1 = ta1 + "-" + ta2 + "°" + tempUnit;
            this.range2 = ta3 + "-" + ta4 + "°" + tempUnit;
            this.range3 = ta5 + "-" + ta6 + "°" + tempUnit;
            this.range4 = tb1 + "-" + tb2 + "°" + tempUnit;
            this.range5 = tb3 + "-" + tb4 + "°" + tempUnit;
            this.range6 = tb5 + "-" + tb6 + "°" + tempUnit;
        }
        // invalidate only schedules onDraw; all drawing reads the fields set above.
        invalidate();
    }

    /**
     * onDraw applies the stored typeface to the paint on every frame, so invalidate alone is
     * enough to show it.
     */
    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * Reloads the stored weather; the redraw comes from loadWeather's invalidate.
     */
    @Override
    public final void onRefresh() {
        loadWeather();
    }

    /**
     * The value is ignored; this requests a redraw without reloading any data.
     */
    @Override
    public final void onTextChanged(String value) {
        invalidate();
    }

    /**
     * Does nothing; the fields keep their last loaded values.
     */
    @Override
    public final void onReset() {}

    /**
     * Adds the given number of days to the current date and formats it as abbreviated month and
     * two-digit day in the default locale. Calendar.add rolls over month and year ends, and zero
     * gives today's date. Each call builds its own Calendar and formatter, so no state is kept
     * between calls.
     */
    public static String getDateLabel(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        Date tomorrow = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd", Locale.getDefault());
        // getTime yields epoch milliseconds, which DateFormat.format(Object) accepts as a Number.
        return formatter.format(tomorrow.getTime());
    }

    /**
     * Draws in a fixed order: location icon, header texts, six clouds, six day columns of text,
     * the filled temperature band, white dots at each high and low, then the numeric labels. Later
     * draws paint over earlier ones, so the dots and labels stay on top of the band.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i = this.halfWidth;

        // The icon is centred at 40% of the width and one twentieth of the height, with a
        // half-size of width/20. For 1200 by 600 that is centre (480, 30) and bounds (420, -30,
        // 540, 90), so its top reaches above the view.
        float f = (float) (i * 40 / 100);
        float f2 = this.tenthHeight / 20.0f;
        float f3 = i / 20.0f;
        this.locationIcon.setBounds((int) (f - f3), (int) (f2 - f3), (int) (f + f3), (int) (f2 + f3));
        this.locationIcon.draw(canvas);


        int i2 = this.halfWidth;
        // f5 is the width of the forecast row, the full width minus four units. Each of the six
        // columns is f5/6 wide and the row starts at fifthWidth. f6 is the first column's centre:
        // for width 1200, f5 is 1120, a column is about 186.7, and f6 = 40 + 186.7 - 93.3 = 133.3.
        float f5 = (float) (i2 - (this.halfHeight * 4));
        float f6 = ((f5 / 6.0f) + ((float) this.fifthWidth)) - (f5 / 12.0f);
        // Clouds are centred at 38% of the height with a half-size of width/25; for 1200 by 600
        // that is y 228 plus or minus 48.
        float f7 = this.tenthHeight * 38 / 100.0f;
        float f8 = i2 / 25.0f;
        this.paint.setStyle(Paint.Style.FILL);
        StringBuilder stringBuilder = new StringBuilder("#");
        stringBuilder.append(this.themeColor);
        // Color.parseColor throws IllegalArgumentException when "#" plus themeColor is not a
        // colour it can parse.
        this.paint.setColor(Color.parseColor(stringBuilder.toString()));
        this.paint.setTextSize(this.halfWidth / 6.0f);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setTypeface(typeface);
        // Path from x 0 to the full width at 20% of the height, so with CENTER alignment the
        // current temperature sits in the horizontal middle.
        this.path.reset();
        this.path.moveTo(0.0f, this.tenthHeight * 20 / 100.0f);
        this.path.lineTo((float) this.halfWidth, this.tenthHeight * 20 / 100.0f);
        canvas.drawTextOnPath(this.sit, this.path, 0.0f, 0.0f, this.paint);
        this.paint.setTextSize(this.halfWidth / 20.0f);
        Canvas canvas2 = canvas;
        // Reuses the same path with a vertical offset of height/25, giving a second line such as
        // "Cloudy 5/10°C".
        canvas2.drawTextOnPath(this.cel + " " + this.ob + "/" + this.maxt, this.path, 0.0f, this.tenthHeight / 25.0f, this.paint);
        this.paint.setTextSize(this.halfWidth / 30.0f);
        this.paint.setTextSize(f5 / 20.0f);
        this.path.reset();
        // The city path runs from width/8 to the right edge at 5% of the height. The centred text
        // therefore sits at 9/16 of the width, on the same y as the location icon.
        this.path.moveTo(this.halfWidth / 8.0f, this.tenthHeight * 5 / 100.0f);
        this.path.lineTo((float) this.halfWidth, this.tenthHeight * 5 / 100.0f);
        canvas2.drawTextOnPath(this.mile, this.path, 0.0f, 0.0f, this.paint);
        this.paint.setTextSize(this.halfWidth / 30.0f);
        // The update note reuses the city path, moved down by height/50, at the smaller size
        // width/30.
        canvas2.drawTextOnPath(context.getString(R.string.just_update), this.path, 0.0f, this.tenthHeight / 50.0f, this.paint);
        int cloudTop = (int) (f7 - f8);
        int cloudBottom = (int) (f7 + f8);
        // All six clouds share one drawable, so each setBounds must come right before its draw;
        // the bounds in force at draw time decide where the cloud lands.
        this.dthree.setBounds((int) (f6 - f8), cloudTop, (int) (f6 + f8), cloudBottom);
        this.dthree.draw(canvas);
        this.paint.setTextAlign(Paint.Align.LEFT);
        Drawable drawable = this.dthree;
        // The centre of column k is fifthWidth + k*f5/6 - f5/12. This is k = 2, and the following
        // blocks do k = 3 to 6.
        float f9 = ((float) this.fifthWidth) + ((f5 / 6.0f) * 2.0f) - (f5 / 12.0f);
        drawable.setBounds((int) (f9 - f8), cloudTop, (int) (f9 + f8), cloudBottom);
        this.dthree.draw(canvas);
        Drawable drawable2 = this.dthree;
        float f10 = ((float) this.fifthWidth) + ((f5 / 6.0f) * 3.0f) - (f5 / 12.0f);
        drawable2.setBounds((int) (f10 - f8), cloudTop, (int) (f10 + f8), cloudBottom);
        this.dthree.draw(canvas);
        Drawable drawable3 = this.dthree;
        float f11 = ((float) this.fifthWidth) + ((f5 / 6.0f) * 4.0f) - (f5 / 12.0f);
        drawable3.setBounds((int) (f11 - f8), cloudTop, (int) (f11 + f8), cloudBottom);
        this.dthree.draw(canvas);
        Drawable drawable4 = this.dthree;
        float f12 = ((float) this.fifthWidth) + ((f5 / 6.0f) * 5.0f) - (f5 / 12.0f);
        drawable4.setBounds((int) (f12 - f8), cloudTop, (int) (f12 + f8), cloudBottom);
        this.dthree.draw(canvas);
        Drawable drawable5 = this.dthree;
        float f13 = ((float) this.fifthWidth) + (f5 / 6.0f * 6.0f) - (f5 / 12.0f);
        drawable5.setBounds((int) (f13 - f8), cloudTop, (int) (f13 + f8), cloudBottom);
        this.dthree.draw(canvas);
        // Day text baseline is at 33% of the height. Each column's path spans exactly that column,
        // so CENTER puts the text at the same x as its cloud.
        float f14 = this.tenthHeight * 33 / 100.0f;
        this.paint.setStyle(Paint.Style.FILL);
        StringBuilder stringBuilder1 = new StringBuilder("#");
        stringBuilder1.append(this.themeColor);
        this.paint.setColor(Color.parseColor(stringBuilder1.toString()));
        this.paint.setTextSize(f5 / 30.0f);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        this.path.moveTo((float) this.fifthWidth, f14);
        this.path.lineTo(((float) this.fifthWidth) + (f5 / 6.0f), f14);
        canvas2.drawTextOnPath(this.dayName1, this.path, 0.0f, 0.0f, this.paint);
        // Vertical offsets stack three lines: the name at 0, the date height/45 lower and the
        // range height/10 lower. For height 600 the lines fall at y 198, 211 and 258.
        canvas2.drawTextOnPath(this.date1, this.path, 0.0f, (float) this.thirtysixthHeight, this.paint);
        canvas2.drawTextOnPath(this.range1, this.path, 0.0f, (float) this.forecastTextNum, this.paint);
        this.path.reset();
        this.path.moveTo(((float) this.fifthWidth) + (f5 / 6.0f), f14);
        this.path.lineTo(((float) this.fifthWidth) + ((f5 / 6.0f) * 2.0f), f14);
        canvas2.drawTextOnPath(this.dayName2, this.path, 0.0f, 0.0f, this.paint);
        canvas2.drawTextOnPath(this.date2, this.path, 0.0f, (float) this.thirtysixthHeight, this.paint);
        canvas2.drawTextOnPath(this.range2, this.path, 0.0f, (float) this.forecastTextNum, this.paint);
        this.path.reset();
        this.path.moveTo(((float) this.fifthWidth) + ((f5 / 6.0f) * 2.0f), f14);
        this.path.lineTo(((float) this.fifthWidth) + ((f5 / 6.0f) * 3.0f), f14);
        canvas2.drawTextOnPath(this.dayName3, this.path, 0.0f, 0.0f, this.paint);
        canvas2.drawTextOnPath(this.date3, this.path, 0.0f, (float) this.thirtysixthHeight, this.paint);
        canvas2.drawTextOnPath(this.range3, this.path, 0.0f, (float) this.forecastTextNum, this.paint);
        this.path.reset();
        this.path.moveTo(((float) this.fifthWidth) + ((f5 / 6.0f) * 3.0f), f14);
        this.path.lineTo(((float) this.fifthWidth) + ((f5 / 6.0f) * 4.0f), f14);
        canvas2.drawTextOnPath(this.dayName4, this.path, 0.0f, 0.0f, this.paint);
        canvas2.drawTextOnPath(this.date4, this.path, 0.0f, (float) this.thirtysixthHeight, this.paint);
        canvas2.drawTextOnPath(this.range4, this.path, 0.0f, (float) this.forecastTextNum, this.paint);
        this.path.reset();
        this.path.moveTo(((float) this.fifthWidth) + ((f5 / 6.0f) * 4.0f), f14);
        this.path.lineTo(((float) this.fifthWidth) + ((f5 / 6.0f) * 5.0f), f14);
        canvas2.drawTextOnPath(this.dayName5, this.path, 0.0f, 0.0f, this.paint);
        canvas2.drawTextOnPath(this.date5, this.path, 0.0f, (float) this.thirtysixthHeight, this.paint);
        canvas2.drawTextOnPath(this.range5, this.path, 0.0f, (float) this.forecastTextNum, this.paint);
        this.path.reset();
        this.path.moveTo(((float) this.fifthWidth) + ((f5 / 6.0f) * 5.0f), f14);
        this.path.lineTo(((float) this.fifthWidth) + (f5 / 6.0f * 6.0f), f14);
        canvas2.drawTextOnPath(this.dayName6, this.path, 0.0f, 0.0f, this.paint);
        canvas2.drawTextOnPath(this.date6, this.path, 0.0f, (float) this.thirtysixthHeight, this.paint);
        canvas2.drawTextOnPath(this.range6, this.path, 0.0f, (float) this.forecastTextNum, this.paint);
        // One degree moves a point height/1000 pixels, and the baseline is at 56% of the height.
        // Highs plot at baseline minus value times scale and lows at baseline plus value times
        // scale. For height 600, a high of 10 lands at y 330 and a low of 5 at y 339.
        float f15 = this.tenthHeight / 1000.0f;
        float f16 = this.tenthHeight * 56 / 100.0f;
        StringBuilder stringBuilder2 = new StringBuilder("#");
        stringBuilder2.append(this.themeColor);
        this.paint.setColor(Color.parseColor(stringBuilder2.toString()));
        // Filled band: daily highs from left to right, then daily lows back from right to left
        this.path.reset();
        // The band starts on the baseline at x fifthWidth + halfHeight and first rises straight to
        // day 1's high, so its left edge is vertical.
        this.path.moveTo((float) (this.fifthWidth + this.halfHeight), f16);
        curveAbove(this.graphMax1, f15, f16, this.path, (float) (this.fifthWidth + this.halfHeight));
        // Each day's point sits at x = k*columnWidth - twelfth: 115, 315, 515, 715, 915 and 1115
        // for width 1200, the same x values the dots use below.
        curveAbove(this.graphMax1, f15, f16, this.path, (float) (this.columnWidth - this.twelfth));
        curveAbove(this.graphMax2, f15, f16, this.path, (float) ((this.columnWidth * 2) - this.twelfth));
        curveAbove(this.graphMax3, f15, f16, this.path, (float) ((this.columnWidth * 3) - this.twelfth));
        curveAbove(this.graphMax4, f15, f16, this.path, (float) ((this.columnWidth * 4) - this.twelfth));
        curveAbove(this.graphMax5, f15, f16, this.path, (float) ((this.columnWidth * 5) - this.twelfth));
        curveAbove(this.graphMax6, f15, f16, this.path, (float) ((this.columnWidth * 6) - this.twelfth));
        // The high line ends at width - fifthWidth - halfHeight, 1140 for width 1200, and the low
        // line starts at that same x, which closes the right edge.
        curveAbove(this.graphMax6, f15, f16, this.path, (float) (this.halfWidth - this.fifthWidth - this.halfHeight));
        curveBelow(this.graphMin6, f15, f16, this.path, (float) (this.halfWidth - this.fifthWidth - this.halfHeight));
        // halfWidth - twelfth equals 6*columnWidth - twelfth when the width divides by 6, so this
        // step and the next then land on the same point.
        curveBelow(this.graphMin6, f15, f16, this.path, (float) (this.halfWidth - this.twelfth));
        curveBelow(this.graphMin6, f15, f16, this.path, (float) ((this.columnWidth * 6) - this.twelfth));
        curveBelow(this.graphMin5, f15, f16, this.path, (float) ((this.columnWidth * 5) - this.twelfth));
        curveBelow(this.graphMin4, f15, f16, this.path, (float) ((this.columnWidth * 4) - this.twelfth));
        curveBelow(this.graphMin3, f15, f16, this.path, (float) ((this.columnWidth * 3) - this.twelfth));
        curveBelow(this.graphMin2, f15, f16, this.path, (float) ((this.columnWidth * 2) - this.twelfth));
        curveBelow(this.graphMin1, f15, f16, this.path, (float) (this.columnWidth - this.twelfth));
        curveBelow(this.graphMin1, f15, f16, this.path, (float) (this.fifthWidth + this.halfHeight));
        // Ends with a straight drop to the bottom edge at the left x. Filling closes the shape
        // back to the start point on the baseline.
        this.path.lineTo((float) (this.fifthWidth + this.halfHeight), (float) this.tenthHeight);
        canvas2.drawPath(this.path, this.paint);
        // -1 is opaque white as an ARGB int.
        this.paint.setColor(-1);
        // Dot radius is thirtiethWidth, width/60/3 in integer steps, so 6 for width 1200.
        canvas2.drawCircle((float) (this.columnWidth - this.twelfth), f16 - (((float) this.graphMax1) * f15), (float) this.thirtiethWidth, this.paint);
        canvas2.drawCircle((float) ((this.columnWidth * 2) - this.twelfth), f16 - (((float) this.graphMax2) * f15), (float) this.thirtiethWidth, this.paint);
        canvas2.drawCircle((float) ((this.columnWidth * 3) - this.twelfth), f16 - (((float) this.graphMax3) * f15), (float) this.thirtiethWidth, this.paint);
        canvas2.drawCircle((float) ((this.columnWidth * 4) - this.twelfth), f16 - (((float) this.graphMax4) * f15), (float) this.thirtiethWidth, this.paint);
        canvas2.drawCircle((float) ((this.columnWidth * 5) - this.twelfth), f16 - (((float) this.graphMax5) * f15), (float) this.thirtiethWidth, this.paint);
        canvas2.drawCircle((float) ((this.columnWidth * 6) - this.twelfth), f16 - (((float) this.graphMax6) * f15), (float) this.thirtiethWidth, this.paint);
        canvas2.drawCircle((float) ((this.columnWidth * 6) - this.twelfth), (((float) this.graphMin6) * f15) + f16, (float) this.thirtiethWidth, this.paint);
        canvas2.drawCircle((float) ((this.columnWidth * 5) - this.twelfth), (((float) this.graphMin5) * f15) + f16, (float) this.thirtiethWidth, this.paint);
        canvas2.drawCircle((float) ((this.columnWidth * 4) - this.twelfth), (((float) this.graphMin4) * f15) + f16, (float) this.thirtiethWidth, this.paint);
        canvas2.drawCircle((float) ((this.columnWidth * 3) - this.twelfth), (((float) this.graphMin3) * f15) + f16, (float) this.thirtiethWidth, this.paint);
        canvas2.drawCircle((float) ((this.columnWidth * 2) - this.twelfth), (((float) this.graphMin2) * f15) + f16, (float) this.thirtiethWidth, this.paint);
        canvas2.drawCircle((float) (this.columnWidth - this.twelfth), (((float) this.graphMin1) * f15) + f16, (float) this.thirtiethWidth, this.paint);
        StringBuilder stringBuilder4 = new StringBuilder("#");
        stringBuilder4.append(this.themeColor);
        // Back to the theme colour for the numeric labels. Alignment is still CENTER and the size
        // is still f5/30 from the day-column block.
        this.paint.setColor(Color.parseColor(stringBuilder4.toString()));
        this.path.reset();
        // Each high label is centred over its day's dot and raised by fortiethHeight. The text
        // comes from the converted ta/tb fields, while its height comes from the stored graphMax
        // value. Day 1's span, fifthWidth to width/7, centres at about 105.7 for width 1200.
        this.path.moveTo((float) this.fifthWidth, (f16 - (((float) this.graphMax1) * f15)) - ((float) this.fortiethHeight));
        this.path.lineTo(((float) this.halfWidth) / 7.0f, (f16 - (((float) this.graphMax1) * f15)) - ((float) this.fortiethHeight));
        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append(this.ta2);
        stringBuilder3.append("°");
        canvas2.drawTextOnPath(stringBuilder3.toString(), this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        // For width 1200, the span from columnWidth + thirteenthWidth to 2*columnWidth runs 230 to
        // 400, centred at 315 on day 2's dot.
        this.path.moveTo((float) (this.columnWidth + this.thirteenthWidth), (f16 - (((float) this.graphMax2) * f15)) - ((float) this.fortiethHeight));
        this.path.lineTo((float) (this.columnWidth * 2), (f16 - (((float) this.graphMax2) * f15)) - ((float) this.fortiethHeight));
        stringBuilder3 = new StringBuilder();
        stringBuilder3.append(this.ta4);
        stringBuilder3.append("°");
        canvas2.drawTextOnPath(stringBuilder3.toString(), this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        this.path.moveTo((float) ((this.columnWidth * 2) + this.thirteenthWidth), (f16 - (((float) this.graphMax3) * f15)) - ((float) this.fortiethHeight));
        this.path.lineTo((float) (this.columnWidth * 3), (f16 - (((float) this.graphMax3) * f15)) - ((float) this.fortiethHeight));
        stringBuilder3 = new StringBuilder();
        stringBuilder3.append(this.ta6);
        stringBuilder3.append("°");
        canvas2.drawTextOnPath(stringBuilder3.toString(), this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        this.path.moveTo((float) ((this.columnWidth * 3) + this.thirteenthWidth), (f16 - (((float) this.graphMax4) * f15)) - ((float) this.fortiethHeight));
        this.path.lineTo((float) (this.columnWidth * 4), (f16 - (((float) this.graphMax4) * f15)) - ((float) this.fortiethHeight));
        stringBuilder3 = new StringBuilder();
        stringBuilder3.append(this.tb2);
        stringBuilder3.append("°");
        canvas2.drawTextOnPath(stringBuilder3.toString(), this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        // halfHeight*3/2 in float is the unrounded form of thirteenthWidth, so these spans match
        // the other columns up to rounding.
        this.path.moveTo(this.halfHeight * 3 / 2.0f + ((float) (this.columnWidth * 4)), (f16 - (((float) this.graphMax5) * f15)) - ((float) this.fortiethHeight));
        this.path.lineTo((float) (this.columnWidth * 5), (f16 - (((float) this.graphMax5) * f15)) - ((float) this.fortiethHeight));
        stringBuilder3 = new StringBuilder();
        stringBuilder3.append(this.tb4);
        stringBuilder3.append("°");
        canvas2.drawTextOnPath(stringBuilder3.toString(), this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        this.path.moveTo(this.halfHeight * 3 / 2.0f + ((float) (this.columnWidth * 5)), (f16 - (((float) this.graphMax6) * f15)) - ((float) this.fortiethHeight));
        this.path.lineTo((float) (this.columnWidth * 6), (f16 - (((float) this.graphMax6) * f15)) - ((float) this.fortiethHeight));
        stringBuilder3 = new StringBuilder();
        stringBuilder3.append(this.tb6);
        stringBuilder3.append("°");
        canvas2.drawTextOnPath(stringBuilder3.toString(), this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        // Low labels sit forecastText3 (height/40) below each low dot. Day 1's span runs from 1.5
        // units to columnWidth, which centres at 115 for width 1200, the dot's x.
        this.path.moveTo(this.halfHeight * 3 / 2.0f, (((float) this.graphMin1) * f15) + f16 + ((float) this.forecastText3));
        this.path.lineTo((float) this.columnWidth, (((float) this.graphMin1) * f15) + f16 + ((float) this.forecastText3));
        StringBuilder stringBuilder5 = new StringBuilder();
        stringBuilder5.append(this.ta1);
        stringBuilder5.append("°");
        canvas2.drawTextOnPath(stringBuilder5.toString(), this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        this.path.moveTo(this.halfHeight * 3 / 2.0f + ((float) this.columnWidth), (((float) this.graphMin2) * f15) + f16 + ((float) this.forecastText3));
        this.path.lineTo((float) (this.columnWidth * 2), (((float) this.graphMin2) * f15) + f16 + ((float) this.forecastText3));
        stringBuilder5 = new StringBuilder();
        stringBuilder5.append(this.ta3);
        stringBuilder5.append("°");
        canvas2.drawTextOnPath(stringBuilder5.toString(), this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        this.path.moveTo((float) ((this.columnWidth * 2) + this.thirteenthWidth), (((float) this.graphMin3) * f15) + f16 + ((float) this.forecastText3));
        this.path.lineTo((float) (this.columnWidth * 3), (((float) this.graphMin3) * f15) + f16 + ((float) this.forecastText3));
        stringBuilder5 = new StringBuilder();
        stringBuilder5.append(this.ta5);
        stringBuilder5.append("°");
        canvas2.drawTextOnPath(stringBuilder5.toString(), this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        this.path.moveTo((float) ((this.columnWidth * 3) + this.thirteenthWidth), (((float) this.graphMin4) * f15) + f16 + ((float) this.forecastText3));
        this.path.lineTo((float) (this.columnWidth * 4), (((float) this.graphMin4) * f15) + f16 + ((float) this.forecastText3));
        stringBuilder5 = new StringBuilder();
        stringBuilder5.append(this.tb1);
        stringBuilder5.append("°");
        canvas2.drawTextOnPath(stringBuilder5.toString(), this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        this.path.moveTo((float) ((this.columnWidth * 4) + this.thirteenthWidth), (((float) this.graphMin5) * f15) + f16 + ((float) this.forecastText3));
        this.path.lineTo((float) (this.columnWidth * 5), (((float) this.graphMin5) * f15) + f16 + ((float) this.forecastText3));
        stringBuilder5 = new StringBuilder();
        stringBuilder5.append(this.tb3);
        stringBuilder5.append("°");
        canvas2.drawTextOnPath(stringBuilder5.toString(), this.path, 0.0f, 0.0f, this.paint);
        this.path.reset();
        // The last low label prints tb5, day 6's converted minimum, under the graphMin6 dot.
        this.path.moveTo((float) ((this.columnWidth * 5) + this.thirteenthWidth), (((float) this.graphMin6) * f15) + f16 + ((float) this.forecastText3));
        this.path.lineTo((float) (this.columnWidth * 6), (f15 * ((float) this.graphMin6)) + f16 + ((float) this.forecastText3));
        StringBuilder stringBuilder6 = new StringBuilder();
        stringBuilder6.append(this.tb5);
        stringBuilder6.append("°");
        canvas2.drawTextOnPath(stringBuilder6.toString(), this.path, 0.0f, 0.0f, this.paint);
    }

    /**
     * Appends a cubic whose two control points equal its end point, which traces a straight
     * segment from the current point to (startX, baseY - temperature*scale). startX is where the
     * segment ends, not where it begins.
     */
    private void curveAbove(int temperature, float scale, float baseY, Path path, float startX) {
        path.cubicTo(startX, baseY - (((float) temperature) * scale), startX, baseY - (((float) temperature) * scale), startX, baseY - (((float) temperature) * scale));
    }

    /**
     * Mirror of curveAbove: the end point is temperature*scale below the baseline, so a negative
     * temperature lands above the baseline instead.
     */
    private void curveBelow(int temperature, float scale, float baseY, Path path, float startX) {
        path.cubicTo(startX, (((float) temperature) * scale) + baseY, startX, (((float) temperature) * scale) + baseY, startX, (((float) temperature) * scale) + baseY);
    }
}
