/*
 * Draws a date widget as a framed panel. The day number is on the left, the month on the right,
 * the weekday and year near the bottom corners, and two shaded tabs sit under the bottom edge. All
 * geometry is derived once in the constructor from the given width and height, so onDraw uses
 * those sizes whatever the laid-out size is. The date strings are filled by refreshDate, which
 * RefreshTask calls 350 ms after the view is attached. onDraw only reads those strings, so they
 * stay empty until that first refresh. Colors come from the text argument through
 * TrigHelper.applyColor, and a CalendarTouchListener handles gestures.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util.TrigHelper;
import app.theme.WidgetTheme;
import app.util.AppLauncherUtils;
import app.util.SettingsStore;

public final class DateWidgetView extends RelativeLayout implements WidgetTheme {
    public String day;
    public int doubleUnit;
    public int fifthHeight;
    public int fifthWidth;
    public int halfHeight;
    public int halfUnit;
    public int height;
    public int quadUnit;
    public int quarterWidth;
    public String month;
    public Path path;
    public Paint paint;
    public int seventhHeight;
    public int tenthHeight;
    public int tenthWidth;
    public int thirdWidth;
    public String text;
    public Typeface typeface;
    /**
     * One eightieth of the height, the top inset of the frame's raised tab and the bottom inset of
     * the lower tabs.
     */
    public int unitY;
    /**
     * True between attach and detach; RefreshTask checks it so a refresh that fires after detach
     * does nothing.
     */
    public boolean attached;
    /**
     * Base unit, one eightieth of the width; the double, triple, quad and half units derive from
     * it, and the touch listener uses it for its edge margin.
     */
    public int strokeUnit;
    /**
     * Last tap position, written by CalendarTouchListener; nothing in this class reads it.
     */
    public float touchX;
    public float touchY;
    public int tripleUnit;
    public int twoThirdsWidth;
    public int width;
    public String weekday;
    public TextPaint textPaint;
    public String year;

    public DateWidgetView(Context context, int width, int height, String text, Typeface typeface) {
        super(context);
        this.day = "";
        this.month = "";
        this.weekday = "";
        this.year = "";
        this.attached = false;
        this.strokeUnit = 0;
        this.unitY = 0;
        this.text = text;
        this.typeface = typeface;
        // Sizes and drawing objects are set up only when at least one dimension is nonzero. With
        // 800 by 400 this gives strokeUnit 10, unitY 5, thirdWidth 266, quarterWidth 200,
        // twoThirdsWidth 533, seventhHeight 57 and tenthHeight 40, with integer division dropping
        // remainders.
        if (!(width == 0 && height == 0)) {
            this.width = width;
            this.height = height;

            this.strokeUnit = this.width / 80;
            this.unitY = this.height / 80;
            this.doubleUnit = this.strokeUnit * 2;
            this.tripleUnit = this.strokeUnit * 3;
            this.quadUnit = this.strokeUnit * 4;
            this.halfUnit = this.strokeUnit / 2;
            this.thirdWidth = this.width / 3;
            this.quarterWidth = this.width / 4;
            this.fifthWidth = this.width / 5;
            this.tenthWidth = this.width / 10;
            this.twoThirdsWidth = (this.width * 2) / 3;
            this.halfHeight = this.height / 2;
            this.fifthHeight = this.height / 5;
            this.seventhHeight = this.height / 7;
            this.tenthHeight = this.height / 10;
            // Rounds every corner of the paths drawn with paint, using a radius of one stroke
            // unit.
            CornerPathEffect cornerPathEffect = new CornerPathEffect((float) this.strokeUnit);
            this.path = new Path();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setPathEffect(cornerPathEffect);
            // Flag 1 is anti-aliasing.
            this.textPaint = new TextPaint(1);
        }
        // The listener receives the constructor width and height as its tap width and band height,
        // so any height inside the view passes the band test.
        setOnTouchListener(new CalendarTouchListener(this, context, width, height));
    }

    public final void refreshDate() {
        // Each field reads the clock on its own. Weekday and month are first formatted in English
        // and then passed through the app's localizing lookups, so the shown language depends on
        // those lookups and not on the format locale.
        Date time = Calendar.getInstance().getTime();
        // Two-digit day of month, zero padded, e.g. "05".
        this.day = new SimpleDateFormat("dd", Locale.getDefault()).format(Long.valueOf(time.getTime()));
        Date time2 = Calendar.getInstance().getTime();
        // English names are shortened to three letters (the chosen language, else the system's)
        this.weekday = Locale.getDefault().getLanguage().equals("en") ?
                (AppLauncherUtils.getLocalizedWeekday(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(Long.valueOf(time2.getTime())))).length() >= 3
                        ? AppLauncherUtils.getLocalizedWeekday(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(Long.valueOf(time2.getTime()))).substring(0, 3)
                        : AppLauncherUtils.getLocalizedWeekday(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(Long.valueOf(time2.getTime()))) :
                AppLauncherUtils.getLocalizedWeekday(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(Long.valueOf(time2.getTime())));

        // Same pattern as the weekday: under an English default locale, e.g., September becomes
        // Sep, while other languages show getLocalizedMonth's result uncut.
        Date time3 = Calendar.getInstance().getTime();
        this.month = Locale.getDefault().getLanguage().equals("en") ?
                (AppLauncherUtils.getLocalizedMonth(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(Long.valueOf(time3.getTime())))).length() >= 3
                        ? AppLauncherUtils.getLocalizedMonth(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(Long.valueOf(time3.getTime()))).substring(0, 3)
                        : (AppLauncherUtils.getLocalizedMonth(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(Long.valueOf(time3.getTime())))) :
                AppLauncherUtils.getLocalizedMonth(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(Long.valueOf(time3.getTime())));

        Date time4 = Calendar.getInstance().getTime();
        this.year = new SimpleDateFormat("yyyy", Locale.getDefault()).format(Long.valueOf(time4.getTime()));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // attached is set before posting so the delayed task sees true; the refresh runs once per
        // attach, 350 ms later, on the thread that attached the view.
        new Handler().postDelayed(new RefreshTask(this), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before the superclass call so a still-pending RefreshTask finds it false and
        // skips the refresh.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Outline first, stroked half a unit wide in the "#" prefix color. The closed path has a
        // raised tab in the middle of the top edge and a raised notch in the middle of the bottom
        // edge. With 800 by 400 the top runs at y 40 and rises to y 5 between x 230 and 570, and
        // the bottom runs at y 343 and rises to y 303 between x 306 and 494.
        TrigHelper.applyColor(new StringBuilder("#"), this.text, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.halfUnit);
        this.path.reset();
        this.path.moveTo(this.strokeUnit, this.tenthHeight);
        this.path.lineTo(this.quarterWidth, this.tenthHeight);
        this.path.lineTo(this.quarterWidth + this.tripleUnit, this.unitY);
        this.path.lineTo(this.width - (this.quarterWidth + this.tripleUnit), this.unitY);
        this.path.lineTo(this.width - this.quarterWidth, this.tenthHeight);
        this.path.lineTo(this.width - this.strokeUnit, this.tenthHeight);
        // Sides slope inward from near the top corners to width/12 from each edge at the bottom,
        // 66 px at width 800.
        this.path.lineTo(this.width - this.width / 12, this.height - this.seventhHeight);
        this.path.lineTo(this.width - this.thirdWidth - this.doubleUnit, this.height - this.seventhHeight);
        this.path.lineTo(this.width - this.thirdWidth - this.quadUnit, (this.height - this.seventhHeight) - this.tenthHeight);
        this.path.lineTo(this.thirdWidth + this.quadUnit, (this.height - this.seventhHeight) - this.tenthHeight);
        this.path.lineTo(this.thirdWidth + this.doubleUnit, this.height - this.seventhHeight);
        this.path.lineTo(this.width / 12, this.height - this.seventhHeight);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        // Right tab under the bottom edge: filled in the "#26" prefix color, then the same path is
        // stroked in the "#" color, so the path is not reset between the two draws. With 800 by
        // 400 it spans x 534 to 720 at y 343 and narrows to x 554 to 705 at y 395.
        TrigHelper.applyColor(new StringBuilder("#26"), this.text, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        this.path.moveTo(this.width - this.tenthWidth, this.height - this.seventhHeight);
        this.path.lineTo((this.width - this.tenthWidth) - this.strokeUnit - this.halfUnit, this.height - this.unitY);
        this.path.lineTo(this.width - this.thirdWidth + this.doubleUnit, this.height - this.unitY);
        this.path.lineTo(this.width - this.thirdWidth, this.height - this.seventhHeight);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        TrigHelper.applyColor(new StringBuilder("#"), this.text, this.paint);
        this.paint.setStrokeWidth(this.halfUnit);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, this.paint);
        // Left tab mirrors the right one, spanning x 80 to 266 along the bottom edge.
        TrigHelper.applyColor(new StringBuilder("#26"), this.text, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.halfUnit);
        this.path.reset();
        this.path.moveTo(this.tenthWidth, this.height - this.seventhHeight);
        this.path.lineTo((this.tenthWidth + this.strokeUnit) + this.halfUnit, this.height - this.unitY);
        this.path.lineTo(this.thirdWidth - this.doubleUnit, this.height - this.unitY);
        this.path.lineTo(this.thirdWidth, this.height - this.seventhHeight);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        TrigHelper.applyColor(new StringBuilder("#"), this.text, this.paint);
        this.paint.setStrokeWidth(this.halfUnit);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, this.paint);
        // Day number, 11 units tall, centered on a line across the left third at half height and
        // pushed down by height/20. The typeface set here stays on textPaint for the month,
        // weekday and year.
        this.textPaint.setTextSize((float) (this.strokeUnit * 11));
        this.textPaint.setStrokeWidth(this.strokeUnit);
        // -1 is opaque white.
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(this.typeface);
        this.path.reset();
        this.path.moveTo(0.0f, (float) this.halfHeight);
        this.path.lineTo((float) this.thirdWidth, (float) this.halfHeight);
        canvas.drawTextOnPath(this.day, this.path, 0.0f, (float) (this.height / 20), this.textPaint);
        // Month, 6 units tall and left aligned, starts three units into a line that begins just
        // past two thirds of the width. Its vertical offset of height/12 minus tenthHeight is -7
        // at height 400, so it sits slightly above half height.
        this.textPaint.setTextSize((float) (this.strokeUnit * 6));
        this.textPaint.setStrokeWidth(this.strokeUnit);
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.path.reset();
        this.path.moveTo(this.twoThirdsWidth + this.doubleUnit, this.halfHeight);
        this.path.lineTo(this.width - (this.strokeUnit * 5), this.halfHeight);
        canvas.drawTextOnPath(this.month, this.path, this.tripleUnit, -this.tenthHeight + (this.height / 12), this.textPaint);
        // Weekday and year, four units tall, are each centered on a short line a fifth of the
        // height above the bottom: x 160 to 266 and x 534 to 640 at width 800.
        this.textPaint.setTextSize((float) this.quadUnit);
        this.textPaint.setStrokeWidth(this.strokeUnit);
        this.textPaint.setColor(-1);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.path.reset();
        this.path.moveTo(this.fifthWidth, this.height - this.fifthHeight);
        this.path.lineTo(this.thirdWidth, this.height - this.fifthHeight);
        canvas.drawTextOnPath(this.weekday, this.path, 0.0f, 0.0f, this.textPaint);
        this.path.reset();
        this.path.moveTo(this.width - this.thirdWidth, this.height - this.fifthHeight);
        this.path.lineTo(this.width - this.fifthWidth, this.height - this.fifthHeight);
        canvas.drawTextOnPath(this.year, this.path, 0.0f, 0.0f, this.textPaint);
    }

}
