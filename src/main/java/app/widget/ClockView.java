/*
 * Draws a clock tile: a filled, outlined six-sided panel with the time across its middle and an
 * AM/PM marker near its bottom, scaled from the constructor's width and height. onDraw renders
 * only the stored strings. updateTime fills them, and ClockRefresher calls it after attach unless
 * the attached flag has been cleared by then. Gestures go to launcher shortcuts, a clock screen or
 * an overlay page.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.ui.changeapp.ChangeAppOverlay;
import app.util.AppLauncherUtils;
import app.util.GestureTouchListener;
import app.util.SetupHolder;
import app.clock.ClockWidget;
import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import app.util.TrigHelper;

import java.util.Calendar;

public final class ClockView extends RelativeLayout implements ClockWidget {
    /**
     * width / 40, also the unit for text sizes and the tap band; width 400 gives 10.
     */
    public float cornerRadius;
    /**
     * height / 30, the inset of the panel's top and bottom edges.
     */
    public float padding;
    public Path path;
    public float height;
    public float width;
    public float centerY;
    public CornerPathEffect cornerEffect;
    public Paint fillPaint;
    public TextPaint textPaint;
    public String colorHex;
    public String timeText;
    public String amPmText;
    public String timeFormat;
    /**
     * True between attach and detach; ClockRefresher checks it so a refresh firing after detach
     * does nothing.
     */
    public boolean attached;
    public Calendar calendar;
    public Context context;
    public Typeface typeface;
    public float touchX;
    public float touchY;

    /**
     * Paths, paints and the corner effect are created only when width or height is non-zero.
     */
    public ClockView(final Context context, final int width, final int height, final String colorHex, final Typeface typeface) {
        super(context);
        this.cornerRadius = 0.0f;
        this.padding = 0.0f;
        this.timeText = "";
        this.amPmText = "";
        this.attached = false;
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.calendar = Calendar.getInstance();
        if (width != 0.0f || height != 0.0f) {
            this.width = width;
            this.height = height;
            this.centerY = height / 2.0f;
            this.cornerRadius = width / 40.0f;
            this.padding = height / 30.0f;
            this.cornerEffect = new CornerPathEffect(this.cornerRadius);
            this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.path = new Path();
            this.textPaint = new TextPaint(1);
        }
        // Each gesture except the single tap passes its own code to
        // Launcher.instance.runGestureShortcut; only the single tap is tested against a region.
        this.setOnTouchListener(new GestureTouchListener(context) {
            @Override
            public final void onDoubleTap2() {
                Launcher.instance.runGestureShortcut(5);
            }

            @Override
            public final void onSingleTap(final MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ClockView.this.touchX = motionEvent.getX();
                    ClockView.this.touchY = motionEvent.getY();
                    // Accepts x in width/2 ± 4·cornerRadius, which is width/2 ± width/10, over the
                    // full height; width 400 gives x between 160 and 240.
                    if (ClockView.this.touchX > ClockView.this.width / 2.0f - ClockView.this.cornerRadius * 4.0f && ClockView.this.touchX < ClockView.this.cornerRadius * 4.0f + ClockView.this.width / 2.0f && ClockView.this.touchY > 0.0f && ClockView.this.touchY < ClockView.this.height) {
                        // When the is_default_clock_changed setting is true, the stored activity
                        // string goes to AppLauncherUtils.launchFromRecord; otherwise the
                        // SHOW_ALARMS intent is tried.
                        if (SetupHolder.getSettings().getBoolean2(R.string.pref_key__is_default_clock_changed, false)) {
                            AppLauncherUtils.launchFromRecord(SetupHolder.getSettings().getString2(R.string.pref_key__default_clock_activity_pkg, ""));
                        } else {
                            final Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an
                            // activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // startActivity would throw when no activity handles the intent, so a
                            // null resolution drops the tap instead.
                            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public final void onLongPress2() {
                AppLauncherUtils.showPage(new ChangeAppOverlay().createOverlay("CLOCK"), "BIND_VIEW");
            }

            @Override
            public final void onSwipeUp() {
                Launcher.instance.runGestureShortcut(2);
            }

            @Override
            public final void onSwipeRight() {
                Launcher.instance.runGestureShortcut(4);
            }

            @Override
            public final void onSwipeDown() {
                Launcher.instance.runGestureShortcut(1);
            }

            @Override
            public final void onSwipeLeft() {
                Launcher.instance.runGestureShortcut(3);
            }
        });
    }

    /**
     * Sets calendar to now and rebuilds both strings; it doesn't redraw, so callers follow it with
     * invalidate as ClockRefresher does.
     */
    public final void updateTime() {
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        // At 14:05, 24-hour mode gives "14:05" and no marker; 12-hour mode gives "02:05" plus the
        // locale's marker from "aa".
        if (DateFormat.is24HourFormat(this.context)) {
            this.timeFormat = "HH:mm";
            this.amPmText = "";
        } else {
            this.timeFormat = "hh:mm";
            this.amPmText = (String) DateFormat.format("aa", this.calendar);
        }
        this.timeText = (String) DateFormat.format(this.timeFormat, this.calendar);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // Time is read 350 ms after attach; the launcher's clockReceiver reads it again each minute.
        new Handler().postDelayed(new ClockRefresher(this), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        TrigHelper.applyColor(new StringBuilder("#26"), this.colorHex, this.fillPaint);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setPathEffect(this.cornerEffect);
        // Rebuilt on every draw from six points: a wide top edge, short shoulders down to
        // height/7, then sides narrowing to a bottom edge inset by width/7. Width 400, height 300
        // gives (20,10), (380,10), (390,42.9), (342.9,290), (57.1,290), (10,42.9).
        this.path.reset();
        this.path.moveTo(this.cornerRadius * 2.0f, this.padding);
        this.path.lineTo(this.width - this.cornerRadius * 2.0f, this.padding);
        this.path.lineTo(this.width - this.cornerRadius, this.height / 7.0f);
        this.path.lineTo(this.width - this.width / 7.0f, this.height - this.padding);
        this.path.lineTo(this.width / 7.0f, this.height - this.padding);
        this.path.lineTo(this.cornerRadius, this.height / 7.0f);
        this.path.lineTo(this.cornerRadius * 2.0f, this.padding);
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
        // reset drops the fill style and corner effect, so the outline pass starts from defaults
        // and adds anti-aliasing, the "#"-prefixed colour and a 1 px stroke.
        this.fillPaint.reset();
        this.fillPaint.setAntiAlias(true);
        TrigHelper.applyColor(new StringBuilder("#"), this.colorHex, this.fillPaint);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStrokeWidth(1.0f);
        canvas.drawPath(this.path, this.fillPaint);
        // Time text is centred, white (-1 is opaque white) and sized 10·cornerRadius, which is
        // width/4: 100 px for width 400.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setColor(-1);
        this.textPaint.setStrokeWidth(this.cornerRadius / 2.0f);
        this.textPaint.setTextSize(10.0f * this.cornerRadius);
        this.textPaint.setTypeface(this.typeface);
        // The same path is reused as a full-width line at centerY; centre alignment puts the
        // text's middle at width/2, and vOffset height/30 lowers it by one padding.
        this.path.reset();
        this.path.moveTo(0.0f, this.centerY);
        this.path.lineTo(this.width, this.centerY);
        canvas.drawTextOnPath(this.timeText, this.path, 0.0f, this.height / 30.0f, this.textPaint);
        // AM/PM uses half the time size along the bottom edge, raised by height/8 so its baseline
        // sits at 7/8 of the height; in 24-hour mode the string is empty.
        this.textPaint.setTextSize(5.0f * this.cornerRadius);
        this.path.reset();
        this.path.moveTo(0.0f, this.height);
        this.path.lineTo(this.width, this.height);
        canvas.drawTextOnPath(this.amPmText, this.path, 0.0f, -this.height / 8.0f, this.textPaint);
    }
}
