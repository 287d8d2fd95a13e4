/*
 * Horizontal row container that paints its own outline on each draw: a one-pixel stroke in the
 * theme color, plus a translucent fill of that color, along a rectangle whose corners are softened
 * by a path effect. Drawing happens only while drawEnabled is 1, and the size values are
 * recomputed from the view each time.
 */
package app.ui.changeapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

public final class RoundedBorderLayout extends LinearLayout {

    public final String colorHex;
    public final Paint strokePaint;
    public final Path borderPath;
    public final Paint fillPaint;
    public final CornerPathEffect cornerEffect;
    public int inset;
    public int width;
    public int height;
    /**
     * Any value other than 1 skips the custom outline and fill.
     */
    public int drawEnabled = 1;

    public RoundedBorderLayout(Context context, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPath = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerEffect = new CornerPathEffect(5.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // The inset scales with width: a 720-pixel row gives inset 12, so the outline runs from x
        // 6 to 714 and from y 12 to height minus 12.
        inset = width / 60;

        if (drawEnabled == 1) {
            strokePaint.setStrokeWidth(1.0f);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setPathEffect(cornerEffect);
            // The path is reset, so every redraw builds a single outline.
            borderPath.reset();
            borderPath.moveTo(inset / 2.0f, inset);
            borderPath.lineTo(inset / 2.0f, height - inset);
            borderPath.lineTo(width - (inset / 2.0f), height - inset);
            borderPath.lineTo(width - (inset / 2.0f), inset);
            borderPath.close();
            // colorHex must be six hex digits, because the stroke parses it as RRGGBB and the fill
            // as a prefixed AARRGGBB; any other length makes parseColor throw.
            strokePaint.setColor(Color.parseColor("#" + colorHex));
            canvas.drawPath(borderPath, strokePaint);

            fillPaint.setStrokeWidth(1.0f);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setPathEffect(cornerEffect);
            // Same theme color with a translucent alpha prefix
            fillPaint.setColor(Color.parseColor("#4d" + colorHex));
            canvas.drawPath(borderPath, fillPaint);
        }
    }
}
