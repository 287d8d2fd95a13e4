/*
 * Draws a dial of concentric rings, arc segments, a ring of eighteen dots, a blurred core and two
 * small triangles, all tinted from one hex color string, and maps touch gestures on it to launcher
 * actions. The constructor derives every size from the width and height passed in and computes the
 * dot positions once. onDraw reads those fields on every frame and recomputes only the triangle
 * points. setLabel swaps the color string and redraws only while attached, which the attach and
 * detach callbacks track.
 */
package app.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher.Launcher;

import app.util.TrigHelper;
import app.label.LabelTarget;
import app.util.AppLauncherUtils;
import app.util.GestureTouchListener;

public final class DialView extends RelativeLayout implements LabelTarget {
    /**
     * Six hex digits (RRGGBB) without a leading '#'. onDraw prefixes it with "#", "#80" or "#4D",
     * so any other length makes Color.parseColor throw during drawing.
     */
    public String colorCode;

    // Configuration
	public boolean attached = false;
    /**
     * Outer radius of the dial: half the smaller side minus one strokeUnit. Every ring in onDraw
     * is placed by subtracting multiples of strokeUnit from it.
     */
    public float radius;
	public float centerX;
	public float centerY;

	// Paint fills
	public Paint paint;

	// Helpers
    public RectF arcBounds;
    /**
     * Reused for both triangles in onDraw and rebuilt with reset() before each one, so no
     * allocation happens per frame.
     */
    public Path arrowPath;

	// Points and Angles
    public double leftAngle;
    /**
     * leftAngle, rightAngle and arrowAngle are radians that only onDraw writes, as scratch values
     * for the triangle points.
     */
    public double rightAngle;
    public double arrowAngle;
	public float leftX;
    public float leftY;
    public float rightX;
    public float rightY;
    public float tipX;
    public float tipY;
	/**
	 * Dot centres on the circle of radius dotRingRadius, one every 20 degrees. They are computed
	 * once in the constructor from the size passed to it.
	 */
	public float dotX0Deg;
	public float dotY0Deg;
    public float dotX20Deg;
    public float dotY20Deg;
    public float dotX40Deg;
    public float dotY40Deg;
    public float dotX60Deg;
    public float dotY60Deg;
    public float dotX80Deg;
    public float dotY80Deg;
    public float dotX100Deg;
    public float dotY100Deg;
    public float dotX120Deg;
    public float dotY120Deg;
    public float dotX140Deg;
    public float dotY140Deg;
    public float dotX160Deg;
    public float dotY160Deg;
    public float dotX180Deg;
    public float dotY180Deg;
    public float dotX200Deg;
    public float dotY200Deg;
    public float dotX220Deg;
    public float dotY220Deg;
    public float dotX240Deg;
    public float dotY240Deg;
    public float dotX260Deg;
    public float dotY260Deg;
    public float dotX280Deg;
    public float dotY280Deg;
    public float dotX300Deg;
    public float dotY300Deg;
    public float dotX320Deg;
    public float dotY320Deg;
    public float dotX340Deg;
    public float dotY340Deg;

	/**
	 * Base length unit, width / 30 using integer division: a 600 px width gives 20. Widths under
	 * 30 give 0, which collapses every derived size to zero.
	 */
	public float strokeUnit;
	/**
	 * Radius of the dot circle: radius - 7.5 * strokeUnit. With radius 280 and strokeUnit 20 this
	 * is 280 - 100 - 40 - 10 = 130. The thin full ring at the end of the ring group in onDraw uses
	 * the same offset, so the dots sit on that ring.
	 */
	public float dotRingRadius;
	/**
	 * Last tap position. It is written only by onSingleTap and read only there.
	 */
	public float touchX;
	public float touchY;

	/**
	 * 10 px dashes with 10 px gaps, starting 10 px into the pattern. Used for the wide inner
	 * dashed ring.
	 */
	public DashPathEffect fineDash;
    public DashPathEffect solidDash;
    /**
     * Blur radius 2.5 * strokeUnit, matching the radius of the blurred core circle in onDraw.
     */
    public BlurMaskFilter blurFilter;
    /**
     * Multiples of 20 degrees expressed in radians, from pi/9 up to 17 * pi/9. They feed the dot
     * positions.
     */
    public double angle20Deg;
    public double angle40Deg;
    public double angle60Deg;
    public double angle80Deg;
    public double angle100Deg;
    public double angle120Deg;
    public double angle140Deg;
    public double angle160Deg;
    public double angle180Deg;
    public double angle200Deg;
    public double angle220Deg;
    public double angle240Deg;
    public double angle260Deg;
    public double angle280Deg;
    public double angle300Deg;
    public double angle320Deg;
    public double angle340Deg;

    /*
     * Constructors
     *
     */

    public DialView(Context _context, int _width, int _height, String _colorCode) {
        // When both width and height are zero, paint, arcBounds, the effects and arrowPath are
        // never created. onDraw dereferences all of them, so drawing relies on this branch having
        // run.
        super(_context);
        colorCode = _colorCode;

        if (_width != 0 || _height != 0) {

            // Dial size
            strokeUnit = (float) (_width / 30);
            // Centre via shift by one, which is integer halving: 600 gives 300. An odd size drops
            // the half pixel.
            centerX = (float) (_width >> 1);
            centerY = (float) (_height >> 1);
            // Picks the smaller side so the dial fits both ways. For 600 x 800 with strokeUnit 20
            // the radius is 300 - 20 = 280.
            if (_width < _height) {
                radius = centerX - strokeUnit;
            } else {
                radius = (float)(_height / 2) - strokeUnit;
            }

            fineDash = new DashPathEffect(new float[] {10, 10}, 10);
            solidDash = new DashPathEffect(new float[]{2, 2}, 5);
            // Built once here and attached to the paint only for the blurred core. onDraw resets
            // the paint right after so the blur does not spread to later shapes.
            blurFilter = new BlurMaskFilter(2*strokeUnit+strokeUnit/2, BlurMaskFilter.Blur.NORMAL);

            // Drawing objects
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Shared, mutable bounds. onDraw re-sets them before every group of arcs, so each
            // drawArc uses whichever bounds were set last.
            arcBounds = new RectF();

            // Assign points and angles, one dot every 20 degrees
            final double angle0Deg = 0.0;
            angle20Deg = 0.3490658503988659;
            angle40Deg = 0.6981317007977318;
            angle60Deg = 1.0471975511965976;
            angle80Deg = 1.3962634015954636;
            angle100Deg = 1.7453292519943295;
            angle120Deg = 2.0943951023931953;
            angle140Deg = 2.443460952792061;
            angle160Deg = 2.792526803190927;
            angle180Deg = 3.141592653589793;
            angle200Deg = 3.490658503988659;
            angle220Deg = 3.839724354387525;
            angle240Deg = 4.1887902047863905;
            angle260Deg = 4.537856055185257;
            angle280Deg = 4.886921905584122;
            angle300Deg = 5.235987755982989;
            angle320Deg = 5.585053606381854;
            angle340Deg = 5.934119456780721;

            dotRingRadius = radius - (strokeUnit) * 5 - strokeUnit * 2 - strokeUnit / 2;
            // Each dot takes its x from one helper and its y from TrigHelper.offsetY, both given
            // the same angle, the ring radius and the matching centre coordinate.
            dotX0Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle0Deg, dotRingRadius, centerX);
            dotY0Deg = (float) TrigHelper.offsetY(angle0Deg, dotRingRadius, centerY);

            dotX20Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle20Deg, dotRingRadius, centerX);
            dotY20Deg = (float) TrigHelper.offsetY(angle20Deg, dotRingRadius, centerY);

            dotX40Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle40Deg, dotRingRadius, centerX);
            dotY40Deg = (float) TrigHelper.offsetY(angle40Deg, dotRingRadius, centerY);

            dotX60Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle60Deg, dotRingRadius, centerX);
            dotY60Deg = (float) TrigHelper.offsetY(angle60Deg, dotRingRadius, centerY);

            dotX80Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle80Deg, dotRingRadius, centerX);
            dotY80Deg = (float) TrigHelper.offsetY(angle80Deg, dotRingRadius, centerY);

            dotX100Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle100Deg, dotRingRadius, centerX);
            dotY100Deg = (float) TrigHelper.offsetY(angle100Deg, dotRingRadius, centerY);

            dotX120Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle120Deg, dotRingRadius, centerX);
            dotY120Deg = (float) TrigHelper.offsetY(angle120Deg, dotRingRadius, centerY);

            dotX140Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle140Deg, dotRingRadius, centerX);
            dotY140Deg = (float) TrigHelper.offsetY(angle140Deg, dotRingRadius, centerY);

            dotX160Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle160Deg, dotRingRadius, centerX);
            dotY160Deg = (float) TrigHelper.offsetY(angle160Deg, dotRingRadius, centerY);

            dotX180Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle180Deg, dotRingRadius, centerX);
            dotY180Deg = (float) TrigHelper.offsetY(angle180Deg, dotRingRadius, centerY);

            dotX200Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle200Deg, dotRingRadius, centerX);
            dotY200Deg = (float) TrigHelper.offsetY(angle200Deg, dotRingRadius, centerY);

            dotX220Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle220Deg, dotRingRadius, centerX);
            dotY220Deg = (float) TrigHelper.offsetY(angle220Deg, dotRingRadius, centerY);

            dotX240Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle240Deg, dotRingRadius, centerX);
            dotY240Deg = (float) TrigHelper.offsetY(angle240Deg, dotRingRadius, centerY);

            dotX260Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle260Deg, dotRingRadius, centerX);
            dotY260Deg = (float) TrigHelper.offsetY(angle260Deg, dotRingRadius, centerY);

            dotX280Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle280Deg, dotRingRadius, centerX);
            dotY280Deg = (float) TrigHelper.offsetY(angle280Deg, dotRingRadius, centerY);

            dotX300Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle300Deg, dotRingRadius, centerX);
            dotY300Deg = (float) TrigHelper.offsetY(angle300Deg, dotRingRadius, centerY);

            dotX320Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle320Deg, dotRingRadius, centerX);
            dotY320Deg = (float) TrigHelper.offsetY(angle320Deg, dotRingRadius, centerY);

            dotX340Deg = (float) com.google.android.gms.internal.ads.b_2.a(angle340Deg, dotRingRadius, centerX);
            dotY340Deg = (float) TrigHelper.offsetY(angle340Deg, dotRingRadius, centerY);

            // Created last, inside the sizing branch, like the other drawing objects.
            arrowPath = new Path();
        }

        // Handle all user input
        setOnTouchListener(new GestureTouchListener(_context)
        {
            @Override
            public void onSwipeUp() {
                // Fixed shortcut numbers: swipe down is 1, swipe up 2, two-finger up 3, two-finger
                // down 4 and double tap 5. Each handler relies on Launcher.instance being set when
                // the gesture arrives.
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
            public void onSingleTap(MotionEvent event) {
                // Acts only on the down event. It opens settings only when the point lies strictly
                // inside the width and height given to the constructor, so a tap on the exact edge
                // or at zero is ignored.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getX();
                    touchY = event.getY();
                    if (touchX > 0 && touchX < _width) {
                        if (touchY > 0 && touchY < _height) {
                            AppLauncherUtils.openSettingsPage();
                        }
                    }
                }
            }
            @Override
            public void onDoubleTap2() {
                Launcher.instance.runGestureShortcut(5);
            }
            @Override
            public void onLongPress2() {
                // A long press dims the pager instead of running a numbered shortcut.
                Launcher.instance.dimPager();
            }
        });
    }

    /**
     * The label is stored as the dial's color code. invalidate() is called only while attached,
     * and the next onDraw after attaching picks up the new color anyway.
     */
    @Override
    public void setLabel(String _label) {
        colorCode = _label;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void setTypeface(Typeface font) {
        // This widget has no text items, no need for typeface
    }

    @Override
    public void release() {
        // Nothing to clear
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set after super so setLabel starts invalidating only once the view is in a window.
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared before super so no setLabel call during detach requests a redraw.
        attached = false;
        super.onDetachedFromWindow();
    }

    /*
     * Draw!
     *
     */
    @Override
    public void onDraw(final Canvas canvas) {
        // Draws in a fixed order, reusing one Paint. Later shapes paint over earlier ones, and
        // each paint.reset() clears the path effect or mask filter so it does not leak into the
        // next shape. The examples below assume radius 280 and strokeUnit 20. Alpha prefix 80 is
        // about half opacity and 4D about 30 percent; a bare "#" is opaque.
        super.onDraw(canvas);

        paint.setColor(Color.parseColor("#80" + colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit);
        // Ring at offset 210: 80-degree arcs at 105 and 285 drawn 20 px wide, then the 100-degree
        // gaps between them drawn 5 px wide. The result is one ring that alternates thick and
        // thin.
        float radiusOffset = radius - strokeUnit * 3 - strokeUnit / 2;
        arcBounds.set(centerX - radiusOffset, centerY - radiusOffset, centerX + radiusOffset, centerY + radiusOffset);
        canvas.drawArc(arcBounds, 105, 80, false, paint);
        canvas.drawArc(arcBounds, 285, 80, false, paint);

        paint.setColor(Color.parseColor("#80" + colorCode));
        paint.setStrokeWidth(strokeUnit / 4);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcBounds, 185, 100, false, paint);
        canvas.drawArc(arcBounds, 365, 100, false, paint);


        // Opaque 40 px segments at offset 220, each 30 degrees long, leaving 5-degree gaps between
        // neighbours.
        radiusOffset = radius - strokeUnit * 3;
        arcBounds.set(centerX - radiusOffset, centerY - radiusOffset, centerX + radiusOffset, centerY + radiusOffset);
        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStrokeWidth(strokeUnit * 2);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawArc(arcBounds, 5, 30, false, paint);
        canvas.drawArc(arcBounds, 40, 30, false, paint);
        canvas.drawArc(arcBounds, 185, 30, false, paint);
        canvas.drawArc(arcBounds, 220, 30, false, paint);
        canvas.drawArc(arcBounds, 255, 30, false, paint);

        // This single segment goes back to offset 210, so it sits slightly inside the other
        // segments.
        radiusOffset = radius - strokeUnit * 3 - strokeUnit / 2;
        arcBounds.set(centerX - radiusOffset, centerY - radiusOffset, centerX + radiusOffset, centerY + radiusOffset);
        canvas.drawArc(arcBounds, 75, 30, false, paint);

        paint.setColor(Color.parseColor("#4D" + colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 5);
        // Faint 4 px guide at offset 220 under the two 80-degree spans that got no wide segments.
        radiusOffset = radius - strokeUnit * 3;
        arcBounds.set(centerX - radiusOffset, centerY - radiusOffset, centerX + radiusOffset, centerY + radiusOffset);
        canvas.drawArc(arcBounds, 105, 80, false, paint);
        canvas.drawArc(arcBounds, 285, 80, false, paint);

        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 2);
        // Offset 180, 10 px wide: eight 40-degree arcs starting every 45 degrees, leaving 5-degree
        // gaps.
        radiusOffset = radius - strokeUnit * 5;
        arcBounds.set(centerX - radiusOffset, centerY - radiusOffset, centerX + radiusOffset, centerY + radiusOffset);
        canvas.drawArc(arcBounds, 0, 40, false, paint);
        canvas.drawArc(arcBounds, 45, 40, false, paint);
        canvas.drawArc(arcBounds, 90, 40, false, paint);
        canvas.drawArc(arcBounds, 135, 40, false, paint);
        canvas.drawArc(arcBounds, 180, 40, false, paint);
        canvas.drawArc(arcBounds, 225, 40, false, paint);
        canvas.drawArc(arcBounds, 270, 40, false, paint);
        canvas.drawArc(arcBounds, 315, 40, false, paint);

        paint.setColor(Color.parseColor("#80" + colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit);
        // Full half-opacity ring 20 px wide at offset 160.
        radiusOffset = radius - strokeUnit * 5 - strokeUnit;
        arcBounds.set(centerX - radiusOffset, centerY - radiusOffset, centerX + radiusOffset, centerY + radiusOffset);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setColor(Color.parseColor("#80" + colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        // Offset 130 equals dotRingRadius, so this 4 px ring threads through the dots drawn next.
        radiusOffset = radius - strokeUnit * 5 - strokeUnit * 2 - strokeUnit / 2;
        arcBounds.set(centerX - radiusOffset, centerY - radiusOffset, centerX + radiusOffset, centerY + radiusOffset);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        // Paint the dots
        paint.setColor(Color.parseColor("#" + colorCode));
        // Dots of radius strokeUnit / 3 (about 6.7 px here), filled and outlined so the 4 px
        // stroke slightly enlarges them.
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(dotX0Deg, dotY0Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX20Deg, dotY20Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX40Deg, dotY40Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX60Deg, dotY60Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX80Deg, dotY80Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX100Deg, dotY100Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX120Deg, dotY120Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX140Deg, dotY140Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX160Deg, dotY160Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX180Deg, dotY180Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX200Deg, dotY200Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX220Deg, dotY220Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX240Deg, dotY240Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX260Deg, dotY260Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX280Deg, dotY280Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX300Deg, dotY300Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX320Deg, dotY320Deg, strokeUnit / 3, paint);
        canvas.drawCircle(dotX340Deg, dotY340Deg, strokeUnit / 3, paint);

        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * strokeUnit);
        paint.setPathEffect(fineDash);
        // Offset 80 with a 40 px stroke and fineDash gives a ring of wide dashes. reset() then
        // clears the dash along with anti-aliasing, which is why anti-aliasing is switched back
        // on.
        radiusOffset = radius - strokeUnit * 7 - strokeUnit * 3;
        arcBounds.set(centerX - radiusOffset, centerY - radiusOffset, centerX + radiusOffset, centerY + radiusOffset);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.reset();
        paint.setAntiAlias(true);

        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        // Offset 100, a plain 5 px ring. The dash was cleared by the previous reset.
        radiusOffset = radius - strokeUnit * 7 - strokeUnit * 2;
        arcBounds.set(centerX - radiusOffset, centerY - radiusOffset, centerX + radiusOffset, centerY + radiusOffset);
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setColor(Color.parseColor("#80" + colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setPathEffect(solidDash);
        // Offset 50, a 5 px half-opacity ring with the short solidDash pattern. It is reset
        // afterwards for the same reason.
        radiusOffset = radius - strokeUnit * 7 - strokeUnit * 4 - strokeUnit / 2;
        arcBounds.set(centerX - radiusOffset, centerY - radiusOffset, centerX + radiusOffset, centerY + radiusOffset);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.reset();
        paint.setAntiAlias(true);

        // Blurred core
        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setMaskFilter(blurFilter);
        // Blurred disc of radius 2.5 * strokeUnit (50 px here). Its blur radius matches so the
        // glow spreads over about the same width.
        canvas.drawCircle(centerX, centerY, 2 * strokeUnit + strokeUnit / 2, paint);
        paint.reset();
        paint.setAntiAlias(true);

        // Paint core
        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(5);
        // Small opaque dot of radius strokeUnit / 5 (4 px) at the exact centre, drawn over the
        // glow.
        canvas.drawCircle(centerX, centerY, strokeUnit / 5, paint);

        // Small direction arrows at 0 and 180 degrees
        arrowAngle = 0.0;
        // Tip sits strokeUnit / 5 from the centre along angle 0. The two base corners sit 1.5 *
        // strokeUnit out at minus and plus 20 degrees, computed with the same helper pair as the
        // dots. The paint is still filled and stroked from the core, so each triangle is solid.
        tipX = (float) com.google.android.gms.internal.ads.b_2.a(arrowAngle, strokeUnit/5, centerX);
        tipY = (float) TrigHelper.offsetY(arrowAngle, strokeUnit/5, centerY);
        leftAngle = -0.3490658503988659;
        leftX = (float) com.google.android.gms.internal.ads.b_2.a(leftAngle, strokeUnit * 3 / 2, centerX);
        leftY = (float) TrigHelper.offsetY(leftAngle, strokeUnit * 3 / 2, centerY);
        rightAngle = 0.3490658503988659;
        rightX = (float) com.google.android.gms.internal.ads.b_2.a(rightAngle, strokeUnit * 3 / 2, centerX);
        rightY = (float) TrigHelper.offsetY(rightAngle, strokeUnit * 3 / 2, centerY);
        arrowPath.reset();
        arrowPath.moveTo(tipX, tipY);
        arrowPath.lineTo(leftX, leftY);
        arrowPath.lineTo(rightX, rightY);
        arrowPath.lineTo(tipX, tipY);
        canvas.drawPath(arrowPath, paint);

        // Same shape mirrored to angle pi, with its corners at 160 and 200 degrees.
        arrowAngle = Math.PI;
        tipX = (float) com.google.android.gms.internal.ads.b_2.a(arrowAngle, strokeUnit/5, centerX);
        tipY = (float) TrigHelper.offsetY(arrowAngle, strokeUnit/5, centerY);
        leftAngle = 2.792526803190927;
        leftX = (float) com.google.android.gms.internal.ads.b_2.a(leftAngle, strokeUnit * 3 / 2, centerX);
        leftY = (float) TrigHelper.offsetY(leftAngle, strokeUnit * 3 / 2, centerY);
        rightAngle = 3.490658503988659;
        rightX = (float) com.google.android.gms.internal.ads.b_2.a(rightAngle, strokeUnit * 3 / 2, centerX);
        rightY = (float) TrigHelper.offsetY(rightAngle, strokeUnit * 3 / 2, centerY);
        canvas.drawPath(arrowPath, paint);
        arrowPath.reset();
        arrowPath.moveTo(tipX, tipY);
        arrowPath.lineTo(rightX, rightY);
        arrowPath.lineTo(leftX, leftY);
        arrowPath.lineTo(tipX, tipY);
        canvas.drawPath(arrowPath, paint);
    }

}
