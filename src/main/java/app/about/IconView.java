/*
 * Draws a framed decorative icon whose look depends on whether the SettingsStore reports dark
 * mode. The dark branch builds a bordered frame with bevels, tabs and inner brackets, tinted by
 * colorHex. The light branch draws only a base line and a small chevron at the right, tinted by
 * altColorHex. Two reusable paths and two paints are shared across draws. setLabel swaps colorHex
 * and invalidates, so the next onDraw repaints with the new tint.
 */
package app.about;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import app.label.LabelTarget;
import app.util.SettingsStore;
import app.util.TrigHelper;

/**
 * A LinearLayout used purely as a drawing surface, where shapes are scaled from the width and
 * height passed in, not from layout measurement.
 */
public final class IconView extends LinearLayout implements LabelTarget {
    public final SettingsStore stateProvider;
    public final Path mainPath;
    public final Path chevronPath;
    public final Paint paint;
    public final Paint altPaint;
    /**
     * Fixed at construction and used for every coordinate in onDraw, so a view laid out at another
     * size still draws at this size.
     */
    public final int width;
    public final int height;
    public final String altColorHex;
    public final boolean showBase;
    /**
     * The only mutable colour; setLabel replaces it and the dark branch reads it on every draw.
     */
    public String colorHex;
    /**
     * Recomputed at the start of either branch as width / 60 with integer division, e.g. width 600
     * gives 10, and any width under 60 gives 0.
     */
    public int unit;
    /**
     * Kept in fields only because onDraw computes them mid-draw; nothing else in this class reads
     * them.
     */
    public float lineY;
    public float lowerY;

    public IconView(Context context, int width, int height, String color, String bg,
            SettingsStore stateProvider) {
        super(context);

        this.width = width;
        this.stateProvider = stateProvider;
        this.height = height;
        this.colorHex = color;
        this.showBase = true;
        this.altColorHex = bg;

        this.mainPath = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.altPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.chevronPath = new Path();
    }

    /**
     * The view draws only paths and no text, so a typeface has nothing to affect.
     */
    @Override
    public final void setTypeface(Typeface tf) {
    }

    @Override
    public final void release() {
    }

    /**
     * Treats the label as a colour string and stores it; invalidate schedules onDraw, which
     * applies it.
     */
    @Override
    public final void setLabel(String s) {
        colorHex = s;
        invalidate();
    }

    /**
     * Both branches rebuild their geometry on every draw from width and height as given to the
     * constructor, not the measured size. The current colorHex is read each time, so setLabel
     * only needs to invalidate.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The mode is read on each draw, so a change in the setting shows on the next redraw
        // without rebuilding the view.
        if (stateProvider.isDarkMode()) {
            unit = width / 60;


            // Outer frame
            mainPath.reset();
            mainPath.moveTo(unit / 4.0f, unit * 3);
            mainPath.lineTo(unit * 2, unit + unit / 4.0f);
            mainPath.lineTo(width * 15 / 100.0f, unit + unit / 4.0f);
            mainPath.lineTo(width * 15 / 100.0f + unit, unit + unit / 2.0f);
            mainPath.lineTo(width * 25 / 100.0f, unit + unit / 2.0f);
            mainPath.lineTo(width * 25 / 100.0f + unit, unit + unit / 4.0f);
            mainPath.lineTo(width * 40 / 100.0f, unit + unit / 4.0f);
            mainPath.lineTo(width * 40 / 100.0f + unit, unit + unit);
            mainPath.lineTo(width * 70 / 100.0f, unit + unit);
            mainPath.lineTo(width * 70 / 100.0f + unit, unit + unit / 4.0f);
            mainPath.lineTo(width - unit * 2, unit + unit / 4.0f);
            mainPath.lineTo(width - unit / 4.0f, unit + unit * 2);
            // The right edge is inset by a quarter unit, e.g. x = 597.5 and y = 10 + 75 = 85 for a
            // 600 by 300 view.
            mainPath.lineTo(width - unit / 4.0f, unit + height * 25 / 100.0f);
            mainPath.lineTo(width - unit * 2 / 3.0f,
                    unit / 2.0f + height * 25 / 100.0f + unit);
            mainPath.lineTo(width - unit * 2 / 3.0f,
                    height * 70 / 100.0f - unit);
            mainPath.lineTo(width - unit / 4.0f,
                    unit / 2.0f + height * 70 / 100.0f - unit);
            mainPath.lineTo(width - unit / 4.0f,
                    height - unit * 2 - unit);
            mainPath.lineTo(width - unit * 2,
                    height - unit / 4.0f - unit);
            mainPath.lineTo(width * 70 / 100.0f,
                    height - unit / 4.0f - unit);
            mainPath.lineTo(width * 70 / 100.0f - unit,
                    height - unit - unit);
            mainPath.lineTo(width * 35 / 100.0f + unit,
                    height - unit - unit);
            mainPath.lineTo(width * 35 / 100.0f,
                    height - unit / 4.0f - unit);
            mainPath.lineTo(unit * 2,
                    height - unit / 4.0f - unit);
            mainPath.lineTo(unit / 4.0f,
                    height - unit * 2 - unit);
            mainPath.lineTo(unit / 4.0f, unit / 2.0f + height * 70 / 100.0f - unit);
            mainPath.lineTo(unit * 2 / 3.0f,
                    height * 70 / 100.0f - unit);
            mainPath.lineTo(unit * 2 / 3.0f,
                    unit / 2.0f + height * 25 / 100.0f + unit);
            mainPath.lineTo(unit / 4.0f,
                    unit + height * 25 / 100.0f);
            mainPath.lineTo(unit / 4.0f, unit + unit * 2);
            mainPath.close();
            paint.setStyle(Paint.Style.FILL);
            // The same outline is painted three times: an opaque black fill, a fill after
            // applyColor with the "#4D" prefix, then a thin stroke after applyColor with "#".
            paint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(mainPath, paint);
            TrigHelper.applyColor(new StringBuilder("#4D"), colorHex, paint);
            canvas.drawPath(mainPath, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6.0f);
            TrigHelper.applyColor(new StringBuilder("#"), colorHex, paint);
            canvas.drawPath(mainPath, paint);


            // Corner bevels
            mainPath.reset();
            // Four separate strokes, one per corner, that reuse the stroke paint left by the
            // frame; moveTo starts each without joining it to the previous one.
            mainPath.moveTo(unit / 3.0f, unit + unit * 3 / 2.0f);
            mainPath.lineTo(unit * 3 / 2.0f, unit + unit / 4.0f);
            mainPath.moveTo(unit / 3.0f, height - unit * 3 / 2.0f - unit);
            mainPath.lineTo(unit * 3 / 2.0f, height - unit / 4.0f - unit);
            mainPath.moveTo(width - unit / 3.0f, unit + unit * 3 / 2.0f);
            mainPath.lineTo(width - unit * 3 / 2.0f, unit + unit / 4.0f);
            mainPath.moveTo(width - unit / 3.0f, height - unit * 3 / 2.0f - unit);
            mainPath.lineTo(width - unit * 3 / 2.0f, height - unit / 4.0f - unit);
            canvas.drawPath(mainPath, paint);


            // Top tab
            mainPath.reset();
            // A filled trapezoid along the top edge spanning 41% to 70.5% of width, e.g. x 246 to
            // 423 at width 600.
            mainPath.moveTo(width * 41 / 100.0f, unit + unit / 4.0f);
            mainPath.lineTo(width * 70.5f / 100.0f,
                    unit + unit / 4.0f);
            mainPath.lineTo(width * 70.5f / 100.0f - unit / 2.0f,
                    unit + unit * 2 / 3.0f);
            mainPath.lineTo(width * 41 / 100.0f + unit / 2.0f,
                    unit + unit * 2 / 3.0f);
            mainPath.lineTo(width * 41 / 100.0f,
                    unit + unit / 4.0f);
            mainPath.close();
            paint.setStyle(Paint.Style.FILL);
            TrigHelper.applyColor(new StringBuilder("#"), colorHex, paint);
            canvas.drawPath(mainPath, paint);


            // Bottom tab
            mainPath.reset();
            mainPath.moveTo(width * 36 / 100.0f,
                    height - unit / 4.0f - unit);
            mainPath.lineTo(width * 69 / 100.0f,
                    height - unit / 4.0f - unit);
            mainPath.lineTo(width * 69 / 100.0f - unit / 2.0f,
                    height - unit * 2 / 3.0f - unit);
            mainPath.lineTo(width * 36 / 100.0f + unit / 2.0f,
                    height - unit * 2 / 3.0f - unit);
            mainPath.close();
            canvas.drawPath(mainPath, paint);

            // A second, finer scale at width / 80, also truncated, e.g. width 600 gives 7, not
            // 7.5.
            final int step = width / 80;

            // Inner corner brackets
            mainPath.reset();
            // Each bracket is an L of two segments; the top-left one runs (21,42) to (21,28) to
            // (35,28) when step is 7.
            mainPath.moveTo(step * 3, step * 6);
            mainPath.lineTo(step * 3, step * 4);
            mainPath.lineTo(step * 5, step * 4);
            mainPath.moveTo(step * 3, height - step * 6);
            mainPath.lineTo(step * 3, height - step * 4);
            mainPath.lineTo(step * 5, height - step * 4);
            // The right-hand bracket x positions are computed from height, not width.
            mainPath.moveTo(height - step * 5, height - step * 6);
            mainPath.lineTo(height - step * 5, height - step * 4);
            mainPath.lineTo(height - step * 7, height - step * 4);
            mainPath.moveTo(height - step * 5, step * 6);
            mainPath.lineTo(height - step * 5, step * 4);
            mainPath.lineTo(height - step * 7, step * 4);

            // reset clears the style and stroke width set above and the constructor's anti-alias
            // flag, so anti-aliasing is turned on again before use.
            paint.reset();
            paint.setAntiAlias(true);
            TrigHelper.applyColor(new StringBuilder("#"), colorHex, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(step * 3 / 4.0f);
            canvas.drawPath(mainPath, paint);
            // The thinner stroke applies to the rectangle joining the bracket corners, drawn next.
            paint.setStrokeWidth(step / 4.0f);

            mainPath.reset();
            mainPath.moveTo(step * 3, step * 4);
            mainPath.lineTo(height - step * 5, step * 4);
            mainPath.lineTo(height - step * 5, height - step * 4);
            mainPath.lineTo(step * 3, height - step * 4);
            mainPath.close();
            canvas.drawPath(mainPath, paint);

            // Two side shapes follow; each starts with calls that receive mainPath and
            // height-based values, then two lineTo steps and close complete it.
            paint.setStrokeWidth(step / 2.0f);
            paint.setStyle(Paint.Style.STROKE);
            mainPath.reset();
            com.google.android.gms.internal.ads.b_2.i(height * 35, 100.0f, step, mainPath, step * 3);
            android.support.v4.media.a.i(height * 35, 100.0f, step * 2, mainPath,
                    step / 6.0f + step * 2 + step / 2.0f);
            mainPath.lineTo(step / 6.0f + step * 2 + step / 2.0f, height * 65 / 100.0f - step * 2);
            mainPath.lineTo(step * 3, height * 65 / 100.0f - step);
            mainPath.close();
            canvas.drawPath(mainPath, paint);
            // For height 300 and step 7 this is 300 - 1.17 - 28 - 3.5 = 267.33; it takes the place
            // of the left shape's inset argument on the right side.
            lineY = (height - step / 6.0f - step * 4 - step / 2.0f);
            mainPath.reset();
            com.google.android.gms.internal.ads.b_2.i(height * 35, 100.0f, step, mainPath, height - step * 5);
            android.support.v4.media.a.i(height * 35, 100.0f, step * 2, mainPath, lineY);
            mainPath.lineTo(lineY, height * 65 / 100.0f - step * 2);
            mainPath.lineTo(height - step * 5, height * 65 / 100.0f - step);
            mainPath.close();
            canvas.drawPath(mainPath, paint);

            // A thin trapezoid lifted half a step above the top inner line, between x = 6 steps
            // and height - 8 steps.
            mainPath.reset();
            mainPath.moveTo(step * 6, step * 4);
            mainPath.lineTo(step * 7, step * 4 - step / 2.0f);
            mainPath.lineTo(height - step * 9, step * 4 - step / 2.0f);
            mainPath.lineTo(height - step * 8, step * 4);
            mainPath.close();
            canvas.drawPath(mainPath, paint);


            // Half a step below the bottom inner line, e.g. 300 - 28 + 3.5 = 275.5, mirroring the
            // top trapezoid downwards.
            lowerY = height - step * 4 + step / 2.0f;
            mainPath.reset();
            mainPath.moveTo(step * 6, height - step * 4);
            mainPath.lineTo(step * 7, lowerY);
            mainPath.lineTo(height - step * 9, lowerY);
            mainPath.lineTo(height - step * 8, height - step * 4);
            mainPath.close();
            canvas.drawPath(mainPath, paint);
        }
        else {
            // Light mode keeps the base line thin, at a sixth of a unit, and gives the chevron a
            // heavier 0.45-unit stroke, e.g. 4.5 when unit is 10.
            unit = width / 60;
            paint.setStrokeWidth(unit / 6.0f);
            paint.setStyle(Paint.Style.STROKE);
            TrigHelper.applyColor(new StringBuilder("#"), altColorHex, paint);
            altPaint.setStrokeWidth(unit * 45 / 100.0f);
            altPaint.setStyle(Paint.Style.STROKE);
            // The chevron's colour comes from the same altColorHex with the "#80" prefix, while
            // the base line uses "#".
            TrigHelper.applyColor(new StringBuilder("#80"), altColorHex, altPaint);

            // showBase is set true in the constructor and never changed, so this segment is always
            // added.
            if (showBase) {
                // The line runs along y = height, one unit in from each side.
                mainPath.moveTo(unit, height);
                mainPath.lineTo(width - unit, height);
                mainPath.close();
            }

            // A three-point open arrow near the right edge, e.g. (558,114), (570,150), (558,186)
            // for a 600 by 300 view.
            chevronPath.moveTo(width * 93 / 100.0f, height * 38 / 100.0f);
            chevronPath.lineTo(width * 95 / 100.0f, height * 50 / 100.0f);
            chevronPath.lineTo(width * 93 / 100.0f, height * 62 / 100.0f);

            // Each path is drawn with its own paint, so the base line and chevron keep separate
            // widths and colours.
            canvas.drawPath(mainPath, paint);
            canvas.drawPath(chevronPath, altPaint);
        }
    }

}
