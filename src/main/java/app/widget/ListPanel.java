/*
 * Draws a weather panel of connecting lines, dots and text, and routes touch gestures on it to
 * launcher actions. The constructor derives all drawing geometry from the given width and height
 * and installs the gesture listener. updateWeatherFields copies values from the SettingsStore into
 * display strings, and onDraw paints those strings over the frame. The TypefaceListener callbacks
 * and the delayed task posted on attach both update state, but they redraw only while the attached
 * flag is set, which the window attach and detach callbacks maintain.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher.Launcher;

import app.typeface.TypefaceListener;
import app.util.AppLauncherUtils;
import app.util.GestureTouchListener;
import app.util.SettingsStore;
import app.weather.WeatherPage;
import app.util.TrigHelper;

public final class ListPanel extends RelativeLayout implements TypefaceListener {
    public int currentTemp;
    public int height;
    public boolean attached = false;
    public int width;
    public Path path;
    public float touchX;
    public float touchY;
    public int margin = 0;
    public int midX;
    public int midY;
    public int thirdX;
    public int twoThirdX;
    public int topOffset = 0;
    public int thirdY;
    public int rowY;
    public Paint paint;
    public Paint textPaint;
    public Typeface typeface;
    public String colorHex;
    public String forecastDay1 = "";
    public String forecastDay2 = "";
    public String forecastDay3 = "";
    public String rangeToday = "";
    public String rangeTomorrow = "";
    public String rangeDayAfter = "";
    public String currentTempText = "";
    public String humidityLabel = "";
    public String windLabel = "";
    public String unit = "";
    public String windSpeed = "";
    public String humidity = "";
    public int radius;
    public int strokeWidth;
    public int textSize;
    public int bigTextSize;
    /**
     * Read only in updateWeatherFields; the display strings stay empty until that method runs.
     */
    public final SettingsStore weatherData;

    public ListPanel(Context context, int width, int height, String colorHex, Typeface typeface, SettingsStore weatherData) {
        super(context);
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.weatherData = weatherData;
        // Geometry, paths and paints are set only when width or height is nonzero. All sizes scale
        // from margin, which is width/40. For 800 by 600 this gives margin 20, topOffset 20,
        // radius 10, strokeWidth 5, textSize 40, bigTextSize 60, midX 400, thirdX 266, twoThirdX
        // 533, midY 300, thirdY 200 and rowY 85, with integer division truncating each.
        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            this.margin = width / 40;
            this.topOffset = height / 30;
            this.radius = margin / 2;
            this.strokeWidth = margin / 4;
            this.textSize = margin * 2;
            this.bigTextSize = margin * 3;
            this.midY = height / 2;
            this.midX = width / 2;
            this.thirdX = width / 3;
            this.twoThirdX = (width * 2) / 3;
            this.thirdY = height / 3;
            this.rowY = height / 7;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CornerPathEffect rounds the corners of each path drawn with this paint by margin,
            // which softens the bends of the side brackets in onDraw.
            this.paint.setPathEffect(new CornerPathEffect(this.margin));
            this.path = new Path();
            this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.textPaint.setTextSize(this.textSize);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setStrokeWidth(this.radius);
            this.textPaint.setColor(Color.WHITE);
        }
        // Gesture shortcuts are numbered by direction: swipe down 1, swipe up 2, two-finger swipe
        // up 3, two-finger swipe down 4 and double tap 5. A long press dims the pager instead.
        this.setOnTouchListener(
            new GestureTouchListener(context) {
                @Override
                public void onDoubleTap2() {
                    Launcher.instance.runGestureShortcut(5);
                }

                @Override
                public void onLongPress2() {
                    Launcher.instance.dimPager();
                }

                @Override
                public void onSwipeUp() {
                    Launcher.instance.runGestureShortcut(2);
                }

                @Override
                public void onTwoFingerSwipeUp() {
                    Launcher.instance.runGestureShortcut(3);
                }

                @Override
                public void onSwipeDown() {
                    Launcher.instance.runGestureShortcut(1);
                }

                @Override
                public void onTwoFingerSwipeDown() {
                    Launcher.instance.runGestureShortcut(4);
                }

                @Override
                public void onSingleTap(MotionEvent motionEvent) {
                    // Only ACTION_DOWN counts; the view-relative coordinates are stored in touchX
                    // and touchY before the bounds test.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        touchX = motionEvent.getX();
                        touchY = motionEvent.getY();
                        float offsetY = touchY;
                        float offsetX = touchX;
                        // A press inside the panel opens the weather page.
                        if (offsetX > 0f) {
                            // The bounds are open on every side, so a press exactly on an edge,
                            // such as x equal to width, does nothing. Inside the bounds,
                            // loadBannerAd is called before the weather page is shown.
                            if (offsetX < width && offsetY > 0f && offsetY < height) {
                                Launcher.instance.loadBannerAd();
                                AppLauncherUtils.showPage(new WeatherPage().createView(), "WEATHER");
                            }
                        }
                    }
                }
            });
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        // The new typeface is kept even while detached, so the next draw after reattachment uses
        // it.
        this.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public void onTextChanged(String colorHex) {
        this.colorHex = colorHex;
        if (attached) invalidate();
    }

    @Override
    public void onReset() {
        // Reset and refresh do the same work: reread the store, then redraw if attached.
        updateWeatherFields();
        if (attached) invalidate();
    }

    @Override
    public void onRefresh() {
        updateWeatherFields();
        if (attached) invalidate();
    }

    /**
     * Fills every display string from the store, and the three day names from
     * AppLauncherUtils.getShortDayName for offsets 1 to 3. windSpeed and windLabel hold what
     * getTempCity returns, and humidity and humidityLabel hold what getTempCondition returns, so
     * the two labels drawn in onDraw show those values.
     */
    public final void updateWeatherFields() {
        unit = weatherData.getTempUnit();
        windSpeed = weatherData.getTempCity();
        humidity = weatherData.getTempCondition();
        currentTemp = weatherData.getTempCurrent();
        windLabel = windSpeed;
        humidityLabel = humidity;
        forecastDay1 = AppLauncherUtils.getShortDayName(1);
        forecastDay2 = AppLauncherUtils.getShortDayName(2);
        forecastDay3 = AppLauncherUtils.getShortDayName(3);
        int d1Min = weatherData.getDay1Min();
        int d1Max = weatherData.getDay1Max();
        int d2Min = weatherData.getDay2Min();
        int d2Max = weatherData.getDay2Max();
        int d3Min = weatherData.getDay3Min();
        int d3Max = weatherData.getDay3Max();
        // The unit check ignores case, so "c" also prints the stored values as they are. Any other
        // unit, empty included, converts each stored Celsius value to Fahrenheit first. With unit
        // "C", current 21 and day one 12 to 24, the texts are "21°C" and "12 - 24°C".
        if ("C".equalsIgnoreCase(unit)) {
            currentTempText = currentTemp + "°" + unit;
            rangeToday = d1Min + " - " + d1Max + "°" + unit;
            rangeTomorrow = d2Min + " - " + d2Max + "°" + unit;
            rangeDayAfter = d3Min + " - " + d3Max + "°" + unit;
        } else {
            // Each value, the current one and all six minimums and maximums, goes through
            // celsiusToFahrenheit separately, but the suffix is still the stored unit string.
            currentTempText = AppLauncherUtils.celsiusToFahrenheit(currentTemp) + "°" + unit;
            rangeToday = AppLauncherUtils.celsiusToFahrenheit(d1Min) + " - " + AppLauncherUtils.celsiusToFahrenheit(d1Max) + "°" + unit;
            rangeTomorrow = AppLauncherUtils.celsiusToFahrenheit(d2Min) + " - " + AppLauncherUtils.celsiusToFahrenheit(d2Max) + "°" + unit;
            rangeDayAfter = AppLauncherUtils.celsiusToFahrenheit(d3Min) + " - " + AppLauncherUtils.celsiusToFahrenheit(d3Max) + "°" + unit;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The Handler binds to the calling thread's looper, which is the UI thread during attach.
        // RefreshTask2 checks attached itself, so detaching within the 350 ms delay skips the
        // refresh.
        new android.os.Handler().postDelayed(new app.widget.RefreshTask2(this), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before super so that pending RefreshTask2 runs and listener callbacks stop
        // invalidating.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p;
        p = this.paint;
        // Each of the three drawing groups starts by passing the paint, a "#" builder and colorHex
        // to TrigHelper.applyColor.
        TrigHelper.applyColor(new StringBuilder("#"), this.colorHex, p);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        // One Path is reused for every segment, so each segment resets it first; without the
        // reset, lines and text would follow every segment drawn so far.
        this.path.reset();
        // The top rule runs across the panel at topOffset, inset by margin on each side; for a
        // width of 800 it runs from x 20 to 780.
        this.path.moveTo((float) this.margin, (float) this.topOffset);
        this.path.lineTo((float) (this.width - this.margin), (float) this.topOffset);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth((float) this.strokeWidth);
        Paint p2 = this.paint;
        TrigHelper.applyColor(new StringBuilder("#"), this.colorHex, p2);
        canvas.drawCircle((float) this.margin, (float) this.topOffset, (float) this.radius, this.paint);
        canvas.drawCircle((float) (this.width - this.margin), (float) this.topOffset, (float) this.radius, this.paint);
        // Two vertical dividers run from the top rule down to midY, with dots at both ends. The
        // right one sits at width - thirdX, which is 534 for a width of 800, one pixel off the
        // twoThirdX of 533 used for the text columns.
        canvas.drawLine((float) this.thirdX, (float) this.topOffset, (float) this.thirdX, (float) this.midY, this.paint);
        canvas.drawCircle((float) this.thirdX, (float) this.topOffset, (float) this.radius, this.paint);
        canvas.drawCircle((float) this.thirdX, (float) (this.midY - this.radius), (float) this.radius, this.paint);
        canvas.drawLine((float) (this.width - this.thirdX), (float) this.topOffset, (float) (this.width - this.thirdX), (float) this.midY, this.paint);
        canvas.drawCircle((float) (this.width - this.thirdX), (float) this.topOffset, (float) this.radius, this.paint);
        canvas.drawCircle((float) (this.width - this.thirdX), (float) (this.midY - this.radius), (float) this.radius, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        // The side brackets run down each edge and then along the bottom toward the center,
        // stopping margin + radius short of it. For 800 by 600 the left one ends at x 370 and the
        // right one at 430, both at y 580.
        this.path.moveTo((float) this.margin, (float) this.topOffset);
        this.path.lineTo((float) this.margin, (float) (this.height - this.topOffset));
        this.path.lineTo((float) (((this.width - this.midX) - this.margin) - this.radius), (float) (this.height - this.topOffset));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        this.path.moveTo((float) (this.width - this.margin), (float) this.topOffset);
        this.path.lineTo((float) (this.width - this.margin), (float) (this.height - this.topOffset));
        this.path.lineTo((float) ((this.width - this.midX) + this.margin + this.radius), (float) (this.height - this.topOffset));
        canvas.drawPath(this.path, this.paint);
        Paint p3;
        p3 = this.paint;
        TrigHelper.applyColor(new StringBuilder("#"), this.colorHex, p3);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        // The two bottom dots sit textSize either side of center, at x 440 and 360 for a width of
        // 800.
        canvas.drawCircle((float) ((this.width - this.midX) + this.textSize), (float) (this.height - this.topOffset), (float) this.radius, this.paint);
        canvas.drawCircle((float) ((this.width - this.midX) - this.textSize), (float) (this.height - this.topOffset), (float) this.radius, this.paint);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setStyle(Paint.Style.FILL);
        // -1 is opaque white as an ARGB int, so the text ignores colorHex.
        this.textPaint.setColor(-1);
        this.textPaint.setTypeface(this.typeface);
        this.path.reset();
        this.path.moveTo((float) this.margin, (float) this.rowY);
        this.path.lineTo((float) this.thirdX, (float) this.rowY);
        // The three min/max ranges sit on rowY in three columns, centered along each segment and
        // pushed height/20 below it, which is 30 pixels for a height of 600.
        canvas.drawTextOnPath(this.rangeToday, this.path, 0f, (float) (this.height / 20), this.textPaint);
        this.path.reset();
        this.path.moveTo((float) this.thirdX, (float) this.rowY);
        this.path.lineTo((float) this.twoThirdX, (float) this.rowY);
        canvas.drawTextOnPath(this.rangeTomorrow, this.path, 0f, (float) (this.height / 20), this.textPaint);
        this.path.reset();
        this.path.moveTo((float) this.twoThirdX, (float) this.rowY);
        this.path.lineTo((float) (this.width - this.margin), (float) this.rowY);
        canvas.drawTextOnPath(this.rangeDayAfter, this.path, 0f, (float) (this.height / 20), this.textPaint);
        // Day names use the larger bigTextSize on thirdY, in the same columns and with the same
        // offset, so they appear below the ranges.
        this.textPaint.setTextSize(this.bigTextSize);
        this.path.reset();
        this.path.moveTo((float) this.margin, (float) this.thirdY);
        this.path.lineTo((float) this.thirdX, (float) this.thirdY);
        canvas.drawTextOnPath(this.forecastDay1, this.path, 0f, (float) (this.height / 20), this.textPaint);
        this.path.reset();
        this.path.moveTo((float) this.thirdX, (float) this.thirdY);
        this.path.lineTo((float) this.twoThirdX, (float) this.thirdY);
        canvas.drawTextOnPath(this.forecastDay2, this.path, 0f, (float) (this.height / 20), this.textPaint);
        this.path.reset();
        this.path.moveTo((float) this.twoThirdX, (float) this.thirdY);
        this.path.lineTo((float) (this.width - this.margin), (float) this.thirdY);
        canvas.drawTextOnPath(this.forecastDay3, this.path, 0f, (float) (this.height / 20), this.textPaint);
        this.textPaint.setTextSize(this.textSize);
        // The two labels are left-aligned, start at x bigTextSize, and sit at two thirds and five
        // sixths of the height with no vertical offset.
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.path.reset();
        this.path.moveTo((float) this.bigTextSize, (float) ((this.height * 2) / 3));
        this.path.lineTo((float) this.midX, (float) ((this.height * 2) / 3));
        canvas.drawTextOnPath(this.humidityLabel, this.path, 0f, 0f, this.textPaint);
        this.path.reset();
        this.path.moveTo((float) this.bigTextSize, (float) ((this.height * 5) / 6));
        this.path.lineTo((float) this.midX, (float) ((this.height * 5) / 6));
        canvas.drawTextOnPath(this.windLabel, this.path, 0f, 0f, this.textPaint);
        // The current temperature uses margin*4, twice textSize, centered between midX and the
        // right edge at four fifths of the height, which is 480 for a height of 600.
        this.textPaint.setTextSize((float) (this.margin * 4));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        this.path.moveTo((float) this.midX, (float) ((this.height * 4) / 5));
        this.path.lineTo((float) this.width, (float) ((this.height * 4) / 5));
        canvas.drawTextOnPath(this.currentTempText, this.path, 0f, 0f, this.textPaint);
    }
}
