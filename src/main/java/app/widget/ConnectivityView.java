/*
 * Draws an arc-and-line panel with Wi-Fi and Bluetooth on/off labels, and opens the matching
 * system settings screen when one of two tap areas is touched. The constructor derives every size
 * and line endpoint once from width and height. onDraw reuses them with the current label strings.
 * Labels start empty and are set by updateLabels, which ConnectivityRefresher calls after attach
 * unless the view has detached by then. Other gestures go to launcher shortcuts, and a long press
 * calls Launcher.instance.dimPager.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.activity.m_2;
import com.google.android.gms.internal.ads.b_2;
import com.lw.highstylelauncher.Launcher;
import com.lw.highstylelauncher.R;
import app.util.TrigHelper;
import app.touch.TouchableWidget;
import app.util.AppLauncherUtils;
import app.util.GestureTouchListener;

public final class ConnectivityView extends RelativeLayout implements TouchableWidget {
    public RectF bounds;
    /**
     * scaledWidth / 80, the base for text size, arc padding, the centre offset and stroke width.
     */
    public int unit;
    public Paint paint;
    public float touchX;
    public float touchY;
    public boolean attached = false;
    public int textSize;
    public TextPaint textPaint;
    public final Context context;
    public String wifiLabel = "";
    public String bluetoothLabel = "";
    public String onText = "";
    public String offText = "";
    public String wifiName = "";
    public String bluetoothName = "";
    public Path path;
    /**
     * Colour string given to TrigHelper.applyColor for the line paint on each draw.
     */
    public String text;
    public Typeface typeface;
    /**
     * Gap between radius and the inner arc; radius + arcPadding is the inner arc's half-height.
     */
    public int arcPadding;
    public int centerX;
    public int radius;
    /**
     * Three line segments; each has one end computed at length radius + arcPadding and the other
     * at 2·radius + textSize, which are the half-heights of the inner and outer arcs in onDraw.
     */
    public int line1StartX;
    public int line1StartY;
    public int line1EndX;
    public int line1EndY;
    public int line2StartX;
    public int line2StartY;
    public int line2EndX;
    public int line2EndY;
    public int line3StartX;
    public int line3StartY;
    public int line3EndX;
    public int line3EndY;

    /**
     * Sizes, paints and localized strings are set only when width or height is non-zero; otherwise
     * the strings stay empty and updateLabels yields " : " labels.
     */
    public ConnectivityView(final Context context, final int width, final int height, final String text, final Typeface typeface) {
        super(context);
        this.text = text;
        this.typeface = typeface;
        this.context = context;
        if (width != 0 || height != 0) {
            // Width 600, height 200: scaledWidth = 3·(600 − 10) = 1770, scaledHeight 300, unit 22,
            // textSize 44, arcPadding 88, centerX 885 + 22 = 907, radius 150.
            final int scaledWidth = 3 * (width - width / 60);
            final int scaledHeight = 3 * height / 2;
            this.unit = scaledWidth / 80;
            this.textSize = 2 * this.unit;
            this.arcPadding = 4 * this.unit;
            this.centerX = scaledWidth / 2 + this.unit;
            this.radius = scaledHeight / 2;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setStyle(Paint.Style.STROKE);
            // unit / 4 is integer division: unit 22 gives a 5 px stroke, and a unit below 4 gives
            // 0, which Android draws as a hairline.
            this.paint.setStrokeWidth(this.unit / 4);
            this.bounds = new RectF();
            // Each endpoint takes x from b_2.a with centerX and y from TrigHelper.offsetY with
            // radius, using one angle and one length for both. line1 runs from the outer length to
            // the inner one; line2 and line3 run from inner to outer.
            this.line1StartX = (int) b_2.a(4.255112716362175, this.radius * 2 + this.textSize, this.centerX);
            this.line1StartY = (int) TrigHelper.offsetY(4.255112716362175, this.radius * 2 + this.textSize, this.radius);
            this.line1EndX = (int) b_2.a(3.839724354387525, this.radius + this.arcPadding, this.centerX);
            this.line1EndY = (int) TrigHelper.offsetY(3.839724354387525, this.radius + this.arcPadding, this.radius);
            this.line2StartX = (int) b_2.a(4.153883619746504, this.radius + this.arcPadding, this.centerX);
            this.line2StartY = (int) TrigHelper.offsetY(4.153883619746504, this.radius + this.arcPadding, this.radius);
            this.line2EndX = (int) b_2.a(4.401720373529699, this.radius * 2 + this.textSize, this.centerX);
            this.line2EndY = (int) TrigHelper.offsetY(4.401720373529699, this.radius * 2 + this.textSize, this.radius);
            this.line3StartX = (int) b_2.a(4.39822971502571, this.radius + this.arcPadding, this.centerX);
            this.line3StartY = (int) TrigHelper.offsetY(4.39822971502571, this.radius + this.arcPadding, this.radius);
            this.line3EndX = (int) b_2.a(4.534365396681268, this.radius * 2 + this.textSize, this.centerX);
            this.line3EndY = (int) TrigHelper.offsetY(4.534365396681268, this.radius * 2 + this.textSize, this.radius);
            (this.textPaint = new TextPaint(1)).setStyle(Paint.Style.FILL);
            this.textPaint.setColor(-1);
            this.textPaint.setStrokeWidth(this.unit);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setTextSize((float) this.textSize);
            this.path = new Path();
            this.onText = context.getString(R.string.on);
            this.offText = context.getString(R.string.off);
            this.wifiName = context.getString(R.string.wifi);
            this.bluetoothName = context.getString(R.string.bluetooth);
        }
        this.setOnTouchListener(new GestureTouchListener(context) {
            @Override
            public final void onDoubleTap2() {
                Launcher.instance.runGestureShortcut(5);
            }

            @Override
            public final void onSingleTap(final MotionEvent motionEvent) {
                // Hit tests run only on the first touch.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ConnectivityView.this.touchX = motionEvent.getX();
                    ConnectivityView.this.touchY = motionEvent.getY();
                    // Bluetooth area: between line2's x ends, from line2's end down to five units
                    // below line2's start, where the Bluetooth label is drawn. It lies below the
                    // Wi-Fi area, which ends at line2's start y, so the two don't overlap.
                    if (ConnectivityView.this.touchX > ConnectivityView.this.line2EndX && ConnectivityView.this.touchY > ConnectivityView.this.line2EndY && ConnectivityView.this.touchX < ConnectivityView.this.line2StartX && ConnectivityView.this.touchY < ConnectivityView.this.line2StartY + (5 * ConnectivityView.this.unit)) {
                        // Any exception from resolving or starting the activity is swallowed, so a
                        // failed launch leaves the tap without effect.
                        try {
                            final Intent intent = new Intent();
                            intent.setAction("android.settings.BLUETOOTH_SETTINGS");
                            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity outside an
                            // activity's own task stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Launcher.instance resolves and starts the intent; a null resolution
                            // means no screen handles the action, and startActivity is skipped.
                            if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                                Launcher.instance.startActivity(intent);
                            }
                        } catch (Exception ignored) {
                            // the settings screen could not be opened
                        }
                        // Returning keeps one tap from also reaching the Wi-Fi test.
                        return;
                    }
                    // Wi-Fi area: the same x range as above, with y from line1's start down to
                    // line2's start.
                    if (ConnectivityView.this.touchX > ConnectivityView.this.line2EndX && ConnectivityView.this.touchY > ConnectivityView.this.line1StartY && ConnectivityView.this.touchX < ConnectivityView.this.line2StartX && ConnectivityView.this.touchY < ConnectivityView.this.line2StartY) {
                        try {
                            final Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                                Launcher.instance.startActivity(intent);
                            }
                        } catch (Exception ignored) {
                            // the settings screen could not be opened
                        }
                    }
                }
            }

            @Override
            public final void onLongPress2() {
                Launcher.instance.dimPager();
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
     * Builds each label as name + " : " + the on or off text, from the state AppLauncherUtils
     * reports now. If the strings resolve to "Wi-Fi" and "On", wifiLabel is "Wi-Fi : On". It only
     * sets strings; the refresher's invalidate shows them.
     */
    public final void updateLabels() {
        if (AppLauncherUtils.isWifiEnabled()) {
            this.wifiLabel = this.wifiName + " : " + this.onText;
        } else {
            this.wifiLabel = this.wifiName + " : " + this.offText;
        }
        if (AppLauncherUtils.isBluetoothEnabled()) {
            this.bluetoothLabel = this.bluetoothName + " : " + this.onText;
        } else {
            this.bluetoothLabel = this.bluetoothName + " : " + this.offText;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // Posts one delayed refresh; nothing in this view schedules another.
        new Handler().postDelayed(new ConnectivityRefresher(this), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before detaching so a refresh still pending skips updating and invalidating.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        TrigHelper.applyColor(new StringBuilder("#"), this.text, this.paint);
        this.textPaint.setTypeface(this.typeface);
        // Inner arc box: half-width and half-height radius + arcPadding around (centerX, radius);
        // the example sizes give (669, −88, 1145, 388).
        this.bounds.set((float) (this.centerX - this.radius - this.arcPadding), (float) (-this.arcPadding), (float) (this.centerX + this.radius + this.arcPadding), (float) (this.radius * 2 + this.arcPadding));
        // drawArc angles are degrees clockwise from 3 o'clock, so this covers 170° to 230° on the
        // left.
        canvas.drawArc(this.bounds, 170.0f, 60.0f, false, this.paint);
        // Outer arc box: vertical span −radius − textSize to 3·radius + textSize, again centred at
        // y = radius with half-height 2·radius + textSize; the left edge is centerX − 2·radius −
        // textSize and the right edge comes from m_2.b.
        this.bounds.set((float) (this.centerX - this.radius * 2 - this.textSize), (float) (-this.radius - this.textSize), m_2.b(this.radius, 2, this.centerX, this.textSize), (float) (this.radius * 3 + this.textSize));
        // Covers 190.3° to 206.5°.
        canvas.drawArc(this.bounds, 190.3f, 16.2f, false, this.paint);
        canvas.drawLine((float) this.line1StartX, (float) this.line1StartY, (float) this.line1EndX, (float) this.line1EndY, this.paint);
        canvas.drawLine((float) this.line2StartX, (float) this.line2StartY, (float) this.line2EndX, (float) this.line2EndY, this.paint);
        canvas.drawLine((float) this.line3StartX, (float) this.line3StartY, (float) this.line3EndX, (float) this.line3EndY, this.paint);
        // Each label follows its line from the outer end toward the inner one, centred and offset
        // by textSize across the line: Wi-Fi along line2, Bluetooth along line3.
        this.path.reset();
        this.path.moveTo((float) this.line2EndX, (float) this.line2EndY);
        this.path.lineTo((float) this.line2StartX, (float) this.line2StartY);
        canvas.drawTextOnPath(this.wifiLabel, this.path, 0.0f, (float) (-this.textSize), this.textPaint);
        this.path.reset();
        this.path.moveTo((float) this.line3EndX, (float) this.line3EndY);
        this.path.lineTo((float) this.line3StartX, (float) this.line3StartY);
        canvas.drawTextOnPath(this.bluetoothLabel, this.path, 0.0f, (float) (-this.textSize), this.textPaint);
    }
}
