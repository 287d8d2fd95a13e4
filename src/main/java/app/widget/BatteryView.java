/*
 * Draws a battery gauge: two concentric arcs centered left of the view, three lines joining them,
 * a rounded battery body whose fill height follows the level, four dividers, and the charge state
 * and percentage written along two of the lines. The constructor computes all geometry once from
 * the given size. onAttachedToWindow posts a BatteryRefresher that calls updateBattery and then
 * invalidate, and onDraw paints from the fields these fill in. Taps in two regions open a battery
 * page, and other gestures run numbered launcher shortcuts.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.ui.changeapp.ChangeAppOverlay;
import app.util.AppLauncherUtils;
import app.util.GestureTouchListener;
import app.util.SetupHolder;
import app.util.TrigHelper;
import widgets.WidgetView;

import com.google.android.gms.internal.ads.b_2;
import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;

public final class BatteryView extends RelativeLayout implements WidgetView {
    public final Context context;

    /**
     * Starts as the raw width but becomes (width - width/60) * 3 when sized. The text size and the
     * unit family below derive from it.
     */
    public int scaledWidth;
    public int height;
    public String colorHex;

    public Typeface typeface;

    public String chargeText = "";
    public String levelText = "";
    public String chargingLabel = "";
    public String dischargingLabel = "";

    public int textSize;
    public int textOffset;
    /**
     * Base length (scaledWidth / 80) with its multiples below. Stroke widths, corner radius, arc
     * margins and text offsets are all expressed in it.
     */
    public int unit;
    public int doubleUnit;
    public int quadUnit;
    public int halfUnit;

    /**
     * Left edge of the battery body: segmentWidth + doubleUnit.
     */
    public float barX;
    public int halfWidth;
    public int segmentWidth;
    public int gap;
    public int bottom;
    public int thinStroke = 0;
    public int rawHeight;
    public int levelHeight;
    public int rowSpacing;
    public int radius;

    public TextPaint textPaint;

    /**
     * Reset with set() for each arc, so onDraw allocates no rectangle per frame.
     */
    public RectF arcRect;
    public int centerX;
    /**
     * Start points (arcN) and end points (arcNEnd) of the three lines. Starts lie at distance
     * doubleUnit + 2 * radius, matching the outer arc, and ends at quadUnit + radius, matching the
     * inner arc.
     */
    public int arc1X;
    public int arc1Y;
    public int arc2X;
    public int arc2Y;
    public int arc3X;
    public int arc3Y;
    public int arc1EndX;
    public int arc1EndY;
    public int arc2EndX;
    public int arc2EndY;
    public int arc3EndX;
    public int arc3EndY;

    /**
     * Position of the last tap, written by the touch listener.
     */
    public float touchX;
    public float touchY;

    public Paint paint;
    public Path path;

    /**
     * Percentage set by updateBattery; onDraw scales the body fill by it.
     */
    public int batteryLevel;

    public CornerPathEffect pathEffect;
    /**
     * Lets BatteryRefresher skip its work when the view detached before the posted refresh ran.
     */
    public boolean attached = false;

    public BatteryView(final Context context, int width, int height, String hexColor, Typeface typeface) {
        super(context);

        this.context = context;
        this.scaledWidth = width;
        this.height = height;
        this.colorHex = hexColor;
        this.typeface = typeface;

        // Only a sizeless instance (both zero) skips this, leaving the paints, path and arcRect
        // null and the labels empty; onDraw depends on all of them.
        if (width != 0 || height != 0) {
            this.rawHeight = height;
            // Example: width 600 gives scaledWidth 1770, textSize 52, unit 22, doubleUnit 44,
            // quadUnit 88, halfUnit 11 and textOffset 33.
            this.scaledWidth = (width - width / 60) * 3;
            this.textSize = scaledWidth / 34;
            this.unit = scaledWidth / 80;
            this.doubleUnit = unit * 2;
            this.quadUnit = unit * 4;
            this.halfUnit = unit / 2;
            this.textOffset = unit * 3 / 2;

            // These use the raw width. For 600: halfWidth 300, segmentWidth 200 (the body width)
            // and gap 75 (the cap inset).
            halfWidth = width / 2;
            segmentWidth = width / 3;
            gap = width / 8;
            int height8 = height / 8;
            // For height 300: bottom 200, radius 150 and height8 37.
            bottom = height * 2 / 3;

            // Both arcs are centered at (centerX, radius). A negative centerX puts that center
            // left of the view, so only the arcs' right-hand parts show; width 600 gives -295.
            centerX = -scaledWidth / 6;
            radius = height / 2;

            arcRect = new RectF();

            // Each line's start x comes from b_2.a and its y from TrigHelper.offsetY, given an
            // angle, the distance and a center coordinate. A line's start and end use different
            // angles.
            double angle1 = 1.1135200627723822;
            arc1X = (int) b_2.a(angle1, doubleUnit + radius * 2, centerX);
            arc1Y = (int) TrigHelper.offsetY(angle1, doubleUnit + radius * 2, radius);

            double angle2 = 0.6981317007977318;
            arc1EndX = (int) b_2.a(angle2, quadUnit + radius, centerX);
            arc1EndY = (int) TrigHelper.offsetY(angle2, quadUnit + radius, radius);

            double angle3 = 1.3962634015954636;
            arc2X = (int) b_2.a(angle3, doubleUnit + radius * 2, centerX);
            arc2Y = (int) TrigHelper.offsetY(angle3, doubleUnit + radius * 2, radius);

            double angle4 = 1.2653637076958888;
            arc2EndX = (int) b_2.a(angle4, quadUnit + radius, centerX);
            arc2EndY = (int) TrigHelper.offsetY(angle4, quadUnit + radius, radius);

            double angle5 = 1.2479104151759457;
            arc3X = (int) b_2.a(angle5, doubleUnit + radius * 2, centerX);
            arc3Y = (int) TrigHelper.offsetY(angle5, doubleUnit + radius * 2, radius);

            double angle6 = 0.9948376736367678;
            arc3EndX = (int) b_2.a(angle6, quadUnit + radius, centerX);
            arc3EndY = (int) TrigHelper.offsetY(angle6, quadUnit + radius, radius);

            // For width 600 this is 44; its eighth and sixth set the outline and divider stroke
            // widths in onDraw.
            thinStroke = scaledWidth / 40;

            // Spacing of the four divider rows: width 600 and height 300 give (200 - 25 - 37) / 5
            // = 27.
            rowSpacing = (bottom - (rawHeight / 12) - height8) / 5;

            barX = segmentWidth + doubleUnit;

            // Rounds path corners with radius halfUnit. Once onDraw sets it on paint, it stays on
            // for every later shape.
            pathEffect = new CornerPathEffect(halfUnit);
            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);

            // Localized labels are read once, so updateBattery only has to pick one.
            chargingLabel = context.getString(R.string.charging);
            dischargingLabel = context.getString(R.string.disCharging);
        }

        setOnTouchListener(new GestureTouchListener(context) {
            @Override
            public void onSingleTap(MotionEvent event) {
                // Only the down event of a tap is acted on.
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    return;
                }

                touchX = event.getX();
                touchY = event.getY();

                // The regions use the constructor's raw width, not scaledWidth. One is the lower
                // half between 4 * thinStroke and two thirds of the width; the other is the upper
                // half between the middle and three quarters.
                boolean openBatteryPageArea1 = touchX > thinStroke * 4 && touchX < width * 2 / 3 && touchY > height / 2 && touchY < height;
                boolean openBatteryPageArea2 = touchX > halfWidth && touchX < width * 3 / 4 && touchY > 0 && touchY < height / 2;

                if (openBatteryPageArea1 || openBatteryPageArea2) {
                    // A stored choice launches that package's record; otherwise the system power
                    // usage screen is requested.
                    boolean isDefaultChanged = SetupHolder.getSettings().getBoolean2(R.string.pref_key__is_default_battery_changed, false);
                    if (isDefaultChanged) {
                        String packageName = SetupHolder.getSettings().getString2(R.string.pref_key__default_battery_activity_pkg, "");
                        AppLauncherUtils.launchFromRecord(packageName);
                    } else {
                        Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                        // Required when context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // startActivity throws when nothing handles the intent, so the intent is
                        // resolved first and silently skipped if nothing matches.
                        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                            context.startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onLongPress2() {
                // Long press shows the ChangeAppOverlay page created for the BATTERY key.
                AppLauncherUtils.showPage(new ChangeAppOverlay().createOverlay("BATTERY"), "BIND_VIEW");
            }

            @Override
            public void onSwipeDown() {
                // Each gesture runs the launcher shortcut with that number: swipe down 1, swipe up
                // 2, two-finger up 3, two-finger down 4, double tap 5.
                Launcher.instance.runGestureShortcut(1);
            }

            @Override
            public void onTwoFingerSwipeDown() {
                Launcher.instance.runGestureShortcut(4);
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
            public void onDoubleTap2() {
                Launcher.instance.runGestureShortcut(5);
            }
        });
    }

    public final void updateBattery() {
        // 50 is shown when the launcher instance is missing or the BatteryManager query throws.
        float level = 50;
        if (Launcher.instance != null) {
            try {
                BatteryManager batteryManager = (BatteryManager) Launcher.instance.getSystemService(Context.BATTERY_SERVICE);
                level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } catch (Exception ignore) {}
        }
        batteryLevel = (int) level;
        levelText = com.google.android.gms.internal.ads.a.d(new StringBuilder(), batteryLevel, "%");
        // Picks between the two labels cached by the constructor.
        if (AppLauncherUtils.isCharging()) {
            chargeText = chargingLabel;
        } else {
            chargeText = dischargingLabel;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before posting, so the refresher, which runs 350 ms later on this thread's looper,
        // sees the view as attached.
        attached = true;
        // The level is read shortly after attaching; the launcher's clockReceiver reads it again on
        // each battery change.
        new Handler().postDelayed(new BatteryRefresher(this), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared here, so any refresh still pending after detaching returns without work.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Arcs and lines are drawn as strokes of the widget color, unit / 4 wide; a unit below 4
        // px truncates this to 0, which Android draws as a hairline.
        TrigHelper.applyColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4);

        // Inner arc: radius radius + quadUnit around (centerX, radius), swept 60 degrees clockwise
        // from 350, just above the rightward direction.
        arcRect.set(centerX - radius - quadUnit, -quadUnit, centerX + radius + quadUnit, radius + radius + quadUnit);
        canvas.drawArc(arcRect, 350, 60, false, paint);

        // Outer arc: radius 2 * radius + doubleUnit around the same center, with a 16.5 degree
        // sweep.
        arcRect.set(centerX - 2 * radius - doubleUnit, radius - 2 * radius - doubleUnit, centerX + 2 * radius + doubleUnit, 2 * radius + radius + doubleUnit);
        canvas.drawArc(arcRect, 9.8f, 16.5f, false, paint);

        canvas.drawLine(arc1X, arc1Y, arc1EndX, arc1EndY, paint);
        canvas.drawLine(arc2X, arc2Y, arc2EndX, arc2EndY, paint);
        canvas.drawLine(arc3X, arc3Y, arc3EndX, arc3EndY, paint);

        TrigHelper.applyColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thinStroke / 8);
        paint.setPathEffect(pathEffect);

        // Battery body: a rectangle segmentWidth wide from rawHeight/5 down to bottom -
        // rawHeight/40, its corners rounded by pathEffect. The same path is stroked first and then
        // filled.
        path.reset();
        path.moveTo(barX, rawHeight / 5);
        path.lineTo(barX, bottom - (rawHeight / 40));
        path.lineTo(barX + segmentWidth, bottom - (rawHeight / 40));
        path.lineTo(barX + segmentWidth, rawHeight / 5);
        path.close();

        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 4);
        TrigHelper.applyColor(new StringBuilder("#4D"), colorHex, paint);

        canvas.drawPath(path, paint);

        TrigHelper.applyColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4);

        // Cap above the body, inset by gap on both sides, spanning height/7 to height/5.
        path.reset();
        path.moveTo(barX + gap, height / 7);
        path.lineTo(barX + gap, height / 5);
        path.lineTo(barX + segmentWidth - gap, rawHeight / 5);
        path.lineTo(barX + segmentWidth - gap, rawHeight / 7);
        path.close();

        canvas.drawPath(path, paint);

        paint.setStrokeWidth(halfUnit);
        paint.setStyle(Paint.Style.FILL);
        TrigHelper.applyColor(new StringBuilder("#60"), colorHex, paint);

        // Multiplying before dividing keeps precision. For height 300 the body is 133 px, so 50%
        // gives 66, and the fill grows upward from the body's bottom.
        levelHeight = ((bottom - rawHeight / 40 - height / 5) * batteryLevel / 100);
        path.reset();
        path.moveTo(barX, bottom - rawHeight / 40);
        path.lineTo(barX + segmentWidth, bottom - rawHeight / 40);
        path.lineTo(barX + segmentWidth, bottom - rawHeight / 40 - levelHeight);
        path.lineTo(barX, bottom - rawHeight / 40 - levelHeight);
        path.close();

        canvas.drawPath(path, paint);

        // Black dividers drawn over the fill split the body into five rows.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thinStroke / 6);

        for (int row = 1; row <= 4; row++) {
            // With height 300 and rowSpacing 27, the rows fall at y 87, 114, 141 and 168.
            int lineY = height / 5 + rowSpacing * row;
            canvas.drawLine(barX, lineY, barX + segmentWidth, lineY, paint);
        }

        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize);

        // The path runs from the inner end to the outer end, which sets the text's direction.
        // hOffset unit moves the text along the line, and -textOffset lifts it above the line.
        path.reset();
        path.moveTo(arc1EndX, arc1EndY);
        path.lineTo(arc1X, arc1Y);
        canvas.drawTextOnPath(chargeText, path, unit, -textOffset, textPaint);

        path.reset();
        // The level percentage follows the third line; the second line carries no text.
        path.moveTo(arc3EndX, arc3EndY);
        path.lineTo(arc3X, arc3Y);
        canvas.drawTextOnPath(levelText, path, unit, -textOffset, textPaint);
    }
}
